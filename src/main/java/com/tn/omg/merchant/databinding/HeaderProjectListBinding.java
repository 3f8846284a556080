/*
 * Binds the header_project_list layout: a RelativeLayout root, a RadioGroup and two RadioButtons
 * found by id. The constructor maps the view tree once into a four-slot array, stores the entries
 * in fields and marks the binding dirty. mDirtyFlags, guarded by this object's lock, is set by
 * invalidateAll(), checked by hasPendingBindings() and cleared by executeBindings(). The layout
 * has no include, variable or observed field.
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

public class HeaderProjectListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included, so mapBindings gets null.
        sIncludes = null;
        // The group and two buttons fill slots 1 to 3; the root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 1);
        sViewsWithIds.put(R.id.radioButton1, 2);
        sViewsWithIds.put(R.id.radioButton2, 3);
    }
    /**
     * Private, so callers get the buttons and group but not the root through a field.
     */
    private final RelativeLayout rootLayout;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioGroup radioGroup;

    private long mDirtyFlags = -1L;

    public HeaderProjectListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's marker tag now that the view is held here.
        this.rootLayout.setTag(null);
        this.radioButton1 = (RadioButton) bindings[2];
        this.radioButton2 = (RadioButton) bindings[3];
        this.radioGroup = (RadioGroup) bindings[1];
        // Stores this binding on the root view so it can be found from the view.
        setRootTag(root);
        // Marks the binding dirty and requests the first pass.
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
     * Sets the flags nonzero under the lock, then schedules a pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
}
    public static HeaderProjectListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root tag other than this layout's exact marker, including null, throws.
        if (!"layout/header_project_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderProjectListBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        // Clears the flags under the lock; there are no expressions to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout has no variables, so every id is refused.
        return false;
    }
}
