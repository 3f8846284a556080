/*
 * Holds direct references to the eleven id-bearing views of the member list screen, found once
 * when the binding is built. The constructor maps the inflated tree into a 12-slot array through
 * sViewsWithIds, casts each slot to its field, registers itself on the root and marks itself
 * dirty. The layout has no variables, so a rebind only resets mDirtyFlags to 0. hasPendingBindings
 * reports true from construction until the first executeBindings run, and again after each
 * invalidateAll.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tn.omg.merchant.R;

/**
 * Binding for fragment_member_list: a collapsing header with the member totals, its own title bar
 * and the tabs over the pager of member lists. It has no includes.
 */
public class FragmentMemberListBinding extends ViewDataBinding {
    /**
     * Null because the layout includes nothing.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so ids start at 1, and the highest slot, 11, fixes the array size of 12 passed in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.img_right, 4);
        sViewsWithIds.put(R.id.imgScan, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_error_total, 7);
        sViewsWithIds.put(R.id.tv_total_sum, 8);
        sViewsWithIds.put(R.id.tv_total_balance, 9);
        sViewsWithIds.put(R.id.ll_total, 10);
        sViewsWithIds.put(R.id.ll_loading, 11);
    }

    public final AppBarLayout appBarLayout;
    public final ImageView imgRight;
    public final ImageView imgScan;
    public final View loadingLayout;
    public final TabLayout tabLayout;
    public final View totalLayout;
    public final TextView tvErrorTotal;
    public final TextView tvTitle;
    public final TextView tvTotalBalance;
    public final TextView tvTotalSum;
    public final ViewPager viewPager;
    /**
     * Nonzero means a rebind is pending: -1 before the constructor calls invalidateAll, 1 after
     * it, and 0 once executeBindings has run.
     */
    private long mDirtyFlags = -1;
    private final CoordinatorLayout rootLayout;

    public FragmentMemberListBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the count of observed local fields, 0 here since onFieldChange has
        // nothing to watch.
        super(bindingComponent, root, 0);
        // Walks the tree under root once and fills a 12-slot array, with the root at 0 and each
        // view whose id is in sViewsWithIds at its mapped slot. The casts below depend on those
        // slot numbers, so changing a slot in the static block needs the matching cast changed
        // too.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);

        this.appBarLayout = (AppBarLayout) bindings[1];
        this.imgRight = (ImageView) bindings[4];
        this.imgScan = (ImageView) bindings[5];
        this.loadingLayout = (View) bindings[11];
        this.tabLayout = (TabLayout) bindings[2];
        this.totalLayout = (View) bindings[10];
        this.tvErrorTotal = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[6];
        this.tvTotalBalance = (TextView) bindings[9];
        this.tvTotalSum = (TextView) bindings[8];
        this.viewPager = (ViewPager) bindings[3];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that bind() checks, so the same root cannot be bound twice.
        this.rootLayout.setTag(null);

        // Registers this binding on the root view so it can be found from the view later; it runs
        // after every field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame lead to one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            currentDirtyFlags = mDirtyFlags;
            // Clearing under the same lock that invalidateAll uses means hasPendingBindings turns
            // false only after this run. There are no views to update, so nothing else happens
            // here.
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
        return false;
    }

    public static FragmentMemberListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this tag passes. A null or different tag fails equals and
        // throws, so binding the wrong view fails here instead of at a bad cast.
        if (!"layout/fragment_member_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMemberListBinding(bindingComponent, view);
    }
}
