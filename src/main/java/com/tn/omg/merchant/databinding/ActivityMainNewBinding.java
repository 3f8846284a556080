/*
 * Binds the layout tagged "layout/activity_main_new_0" and exposes its holder FrameLayout. It has
 * no variables or observed fields, so setVariable and onFieldChange return false, and
 * executeBindings only clears the dirty flags that invalidateAll sets before it asks for a rebind.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.tn.omg.merchant.R;

public class ActivityMainNewBinding extends ViewDataBinding {

    public final FrameLayout holder;
    private final CoordinatorLayout rootLayout;
    private long dirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slot 1 of the array that mapBindings fills; slot 0 is the root.
        viewIdMap.put(R.id.holder, 1);
    }

    public ActivityMainNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots, root and holder, and no included layouts.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.holder = (FrameLayout) bindings[1];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root's layout tag is cleared above, and setRootTag then stores this binding on the
        // root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any flag bit is set. The flags start at -1, so this is true until
            // executeBindings() clears them.
            return dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets flag 1 before calling requestRebind().
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public static ActivityMainNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag differs from this layout's, and names the actual tag in the
        // exception.
        if (!"layout/activity_main_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainNewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
