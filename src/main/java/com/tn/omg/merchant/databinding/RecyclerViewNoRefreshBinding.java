/*
 * Binds a fragment layout holding an included toolbar and a plain RecyclerView under a
 * CoordinatorLayout root, without a refresh container. The constructor maps three slots, casts
 * them into fields, wires the toolbar in as a contained binding and calls invalidateAll. The flag
 * methods share dirtyFlags under the object's lock and forward invalidation, execution and the
 * pending check to the toolbar.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.tn.omg.merchant.R;

/**
 * @describe 无刷新
 */
public class RecyclerViewNoRefreshBinding extends ViewDataBinding {

    private final CoordinatorLayout rootLayout;
    public final AppToolbarBinding appToolbar;
    public final RecyclerView recyclerView;
    /**
     * Replaced by 0x2 in the constructor's invalidateAll and reset to 0 by executeBindings.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public RecyclerViewNoRefreshBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: the root at 0, the toolbar at 1 and R.id.recyclerView at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.appToolbar = (AppToolbarBinding) bindings[1];
        this.setContainedBinding(this.appToolbar);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the marker tag that bind checked, so binding this root again throws.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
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

    public static RecyclerViewNoRefreshBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with the fragment_recyclerview_norefresh marker is accepted.
        if (!"layout/fragment_recyclerview_norefresh_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerViewNoRefreshBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock keeps a concurrent invalidateAll from being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the included toolbar's pending bindings as part of this pass.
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
        if (this.appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // The toolbar is invalidated next, so both bindings report pending work until
            // executed.
            dirtyFlags = 0x2L;
        }
        this.appToolbar.invalidateAll();
        requestRebind();// base class
    }

    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside the root at slot 0 and fills slot 1 with the app_toolbar
        // binding.
        sIncludes.setIncludes(
                0,
                new String[]{"app_toolbar"},
                new int[]{1},
                new int[]{R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
}
