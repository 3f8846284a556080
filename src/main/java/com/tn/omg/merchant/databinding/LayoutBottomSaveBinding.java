/*
 * Binds the layout_bottom_save layout: a RelativeLayout root with an inner LinearLayout and two
 * TextViews found by id. The constructor maps the view tree once into a four-slot array, casts
 * each entry into a final field and marks the binding dirty. mDirtyFlags, guarded by this object's
 * lock, is set by invalidateAll(), read by hasPendingBindings() and cleared by executeBindings().
 * The layout has no include, variable or observed field, so the binding only exposes its views.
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

public class LayoutBottomSaveBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included, so null is passed to mapBindings.
        sIncludes = null;
        // The three ids fill slots 1 to 3; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_parent, 1);
        sViewsWithIds.put(R.id.tv_save1, 2);
        sViewsWithIds.put(R.id.tv_save2, 3);
    }
    public final LinearLayout llParent;
    public final RelativeLayout rootLayout;
    public final TextView tvSave1;
    public final TextView tvSave2;

    /**
     * Guarded by this object's lock; -1 makes a new binding read as pending.
     */
    private long mDirtyFlags = -1L;

    public LayoutBottomSaveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at index 0 and the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llParent = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the marker tag on the root, since rootLayout now holds it.
        this.rootLayout.setTag(null);
        this.tvSave1 = (TextView) bindings[2];
        this.tvSave2 = (TextView) bindings[3];
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // Marks the binding dirty and requests its first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // True until the first executeBindings(), and again after each invalidateAll().
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets the flags nonzero before scheduling, so the pass reads as pending meanwhile.
            mDirtyFlags = 1;
        }
        requestRebind();
}
    public static LayoutBottomSaveBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's exact marker tag; a null or foreign tag throws.
        if (!"layout/layout_bottom_save_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutBottomSaveBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a concurrent invalidateAll() is seen
        // by the next hasPendingBindings().
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is refused, as the layout declares none.
        return false;
    }
}
