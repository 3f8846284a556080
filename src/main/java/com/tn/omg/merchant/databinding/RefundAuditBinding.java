/*
 * Holds typed references to the views of the fragment_refundaudit layout and to the binding of its
 * included app_toolbar layout. The constructor calls mapBindings once to collect the tagged views
 * into an array, using the slot numbers registered in the static block, then casts each slot into
 * a public final field. mDirtyFlags is shared state: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, each under the object's lock, and each method also
 * forwards to the toolbar binding. bind() is the entry point and rejects any view whose tag is not
 * this layout's marker string.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class RefundAuditBinding extends ViewDataBinding {
    /**
     * Sized 16 because the slots run from 0 (the root) to 15 (button); the size must stay above
     * the largest index read in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view at index 0 includes app_toolbar, and that layout's binding lands in slot 1,
        // which is why slot 1 has no entry in sViewsWithIds.
        sIncludes.setIncludes(0, new String[]{"app_toolbar"}, new int[]{1}, new int[]{R.layout.app_toolbar});
        // Each entry maps a view id to its slot in the array mapBindings returns: tv_refundNo goes
        // to slot 2 and is read back as bindings[2], so changing a number means changing the
        // matching cast too.
        sViewsWithIds.put(R.id.tv_refundNo, 2);
        sViewsWithIds.put(R.id.tv_refundTime, 3);
        sViewsWithIds.put(R.id.tv_admin, 4);
        sViewsWithIds.put(R.id.tv_audit, 5);
        sViewsWithIds.put(R.id.tv_reason, 6);
        sViewsWithIds.put(R.id.tv_amount, 7);
        sViewsWithIds.put(R.id.tv_refund_tip, 8);
        sViewsWithIds.put(R.id.tv_reason_audit, 9);
        sViewsWithIds.put(R.id.button2, 10);
        sViewsWithIds.put(R.id.checkBox1, 11);
        sViewsWithIds.put(R.id.checkBox2, 12);
        sViewsWithIds.put(R.id.tv_remark, 13);
        sViewsWithIds.put(R.id.edt_remark, 14);
        sViewsWithIds.put(R.id.button, 15);
    }

    public final Button button;
    public final Button button2;
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final EditText edtRemark;
    public final AppToolbarBinding toolbar;
    public final TextInputLayout textInputLayout;
    public final TextView tvAdmin;
    public final TextView tvAmount;
    public final TextView tvAudit;
    public final TextView tvReason;
    public final TextView tvReasonAudit;
    public final TextView tvRefundNo;
    public final TextView tvRefundTime;
    public final TextView tvRefundTip;
    /**
     * Starts at -1, with every bit set, so the binding reports pending work even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    private final CoordinatorLayout rootLayout;

    public RefundAuditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Must run before any field is assigned, because it walks the root's hierarchy and fills
        // all 16 slots, with slot 0 holding the root itself.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);

        this.button = (Button) bindings[15];
        this.button2 = (Button) bindings[10];
        this.checkBox1 = (CheckBox) bindings[11];
        this.checkBox2 = (CheckBox) bindings[12];
        this.edtRemark = (EditText) bindings[14];
        this.toolbar = (AppToolbarBinding) bindings[1];
        // Registers the toolbar binding as a child of this one, so its rebinding is carried out
        // through this binding.
        setContainedBinding(toolbar);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the layout marker tag, so a second bind() on the same view fails its tag check.
        this.rootLayout.setTag(null);
        this.tvAdmin = (TextView) bindings[4];
        this.tvAmount = (TextView) bindings[7];
        this.tvAudit = (TextView) bindings[5];
        this.tvReason = (TextView) bindings[6];
        this.tvReasonAudit = (TextView) bindings[9];
        this.tvRefundNo = (TextView) bindings[2];
        this.tvRefundTime = (TextView) bindings[3];
        this.tvRefundTip = (TextView) bindings[8];
        // The view with id tv_remark is cast to TextInputLayout; if that view has any other type,
        // the cast throws ClassCastException during construction.
        this.textInputLayout = (TextInputLayout) bindings[13];

        setRootTag(root);
        // Marks everything dirty so that the first rebind pass runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // it to 0.
            mDirtyFlags = 2;
        }
        // Invalidating the toolbar as well means the next pass refreshes the included layout, not
        // only this one.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0; the toolbar binding is then asked
        // whether it still has work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long currentDirtyFlags;
        // The flags are read and zeroed in one locked block, so an invalidateAll that arrives
        // during a pass sets them again and is not lost.
        synchronized (this) {
            currentDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work as part of this pass; without this call the
        // included toolbar would not be updated.
        executeBindingsOn(toolbar);
    }

    // The layout declares no variables and observes no fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call reports the variable as unhandled.
        return false;
    }

    public static RefundAuditBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this exact string. A view with no tag also fails, because
        // equals(null) is false, and the message then ends in null.
        if (!"layout/fragment_refundaudit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RefundAuditBinding(bindingComponent, view);
    }
}
