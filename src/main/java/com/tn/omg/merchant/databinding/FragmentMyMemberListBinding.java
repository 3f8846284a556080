/*
 * Holds references to the three id-bearing views of one member list page under a FrameLayout root,
 * found once in the constructor. The slots in sViewsWithIds decide which array entry each field is
 * cast from, with the root at 0, so the array size passed to mapBindings is 4. The layout has no
 * variables, so invalidateAll and executeBindings only move mDirtyFlags between nonzero and 0.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.app.view.StatusView;

/**
 * Binding for fragment_my_member_list, one page of the member pager: a refreshable list and the
 * message shown in its place. It has no includes.
 */
public class FragmentMyMemberListBinding extends ViewDataBinding {
    /**
     * Null because the layout includes nothing.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers 1 to 3 must match the casts in the constructor; for example, recyclerView
        // is slot 2 and is read from bindings[2].
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }

    public final StatusView emptyView;
    public final AutoLoadRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * -1 until the constructor's invalidateAll sets it to 1, and 0 once executeBindings has run.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout rootLayout;

    public FragmentMyMemberListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 is the root plus the three mapped ids; a smaller size would leave no room for the
        // highest slot, 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.emptyView = (StatusView) bindings[3];
        this.recyclerView = (AutoLoadRecyclerView) bindings[2];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that bind() checks, so the same root cannot be bound twice.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass clears it; until then
        // hasPendingBindings returns true.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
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
            // The only effect of a rebind here, since no views take bound values.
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

    public static FragmentMyMemberListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws, so only a root carrying exactly this
        // tag gets a binding.
        if (!"layout/fragment_my_member_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyMemberListBinding(bindingComponent, view);
    }
}
