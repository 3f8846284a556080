/*
 * Binds a fragment layout holding an included toolbar and an auto-loading list inside a swipe
 * refresh container, under a CoordinatorLayout root. The constructor maps four slots, casts them
 * into fields, wires the toolbar in as a contained binding and calls invalidateAll. dirtyFlags is
 * shared under the object's lock by invalidateAll, executeBindings and hasPendingBindings, and
 * each of these also passes the call to the toolbar binding.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;

/**
 * 有下拉刷新的RecyclerView
 */
public class RecyclerViewBinding extends ViewDataBinding {

    public final CoordinatorLayout rootLayout;
    public final AppToolbarBinding appToolbar;
    public final AutoLoadRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The constructor's invalidateAll replaces these all-ones bits with 0x2; executeBindings sets
     * them to 0.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public RecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot 0 is the root, slot 1 the toolbar, slot 2 R.id.swipeRefreshLayout and slot 3
        // R.id.recyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appToolbar = (AppToolbarBinding) bindings[1];
        this.setContainedBinding(this.appToolbar);
        // Slot 3 is cast to the app's AutoLoadRecyclerView, so the layout must declare that view
        // class under R.id.recyclerView.
        this.recyclerView = (AutoLoadRecyclerView) bindings[3];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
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

    public static RecyclerViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view lacking the fragment_recyclerview marker tag throws here, before any cast.
        if (!"layout/fragment_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerViewBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared atomically, so an invalidateAll from another thread is not
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Lets the toolbar run its own pending bindings during this pass.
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
        // Checked after this binding's own flags and outside the lock.
        if (this.appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Keeps the toolbar's pending state in step with this binding's.
        this.appToolbar.invalidateAll();
        requestRebind();// base class
    }

    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include is a child of the root at slot 0; its app_toolbar binding goes to slot 1.
        sIncludes.setIncludes(
                0,
                new String[]{"app_toolbar"},
                new int[]{1},
                new int[]{R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
}
