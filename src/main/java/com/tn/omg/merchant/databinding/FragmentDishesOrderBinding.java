/*
 * Binds the views of the layout whose root carries the tag "layout/fragment__dishes_order_0".
 * bind() checks that tag, then the constructor has the data binding library walk the view tree
 * once into a five-slot array and casts each slot into a field. One included app_toolbar binding
 * hangs off the root. invalidateAll(), hasPendingBindings() and executeBindings() each reach it
 * after handling this object's own mDirtyFlags, which all three read or write only while locked on
 * this.
 */
package com.tn.omg.merchant.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;

public class FragmentDishesOrderBinding extends android.databinding.ViewDataBinding {

    /**
     * Five slots in all: 0 is the root, 1 the included toolbar's binding, and 2 to 4 the views
     * listed in VIEWS_WITH_IDS. The 5 given to mapBindings must match.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
            new android.databinding.ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The include's parent is slot 0 and its binding goes to slot 1, which is why the
        // constructor casts bindings[1] to AppToolbarBinding.
        INCLUDES.setIncludes(0, new String[]{"app_toolbar"},
                new int[]{1}, new int[]{R.layout.app_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.swipeRefreshLayout, 2);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 3);
        VIEWS_WITH_IDS.put(R.id.ll_dishes, 4);
    }

    public final AppToolbarBinding appToolbar;
    public final Button dishesButton;
    public final AutoLoadRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    private final CoordinatorLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work from the start. The
     * constructor's invalidateAll() then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentDishesOrderBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // The slot indices in the casts below come from INCLUDES and VIEWS_WITH_IDS. Moving an
        // index there without moving it here would cast the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, INCLUDES, VIEWS_WITH_IDS);
        this.appToolbar = (AppToolbarBinding) bindings[1];
        setContainedBinding(this.appToolbar);
        this.dishesButton = (Button) bindings[4];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (AutoLoadRecyclerView) bindings[3];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    public static FragmentDishesOrderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag fails too, since equals on the literal returns false for null.
        if (!"layout/fragment__dishes_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDishesOrderBinding(bindingComponent, view);
    }

    // Clears the dirty flags, then runs the included toolbar's bindings.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.appToolbar);
    }

    // True while this layout or the included toolbar still has work pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        appToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
