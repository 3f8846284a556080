/*
 * Holds references to the views of a member order detail screen, including a nested
 * AppToolbarBinding for the included toolbar layout. The constructor maps the tree into an 11-slot
 * array using both sIncludes and sViewsWithIds, attaches the toolbar binding as a child, then
 * marks both itself and the toolbar dirty. Invalidation, pending checks and rebinding all pass
 * through to the toolbar binding, so this binding reports pending work until both its own flags
 * and the toolbar's are clear.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.tn.omg.merchant.R;

/**
 * Binding for fragment_member_order_detail: one member card payment, with the included toolbar.
 */
public class FragmentMemberOrderDetailBinding extends ViewDataBinding {
    /**
     * 11 slots: 0 the root, 1 the included toolbar, 2 to 10 the ids below. The same 11 is passed
     * to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    /**
     * Slots here start at 2 because slot 1 is taken by the toolbar include; an id put at 1 would
     * clash with it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar include sits directly under the root (slot 0) and lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"app_toolbar"}, new int[]{1}, new int[]{R.layout.app_toolbar});
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.tv_cardNo, 3);
        sViewsWithIds.put(R.id.tv_createTime, 4);
        sViewsWithIds.put(R.id.tv_merchantName, 5);
        sViewsWithIds.put(R.id.tv_nickName, 6);
        sViewsWithIds.put(R.id.tv_orderAmount, 7);
        sViewsWithIds.put(R.id.tv_orderNo, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.tv_total, 10);
    }

    public final SwipeRefreshLayout swipeRefreshLayout;
    public final AppToolbarBinding toolbarLayout;
    public final TextView tvCardNo;
    public final TextView tvCreateTime;
    public final TextView tvMerchantName;
    public final TextView tvNickName;
    public final TextView tvOrderAmount;
    public final TextView tvOrderNo;
    public final TextView tvPrice;
    public final TextView tvTotal;
    private long mDirtyFlags = -1;
    private final CoordinatorLayout rootLayout;

    public FragmentMemberOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Here the observed local field count is 1, unlike the include-free bindings, which pass
        // 0.
        super(bindingComponent, root, 1);
        // Finds the included toolbar's root, creates its AppToolbarBinding into slot 1, and fills
        // slot 0 and slots 2 to 10 with the views.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);

        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.toolbarLayout = (AppToolbarBinding) bindings[1];
        // Makes this binding the toolbar binding's container, so the toolbar's rebind requests are
        // routed through this one.
        setContainedBinding(toolbarLayout);
        this.tvCardNo = (TextView) bindings[3];
        this.tvCreateTime = (TextView) bindings[4];
        this.tvMerchantName = (TextView) bindings[5];
        this.tvNickName = (TextView) bindings[6];
        this.tvOrderAmount = (TextView) bindings[7];
        this.tvOrderNo = (TextView) bindings[8];
        this.tvPrice = (TextView) bindings[9];
        this.tvTotal = (TextView) bindings[10];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that bind() checks, so the same root cannot be bound twice.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work, since hasPendingBindings only compares it with
            // 0.
            mDirtyFlags = 2;
        }
        // The included toolbar keeps its own flags, so it is invalidated too.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked after this binding's lock is released, so the two locks are not
        // held together here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            currentDirtyFlags = mDirtyFlags;
            // Resetting to 0 under the lock ends this binding's pending state. The toolbar's own
            // flags are cleared by its run below.
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(toolbarLayout);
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

    public static FragmentMemberOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws before any cast, so only a root with
        // this exact tag is bound.
        if (!"layout/fragment_member_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMemberOrderDetailBinding(bindingComponent, view);
    }
}
