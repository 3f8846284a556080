/*
 * Binds the fragment_shoporder_deliverygoods layout: a list of items, delivery form fields
 * (number, person, phone, freight, bank), a spinner, a confirm button and the included toolbar
 * binding. One mapBindings call fills ten slots, which are cast into public fields. The three
 * dirty-state methods share mDirtyFlags under the object's lock and forward to the toolbar
 * binding. bind() requires the layout's marker tag before constructing.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.view.VListView4SV;

public class ShopOrderDeliverGoodsBinding extends ViewDataBinding {
    /**
     * Ten slots: 0 for the root, 1 for the toolbar binding, and 2 to 9 for the ids below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root includes app_toolbar, whose binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"app_toolbar"}, new int[]{1}, new int[]{R.layout.app_toolbar});
        // listView takes slot 2, the form fields and spinner fill 3 to 8, and btn_confirm comes
        // last at 9.
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.et_no, 3);
        sViewsWithIds.put(R.id.spinner, 4);
        sViewsWithIds.put(R.id.et_person, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.et_freight, 7);
        sViewsWithIds.put(R.id.et_bank, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
    }

    public final Button btnConfirm;
    public final EditText etBank;
    public final EditText etFreight;
    public final EditText etNo;
    public final EditText etPerson;
    public final EditText etPhone;
    public final VListView4SV listView;
    public final AppToolbarBinding toolbar;
    public final Spinner spinner;
    /**
     * Starts at -1, so the binding counts as dirty immediately.
     */
    private long mDirtyFlags = -1;
    private final CoordinatorLayout rootLayout;

    public ShopOrderDeliverGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Has to run before the casts read the array.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);

        this.btnConfirm = (Button) bindings[9];
        this.etBank = (EditText) bindings[8];
        this.etFreight = (EditText) bindings[7];
        this.etNo = (EditText) bindings[3];
        this.etPerson = (EditText) bindings[5];
        this.etPhone = (EditText) bindings[6];
        this.toolbar = (AppToolbarBinding) bindings[1];
        // Links the toolbar binding to this one.
        setContainedBinding(toolbar);
        this.listView = (VListView4SV) bindings[2];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clearing the root's tag makes a second bind() on this view throw.
        this.rootLayout.setTag(null);
        this.spinner = (Spinner) bindings[4];

        setRootTag(root);
        // Starts the first rebind request.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; executeBindings resets it to 0.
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
        // Pending work in the toolbar also makes this method return true.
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
            // Read and cleared together so that concurrent invalidation is not lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work.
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

    public static ShopOrderDeliverGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including none, throws RuntimeException.
        if (!"layout/fragment_shoporder_deliverygoods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopOrderDeliverGoodsBinding(bindingComponent, view);
    }
}
