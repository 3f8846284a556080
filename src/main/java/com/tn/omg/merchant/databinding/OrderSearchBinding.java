/*
 * Holds typed references to the views of the order search fragment layout, which has no included
 * layouts and no variables. The constructor has the base class map the inflated tree into a 9-slot
 * array through the id-to-slot table, then casts each slot to its field and calls invalidateAll.
 * executeBindings, hasPendingBindings and invalidateAll only read and write dirtyFlags under the
 * object's lock, so the binding carries no state beyond the view references and that flag word.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

/**
 * @describe 订单搜索
 */
public class OrderSearchBinding extends ViewDataBinding {

    private final LinearLayout rootLayout;
    public final EditText editText;
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final View line;
    public final RecyclerView listView;
    public final LinearLayout llParent;
    public final LinearLayout searchBox;
    public final TextView tvSearch;
    /**
     * The all-ones start is replaced during construction. With no toolbar to track, invalidateAll
     * sets bit 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public OrderSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slots 1 to 8 come from sViewsWithIds. For example, R.id.listView
        // lands in slot 8 and is cast to RecyclerView, so that id must name a RecyclerView in this
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.editText = (EditText) bindings[3];
        this.ivBack = (ImageView) bindings[2];
        this.ivClear = (ImageView) bindings[4];
        this.line = (View) bindings[7];
        this.listView = (RecyclerView) bindings[8];
        this.llParent = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that bind checked, so binding this same root view a second time
        // throws.
        this.rootLayout.setTag(null);
        this.searchBox = (LinearLayout) bindings[1];
        this.tvSearch = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static OrderSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the fragment_order_search marker, including a view
        // with no tag.
        if (!"layout/fragment_order_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderSearchBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to zero under the lock, so a concurrent invalidateAll is not lost.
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
        // With no included binding, the flags alone decide the answer.
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty; requestRebind then schedules executeBindings to clear the
            // flags again.
            dirtyFlags = 0x1L;
        }
        requestRebind();// base class
    }

    /**
     * Null tells mapBindings there are no included layouts to bind.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchBox, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.editText, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
        sViewsWithIds.put(R.id.tvSearch, 5);
        sViewsWithIds.put(R.id.ll_parent, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.listView, 8);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every id because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
