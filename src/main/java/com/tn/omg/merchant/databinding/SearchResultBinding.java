/*
 * Gives typed access to the views of the fragment_search_result layout: the app bar, collapsing
 * toolbar, search view, swipe-refresh container, auto-loading list and no-data panel. It has no
 * included layout, so unlike the bindings with an app_toolbar include it has no child binding to
 * forward to, and its pending state depends on its own flag alone. Here the toolbar is a VToolbar
 * view, not a binding. bind() checks the marker tag, and the constructor maps, casts and
 * invalidates once.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.app.view.VToolbar;

public class SearchResultBinding extends ViewDataBinding {
    /**
     * With no included layouts, null is passed straight to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids take slots 1 to 7; slot 0 is the root.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.imgSearch, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.ll_NoData, 7);
    }

    public final AppBarLayout appbar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextView imgSearch;
    public final LinearLayout llNoData;
    public final AutoLoadRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final VToolbar toolbar;
    private long mDirtyFlags = -1;
    /**
     * Unlike the other bindings, this one exposes the root CoordinatorLayout publicly.
     */
    public final CoordinatorLayout rootLayout;

    public SearchResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 plus the seven ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        this.appbar = (AppBarLayout) bindings[1];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.imgSearch = (TextView) bindings[4];
        this.llNoData = (LinearLayout) bindings[7];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Once the tag is cleared, a later bind() on this view throws.
        this.rootLayout.setTag(null);
        this.recyclerView = (AutoLoadRecyclerView) bindings[6];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[5];
        this.toolbar = (VToolbar) bindings[3];

        setRootTag(root);
        // Dirties the binding so that it reports pending work.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Stores 1; any nonzero value keeps hasPendingBindings true until executeBindings
            // runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no child binding, this flag alone decides the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long currentDirtyFlags;
        // Only clears the flags: with no variables and no included layout, nothing is applied to
        // the views.
        synchronized (this) {
            currentDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // The layout declares no variables and observes no fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }

    public static SearchResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws RuntimeException with the tag that was found.
        if (!"layout/fragment_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchResultBinding(bindingComponent, view);
    }
}
