/*
 * Binds the refund detail fragment layout: an included toolbar, six text views, a help container
 * and a list view under a CoordinatorLayout root. The constructor has the base class fill a
 * 10-slot array from the include table and the id map, casts each slot into a field, wires the
 * toolbar in as a contained binding and calls invalidateAll. invalidateAll, executeBindings and
 * hasPendingBindings share dirtyFlags under the object's lock and each forwards to the toolbar
 * binding. No variables are declared, so the binding only exposes views.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.view.VListView4SV;

/**
 * @describe 退款详情
 */
public class RefundInfoBinding extends ViewDataBinding {

    private final CoordinatorLayout rootLayout;
    public final AppToolbarBinding appToolbar;
    public final VListView4SV listView;
    public final LinearLayout llHelp;
    public final TextView tvAdmin;
    public final TextView tvAmount;
    public final TextView tvAudit;
    public final TextView tvReason;
    public final TextView tvRefundNo;
    public final TextView tvRefundTime;
    /**
     * The all-ones start is overwritten with 0x2 by the constructor's invalidateAll.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public RefundInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot 0 is the root, slot 1 the toolbar and slots 2 to 9 the ids in sViewsWithIds. For
        // example, R.id.tv_refundNo lands in slot 2 and becomes tvRefundNo.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appToolbar = (AppToolbarBinding) bindings[1];
        this.setContainedBinding(this.appToolbar);
        // Slot 9 is cast to the app's VListView4SV, so R.id.listView must name that view class in
        // this layout.
        this.listView = (VListView4SV) bindings[9];
        this.llHelp = (LinearLayout) bindings[8];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clearing the marker tag that bind checked makes a second bind on this root throw.
        this.rootLayout.setTag(null);
        this.tvAdmin = (TextView) bindings[4];
        this.tvAmount = (TextView) bindings[7];
        this.tvAudit = (TextView) bindings[5];
        this.tvReason = (TextView) bindings[6];
        this.tvRefundNo = (TextView) bindings[2];
        this.tvRefundTime = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    // The layout declares no variables and observes no fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static RefundInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag is the marker of the fragment_refund_info_ufll layout; any other tag,
        // or none, throws.
        if (!"layout/fragment_refund_info_ufll_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RefundInfoBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one synchronized step keeps a concurrent invalidateAll
        // from being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        this.executeBindingsOn(this.appToolbar);
        // batch finished
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Either this binding's flags or the toolbar's pending work makes the result true.
        if (this.appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Keeps the toolbar's pending state in step with this binding.
        this.appToolbar.invalidateAll();
        requestRebind();// base class
    }

    /**
     * Sized to the 10 slots the constructor reads. Static initialisation finishes before any
     * constructor runs.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include is a child of the root at slot 0, and its app_toolbar binding fills slot 1.
        sIncludes.setIncludes(
                0,
                new String[]{"app_toolbar"},
                new int[]{1},
                new int[]{R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_refundNo, 2);
        sViewsWithIds.put(R.id.tv_refundTime, 3);
        sViewsWithIds.put(R.id.tv_admin, 4);
        sViewsWithIds.put(R.id.tv_audit, 5);
        sViewsWithIds.put(R.id.tv_reason, 6);
        sViewsWithIds.put(R.id.tv_amount, 7);
        sViewsWithIds.put(R.id.ll_help, 8);
        sViewsWithIds.put(R.id.listView, 9);
    }
}
