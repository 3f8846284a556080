package com.tn.omg.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;

/**
 * Holds the views of the layout tagged "layout/fragment_list_menu_0". It has no included layout,
 * so INCLUDES is null and hasPendingBindings() and invalidateAll() touch no toolbar.
 */
public class FragmentListMenuBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_menu_type, 1);
        // The recy id at slot 2 is stored in the field recyclerView and cast to
        // AutoLoadRecyclerView, so that view must be one.
        VIEWS_WITH_IDS.put(R.id.recy, 2);
    }

    public final AutoLoadRecyclerView recyclerView;
    public final TextView tvMenuType;
    private final LinearLayout llParent;
    private long mDirtyFlags = -1L;

    public FragmentListMenuBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // 3 slots: root 0, tv_menu_type 1, and recy 2.
        final Object[] bindings = mapBindings(bindingComponent, view, 3, INCLUDES, VIEWS_WITH_IDS);
        this.llParent = (LinearLayout) bindings[0];
        this.llParent.setTag(null);
        this.recyclerView = (AutoLoadRecyclerView) bindings[2];
        this.tvMenuType = (TextView) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    public static FragmentListMenuBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_list_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentListMenuBinding(bindingComponent, view);
    }

    // Only clears the dirty flags; this layout has no bound expressions.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // True while the dirty flags are set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings() only tests for nonzero, so this keeps it true until the next
            // executeBindings() zeroes the flags.
            mDirtyFlags = 0x1L;
        }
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
