/*
 * Holds references to the search screen's six id-bearing views under a LinearLayout root: the
 * search field and its icons, a swipe refresh container, the list and a status view. The
 * constructor maps them into a 7-slot array with the root at 0, casts each slot to its field, then
 * registers on the root and requests the first rebind. With no variables declared, binding only
 * clears mDirtyFlags.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;
import com.tn.omg.merchant.app.view.StatusView;

/**
 * Binding for fragment_search_member: a search bar over a refreshable list of members and the
 * message shown in its place. It has no includes.
 */
public class FragmentSearchMemberBinding extends ViewDataBinding {
    /**
     * Null because the layout includes nothing.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow the order of the ids here, 1 to 6. bindings[5] is the recyclerView and
        // bindings[6] the stateView, so a slot that is renumbered needs its cast changed with it.
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.state_view, 6);
    }

    public final EditText etSearch;
    public final ImageView ivSearch;
    public final AutoLoadRecyclerView recyclerView;
    public final StatusView stateView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvCancel;
    /**
     * -1 before the constructor's invalidateAll, 1 after it, and 0 after executeBindings.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public FragmentSearchMemberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is the root plus six mapped ids; the highest slot, 6, must stay below this size.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.etSearch = (EditText) bindings[1];
        this.ivSearch = (ImageView) bindings[2];
        this.recyclerView = (AutoLoadRecyclerView) bindings[5];
        this.stateView = (StatusView) bindings[6];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[4];
        this.tvCancel = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that bind() checks, so the same root cannot be bound twice.
        this.rootLayout.setTag(null);

        // Registers this binding on the root view so it can be looked up from the view, before the
        // first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works, because hasPendingBindings only compares the flags with 0.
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
            // Resetting under the lock makes hasPendingBindings false until the next
            // invalidateAll.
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

    public static FragmentSearchMemberBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws before the constructor's casts run.
        if (!"layout/fragment_search_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchMemberBinding(bindingComponent, view);
    }
}
