/*
 * Gives typed references to a menu screen made of a collapsing app bar with its toolbar, list and
 * content FrameLayouts, a RelativeLayout and three text views. There are no includes and no
 * variables, so binding is only view lookup. bind checks the root tag, and the constructor
 * resolves ten slots and calls invalidateAll. Each later pass just clears the flag.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class FragmentMenuBinding extends ViewDataBinding {

    /**
     * With no includes, mapBindings fills only the root slot and the views listed in viewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final RelativeLayout discountRoot;
    public final FrameLayout contentContainer;
    public final FrameLayout listContainer;
    private final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;
    public final TextView addMenuText;
    public final TextView managerMenuText;
    public final TextView managerTypeText;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appbar, 1);
        viewsWithIds.put(R.id.collapsing_toolbar, 2);
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.fl_list_container, 4);
        viewsWithIds.put(R.id.fl_content_container, 5);
        viewsWithIds.put(R.id.disount_root, 6);
        viewsWithIds.put(R.id.tv_manager_type, 7);
        viewsWithIds.put(R.id.tv_manager_menu, 8);
        viewsWithIds.put(R.id.tv_addmenu, 9);
    }

    public FragmentMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Ten slots: the root at 0 and slots 1 to 9 from viewsWithIds. For example,
        // R.id.fl_list_container goes to slot 4 and becomes listContainer.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.discountRoot = (RelativeLayout) bindings[6];
        this.contentContainer = (FrameLayout) bindings[5];
        this.listContainer = (FrameLayout) bindings[4];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.addMenuText = (TextView) bindings[9];
        this.managerMenuText = (TextView) bindings[8];
        this.managerTypeText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentMenuBinding bind(View view,DataBindingComponent bindingComponent) {
        // The check is written the other way round here, but the outcome matches the other bind
        // methods: a matching tag returns the binding, and any other tag, including null, falls
        // through to the exception.
        if ("layout/fragment_menu_0".equals(view.getTag())) {
            return new FragmentMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // With no included bindings, a rebind pass only resets the flag; the views keep whatever
        // values other code sets on them directly.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The answer depends only on this object's flag, because there is no child binding to ask.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is this binding's only flag, so any nonzero value means a pass is pending.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
