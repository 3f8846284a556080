/*
 * Holds typed references to the views of the order refund fragment layout, together with the
 * binding of its included toolbar. The constructor has the base class walk the inflated tree into
 * an 11-slot array, using the static include table and the id-to-slot map. It then casts each slot
 * into a field and calls invalidateAll. invalidateAll, executeBindings and hasPendingBindings
 * share dirtyFlags under the object's lock, and each also forwards to the toolbar binding, so the
 * two are invalidated, run and reported together. The layout declares no variables, so setVariable
 * and onFieldChange take nothing.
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

public class OrderRefundBinding extends ViewDataBinding {

    private final CoordinatorLayout rootLayout;
    public final AppToolbarBinding appToolbar;
    public final Button button;
    public final EditText edtReason;
    public final LinearLayout llParent;
    public final TextView tvName;
    public final TextView tvNickName;
    public final TextView tvOrderNo;
    public final TextView tvPhone;
    public final TextView tvPrice;
    public final TextView tvTime;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 at once,
     * and executeBindings resets it to 0.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public OrderRefundBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot 0 is the root, slot 1 the included toolbar, and slots 2 to 10 the views in
        // sViewsWithIds. For example, R.id.button lands in slot 10 and is cast to Button below, so
        // a different view type under that id fails here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[10];
        this.edtReason = (EditText) bindings[9];
        this.appToolbar = (AppToolbarBinding) bindings[1];
        // Registers the toolbar as a contained binding, so a rebind the toolbar requests is routed
        // through this binding.
        this.setContainedBinding(this.appToolbar);
        this.llParent = (LinearLayout) bindings[2];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the layout tag that bind checked, so a second bind call on this same root view
        // throws.
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvNickName = (TextView) bindings[7];
        this.tvOrderNo = (TextView) bindings[4];
        this.tvPhone = (TextView) bindings[6];
        this.tvPrice = (TextView) bindings[8];
        this.tvTime = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static OrderRefundBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the fragment_order_refund marker tag is accepted; any other view,
        // or one with no tag, throws before any slot is cast.
        if (!"layout/fragment_order_refund_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderRefundBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock keeps a concurrent invalidateAll from being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Lets the included toolbar run its own pending bindings as part of this pass.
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
        // Checked outside the lock, after this binding's own flags, so either source of pending
        // work makes the result true.
        if (this.appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well keeps hasPendingBindings true until both bindings have
        // executed.
        this.appToolbar.invalidateAll();
        requestRebind();// base class
    }

    /**
     * Sized to the 11 slots that mapBindings fills. Static initialisation runs when the class
     * loads, so these tables are ready before the first constructor call even though they are
     * declared below it.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside the view at slot 0, and its app_toolbar binding fills slot 1.
        sIncludes.setIncludes(
                0,
                new String[]{"app_toolbar"},
                new int[]{1},
                new int[]{R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_parent, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_orderNo, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.tv_nickName, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.edt_reason, 9);
        sViewsWithIds.put(R.id.button, 10);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every id because the layout declares no variables; the caller takes this
     * to mean the variable was not set.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
