package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.app.view.StatusView;

/**
 * Binding for fragment_member_detail: the member card header (avatar, nickname, card number and
 * balance) over the card's payment history, with the included toolbar.
 */
public class FragmentMemberDetailBinding extends ViewDataBinding {
    /**
     * 9 slots: 0 the root, 1 the included toolbar, 2 to 8 the ids below. The same 9 is passed
     * to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar include sits directly under the root (slot 0) and lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"app_toolbar"}, new int[]{1}, new int[]{R.layout.app_toolbar});
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
        sViewsWithIds.put(R.id.img_avatar, 5);
        sViewsWithIds.put(R.id.tv_balance, 6);
        sViewsWithIds.put(R.id.tv_cardNo, 7);
        sViewsWithIds.put(R.id.tv_nickName, 8);
    }

    public final StatusView emptyView;
    public final ImageView imgAvatar;
    public final AutoLoadRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final AppToolbarBinding toolbarLayout;
    public final TextView tvBalance;
    public final TextView tvCardNo;
    public final TextView tvNickName;
    private long mDirtyFlags = -1;
    private final CoordinatorLayout rootLayout;

    public FragmentMemberDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.emptyView = (StatusView) bindings[4];
        this.imgAvatar = (ImageView) bindings[5];
        this.recyclerView = (AutoLoadRecyclerView) bindings[3];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.toolbarLayout = (AppToolbarBinding) bindings[1];
        setContainedBinding(toolbarLayout);
        this.tvBalance = (TextView) bindings[6];
        this.tvCardNo = (TextView) bindings[7];
        this.tvNickName = (TextView) bindings[8];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that bind() checks, so the same root cannot be bound twice.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
            mDirtyFlags = 0;
        }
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

    public static FragmentMemberDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_member_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMemberDetailBinding(bindingComponent, view);
    }
}
