/*
 * Binds the header_merchart_groupvalidate layout: a RelativeLayout root plus a RadioGroup and
 * three RadioButtons found by id. The constructor maps the hierarchy into a five-slot array once,
 * casts each slot into a final field and marks the binding dirty. mDirtyFlags, guarded by this
 * object's lock, is the only state: invalidateAll() sets it and schedules a rebind,
 * hasPendingBindings() reads it, and executeBindings() clears it. There is no include, variable or
 * observed field.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.tn.omg.merchant.R;

public class HeaderMerchartGroupvalidateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no include in this layout, so mapBindings gets null.
        sIncludes = null;
        // The ids map to slots 1 to 4; slot 0 is always the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 1);
        sViewsWithIds.put(R.id.radioButton1, 2);
        sViewsWithIds.put(R.id.radioButton2, 3);
        sViewsWithIds.put(R.id.radioButton3, 4);
    }
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioButton radioButton3;
    public final RadioGroup radioGroup;
    public final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public HeaderMerchartGroupvalidateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 5 is the root plus the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.radioButton1 = (RadioButton) bindings[2];
        this.radioButton2 = (RadioButton) bindings[3];
        this.radioButton3 = (RadioButton) bindings[4];
        this.radioGroup = (RadioGroup) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's marker tag now that the view is held in rootLayout.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be found from the view.
        setRootTag(root);
        // Marks the binding dirty and requests the first executeBindings().
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // The flags start at -1, so hasPendingBindings() is true until executeBindings() first runs.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    /**
     * Sets the flags nonzero under the lock before scheduling, so hasPendingBindings() reports
     * true until the scheduled pass clears them.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
}
    public static HeaderMerchartGroupvalidateBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker exactly; otherwise construction is
        // refused with the tag in the message.
        if (!"layout/header_merchart_groupvalidate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderMerchartGroupvalidateBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        // Clears the flags under the lock; with nothing bound there is no further view work.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables exist, so every id is refused with false.
        return false;
    }
}
