/*
 * Binds the fragment_shoporder_confirmdelivery layout to a list view, a confirm button and the
 * included toolbar binding. The constructor fills a four-slot array with mapBindings and casts
 * each slot into a field. mDirtyFlags is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings, always under the object's lock, and the toolbar binding is
 * invalidated, queried and executed alongside it.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.view.VListView4SV;

public class ShopOrderConfirmDeliveryBinding extends ViewDataBinding {
    /**
     * Four slots: root 0, toolbar binding 1, listView 2 and btn_confirm 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include under the root places the toolbar binding in slot 1.
        sIncludes.setIncludes(0, new String[]{"app_toolbar"}, new int[]{1}, new int[]{R.layout.app_toolbar});
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }

    public final Button btnConfirm;
    /**
     * Typed as VListView4SV, so the view in the layout must be of that type or the cast fails.
     */
    public final VListView4SV listView;
    public final AppToolbarBinding toolbar;
    /**
     * Nonzero from the start, so hasPendingBindings is true at first.
     */
    private long mDirtyFlags = -1;
    private final CoordinatorLayout rootLayout;

    public ShopOrderConfirmDeliveryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The array size of 4 must exceed the highest slot used, which is 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.btnConfirm = (Button) bindings[3];
        this.toolbar = (AppToolbarBinding) bindings[1];
        // Makes this binding the container of the toolbar binding.
        setContainedBinding(toolbar);
        this.listView = (VListView4SV) bindings[2];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the marker tag that bind() checked.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Requests the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Stores 2; this is cleared only by executeBindings.
            mDirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending state is reported as this binding's own.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            currentDirtyFlags = mDirtyFlags;
            // The swap to 0 happens under the lock, so an invalidation that lands mid-pass
            // survives.
            mDirtyFlags = 0;
        }
        // Executes the toolbar binding within this pass.
        executeBindingsOn(toolbar);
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

    public static ShopOrderConfirmDeliveryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the tag found when it does not match.
        if (!"layout/fragment_shoporder_confirmdelivery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopOrderConfirmDeliveryBinding(bindingComponent, view);
    }
}
