/*
 * Binds the header_shop_orderlist layout: a LinearLayout root with a navigation row (previous,
 * time, next TextViews), a count row with total count and total money, and a SwitchCompat. The
 * constructor maps the tree once into a nine-slot array and casts each slot into a final field
 * before marking the binding dirty. mDirtyFlags, guarded by this object's lock, is set by
 * invalidateAll(), read by hasPendingBindings() and cleared by executeBindings(). There are no
 * variables, includes or observed fields.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class HeaderShopOrderlistBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so null is passed on.
        sIncludes = null;
        // Eight ids fill slots 1 to 8; the constructor reads each slot back with a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_parent, 1);
        sViewsWithIds.put(R.id.tv_up, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_next, 4);
        sViewsWithIds.put(R.id.ll_count, 5);
        sViewsWithIds.put(R.id.tv_totalCount, 6);
        sViewsWithIds.put(R.id.tv_totalMoney, 7);
        sViewsWithIds.put(R.id.switchCompat, 8);
    }
    public final LinearLayout llCount;
    public final LinearLayout llParent;
    public final LinearLayout rootLayout;
    public final SwitchCompat switchCompat;
    public final TextView tvNext;
    public final TextView tvTime;
    public final TextView tvTotalCount;
    public final TextView tvTotalMoney;
    public final TextView tvUp;

    /**
     * -1 makes the binding read as pending until its first pass; it is guarded by this object's
     * lock.
     */
    private long mDirtyFlags = -1L;

    public HeaderShopOrderlistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at index 0 plus the eight id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llCount = (LinearLayout) bindings[5];
        this.llParent = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag on the root, which rootLayout now holds.
        this.rootLayout.setTag(null);
        // Slot 8 must be a SwitchCompat in the layout, or this cast fails.
        this.switchCompat = (SwitchCompat) bindings[8];
        this.tvNext = (TextView) bindings[4];
        this.tvTime = (TextView) bindings[3];
        this.tvTotalCount = (TextView) bindings[6];
        this.tvTotalMoney = (TextView) bindings[7];
        this.tvUp = (TextView) bindings[2];
        // Stores this binding on the root view so it can be found from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // Nonzero, including the initial -1, means a pass is still owed.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    public void invalidateAll() {
        // Sets the flags before requestRebind(), so the pending state is visible at once.
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
}
    public static HeaderShopOrderlistBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; anything else throws with the
        // tag in the message.
        if (!"layout/header_shop_orderlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderShopOrderlistBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen together under the lock, so a later invalidateAll() is kept
            // for the next hasPendingBindings().
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables are declared, so every id is refused.
        return false;
    }
}
