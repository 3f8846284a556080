/*
 * Binds the permission fragment layout, whose only mapped view is its root CoordinatorLayout. The
 * constructor maps a one-slot array, clears the root's marker tag and calls invalidateAll. The
 * remaining methods only track, under the object's lock, whether a rebind is pending.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

/**
 * @describe 权限
 */
public class PermissionBinding extends ViewDataBinding {

    public final CoordinatorLayout rootLayout;
    private long dirtyFlags = 0xffffffffffffffffL;

    public PermissionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // With both tables null, only slot 0, the root, is filled.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clearing the marker tag that bind checked means a second bind call on this view throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // The layout declares no variables and observes no fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every id because no variables exist.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static PermissionBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_permission_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PermissionBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock stops a concurrent invalidateAll
        // from being lost between the two steps.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // After construction and after each invalidateAll, this single bit is what
            // hasPendingBindings sees until executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();// base class
    }

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
}
