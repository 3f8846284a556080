/*
 * Binds the header_merchart_radiobtn layout, whose root is a RadioGroup holding three RadioButtons
 * found by id. The constructor maps the tree into a four-slot array, stores the group and buttons
 * in final fields and marks the binding dirty. mDirtyFlags, guarded by this object's lock, is set
 * by invalidateAll(), read by hasPendingBindings() and cleared by executeBindings(). Because this
 * layout is included by others, those bindings invalidate it and ask it for pending work, and they
 * run it during their own pass.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tn.omg.merchant.R;

/**
 * Binding for header_merchart_radiobtn. Both grapvalidate bindings include it and call its
 * invalidateAll() and hasPendingBindings() from their own.
 */
public class HeaderMerchartRadiobtnBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes nothing itself, so mapBindings gets null.
        sIncludes = null;
        // The three buttons go to slots 1 to 3; the RadioGroup root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioButton1, 1);
        sViewsWithIds.put(R.id.radioButton2, 2);
        sViewsWithIds.put(R.id.radioButton3, 3);
    }
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioButton radioButton3;
    public final RadioGroup radioGroup;

    private long mDirtyFlags = -1L;

    public HeaderMerchartRadiobtnBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the RadioGroup root plus the three id-mapped buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.radioButton1 = (RadioButton) bindings[1];
        this.radioButton2 = (RadioButton) bindings[2];
        this.radioButton3 = (RadioButton) bindings[3];
        this.radioGroup = (RadioGroup) bindings[0];
        // Clears the marker tag on the RadioGroup root, since the group is now held in radioGroup.
        this.radioGroup.setTag(null);
        // Stores this binding on the root view so it can be found from the group.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // The flags start at -1, so an including binding also sees pending work until executeBindings()
                // runs.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    /**
     * Sets the flags and schedules a pass. When an including binding calls this, it does so as
     * part of its own invalidateAll().
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
}
    public static HeaderMerchartRadiobtnBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; any other value throws before any cast is
        // tried.
        if (!"layout/header_merchart_radiobtn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderMerchartRadiobtnBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        // Clears the flags under the lock; there is no bound expression to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout declares no variables, so every id is refused.
        return false;
    }
}
