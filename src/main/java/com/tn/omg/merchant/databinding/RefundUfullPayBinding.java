/*
 * Binds the fragment_refund_ufull_pay layout: mapBindings fills a 14-slot array once, and the
 * constructor casts those slots into public fields for the toolbar binding, text views, edit
 * fields and button. Dirty state lives in mDirtyFlags, which invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears under the object's lock. Each of these
 * methods also drives the included toolbar binding, so the toolbar refreshes in step with this
 * one. Callers go through bind(), which checks the view's marker tag before constructing.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class RefundUfullPayBinding extends ViewDataBinding {
    /**
     * Fourteen slots: 0 for the root, 1 for the included toolbar binding, and 2 to 13 for the ids
     * listed below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 0 is the view that does the including; slot 1 receives the app_toolbar binding
        // rather than a plain view.
        sIncludes.setIncludes(0, new String[]{"app_toolbar"}, new int[]{1}, new int[]{R.layout.app_toolbar});
        // Slots are assigned in order from 2 upward; each bindings[n] cast in the constructor
        // relies on these numbers.
        sViewsWithIds.put(R.id.ll_parent, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_orderNo, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.tv_nickName, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.tvHint, 9);
        sViewsWithIds.put(R.id.edt_amount, 10);
        sViewsWithIds.put(R.id.edt_reason, 11);
        sViewsWithIds.put(R.id.edt_phone, 12);
        sViewsWithIds.put(R.id.button, 13);
    }

    public final Button button;
    public final EditText edtAmount;
    public final EditText edtPhone;
    public final EditText edtReason;
    public final LinearLayout llParent;
    public final AppToolbarBinding toolbar;
    public final TextView tvHint;
    public final TextView tvName;
    public final TextView tvNickName;
    public final TextView tvOrderNo;
    public final TextView tvPhone;
    public final TextView tvPrice;
    public final TextView tvTime;
    /**
     * -1 is nonzero, so hasPendingBindings returns true from the moment the object exists.
     */
    private long mDirtyFlags = -1;
    private final CoordinatorLayout rootLayout;

    public RefundUfullPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills the array before any cast below reads from it.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);

        this.button = (Button) bindings[13];
        this.edtAmount = (EditText) bindings[10];
        this.edtPhone = (EditText) bindings[12];
        this.edtReason = (EditText) bindings[11];
        this.toolbar = (AppToolbarBinding) bindings[1];
        // Makes this binding the container of the toolbar binding.
        setContainedBinding(toolbar);
        this.llParent = (LinearLayout) bindings[2];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Removes the marker tag that bind() checked, so the same view cannot pass bind() again.
        this.rootLayout.setTag(null);
        this.tvHint = (TextView) bindings[9];
        this.tvName = (TextView) bindings[3];
        this.tvNickName = (TextView) bindings[7];
        this.tvOrderNo = (TextView) bindings[4];
        this.tvPhone = (TextView) bindings[6];
        this.tvPrice = (TextView) bindings[8];
        this.tvTime = (TextView) bindings[5];

        setRootTag(root);
        // Schedules the first pass over this binding and the toolbar.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Example: invalidateAll stores 2, hasPendingBindings sees 2 != 0 and returns true,
            // and executeBindings then stores 0.
            mDirtyFlags = 2;
        }
        toolbar.invalidateAll();
        // Called after both this binding and the toolbar are invalidated, so the pass it schedules
        // sees all of the invalidation.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending work for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long currentDirtyFlags;
        // Swaps the flags to 0 under the lock so that a concurrent invalidation is not dropped.
        synchronized (this) {
            currentDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the toolbar binding's own pending work within this pass.
        executeBindingsOn(toolbar);
    }

    // The layout declares no variables and observes no fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables and always reports false.
        return false;
    }

    public static RefundUfullPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or no tag, throws RuntimeException naming the tag that was found.
        if (!"layout/fragment_refund_ufull_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RefundUfullPayBinding(bindingComponent, view);
    }
}
