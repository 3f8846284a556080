/*
 * Binds the header_merchart_pillconfirm layout: a LinearLayout root with an order-number EditText,
 * a search Button, a RadioGroup and three RadioButtons. The constructor maps the view tree once
 * into a seven-slot array, stores each entry in a final field and marks the binding dirty.
 * mDirtyFlags, guarded by this object's lock, is set by invalidateAll(), checked by
 * hasPendingBindings() and cleared by executeBindings(). The layout has no include, variable or
 * observed field, so binding only hands out the views.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tn.omg.merchant.R;

public class HeaderMerchartPillconfirmBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts here, so mapBindings is given null.
        sIncludes = null;
        // Each id is filled into the listed slot (1 to 6); the constructor's casts depend on these
        // numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_orderNo, 1);
        sViewsWithIds.put(R.id.btn_search, 2);
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.radioButton1, 4);
        sViewsWithIds.put(R.id.radioButton2, 5);
        sViewsWithIds.put(R.id.radioButton3, 6);
    }
    public final Button btnSearch;
    public final EditText edtOrderNo;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioButton radioButton3;
    public final RadioGroup radioGroup;
    public final LinearLayout rootLayout;

    /**
     * Starts at -1, so the binding reports pending work before its first pass; it is guarded by
     * this object's lock.
     */
    private long mDirtyFlags = -1L;

    public HeaderMerchartPillconfirmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at index 0 and the six id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSearch = (Button) bindings[2];
        this.edtOrderNo = (EditText) bindings[1];
        this.radioButton1 = (RadioButton) bindings[4];
        this.radioButton2 = (RadioButton) bindings[5];
        this.radioButton3 = (RadioButton) bindings[6];
        this.radioGroup = (RadioGroup) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's marker tag, since the root is now held in rootLayout.
        this.rootLayout.setTag(null);
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // Any nonzero value, including the initial -1, means executeBindings() has not yet
                // run since the last invalidation.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    /**
     * Sets the flags before requestRebind(), so the pass it schedules is reported as pending in
     * the meantime.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
}
    public static HeaderMerchartPillconfirmBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view tagged for another layout, or not tagged, makes bind() throw instead of
        // mis-casting views.
        if (!"layout/header_merchart_pillconfirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderMerchartPillconfirmBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen together under the lock, so an invalidateAll() that follows is
        // kept for the next hasPendingBindings().
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is refused, since the layout declares none.
        return false;
    }
}
