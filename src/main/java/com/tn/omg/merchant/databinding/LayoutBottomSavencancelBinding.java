/*
 * Binds the layout_bottom_savencancel layout: a RelativeLayout root with an inner LinearLayout and
 * cancel and save TextViews found by id. The constructor maps the view tree once into a four-slot
 * array, stores each entry in a final field and marks the binding dirty. mDirtyFlags, guarded by
 * this object's lock, is set by invalidateAll(), checked by hasPendingBindings() and cleared by
 * executeBindings(). There are no includes, variables or observed fields.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class LayoutBottomSavencancelBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null.
        sIncludes = null;
        // The container and the two text views fill slots 1 to 3; the root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_parent, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
    }
    public final LinearLayout llParent;
    public final RelativeLayout rootLayout;
    public final TextView tvCancel;
    public final TextView tvSave;

    /**
     * Guarded by this object's lock; any nonzero value means a pass is owed.
     */
    private long mDirtyFlags = -1L;

    public LayoutBottomSavencancelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llParent = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's marker tag, since rootLayout now holds the view.
        this.rootLayout.setTag(null);
        this.tvCancel = (TextView) bindings[2];
        this.tvSave = (TextView) bindings[3];
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // The flags start at -1, so hasPendingBindings() is true until executeBindings() first runs.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    public void invalidateAll() {
        // Sets the flags under the lock, then requests a pass.
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
}
    public static LayoutBottomSavencancelBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's marker tag is accepted; any other tag throws before any cast.
        if (!"layout/layout_bottom_savencancel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutBottomSavencancelBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        // Clears the flags under the lock; no expressions are bound, so no view changes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout has no variables, so every id gets false.
        return false;
    }
}
