/*
 * Binds the header_merchart_grapvalidate_binding layout, whose root LinearLayout directly includes
 * header_merchart_radiobtn. The constructor maps the view tree into a six-slot array, stores each
 * view and the nested radio binding in final fields, and marks everything dirty. mDirtyFlags,
 * guarded by this object's lock, is set by invalidateAll(), read by hasPendingBindings() together
 * with the child binding, and cleared by executeBindings(), which then runs the child. There are
 * no variables or observed fields to react to.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class HeaderMerchartGrapvalidateBindingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Puts the include in the root itself (slot 0), with the include's binding stored in slot
        // 1 of the six-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0, new String[] {"header_merchart_radiobtn"}, new int[] {1}, new int[] { R.layout.header_merchart_radiobtn});
        // Slots 2 to 5 receive the views with these ids; they must match the indexes cast in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_code, 2);
        sViewsWithIds.put(R.id.btn_validate, 3);
        sViewsWithIds.put(R.id.tv_verifyed, 4);
        sViewsWithIds.put(R.id.tv_totalCount, 5);
    }
    public final Button btnValidate;
    public final EditText edtCode;
    /**
     * Kept private, so outside code reaches the radio buttons only through this binding's own
     * methods.
     */
    private final HeaderMerchartRadiobtnBinding radioBinding;
    public final LinearLayout rootLayout;
    public final TextView tvTotalCount;
    public final TextView tvVerifyed;

    private long mDirtyFlags = -1L;

    public HeaderMerchartGrapvalidateBindingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root LinearLayout, 1 the included binding and 2 to 5 the id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnValidate = (Button) bindings[3];
        this.edtCode = (EditText) bindings[2];
        this.radioBinding = (HeaderMerchartRadiobtnBinding) bindings[1];
        // Makes this binding the child's container, so a rebind the child asks for goes through
        // this binding.
        setContainedBinding(this.radioBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag on the root, since the view is now reached through this binding.
        this.rootLayout.setTag(null);
        this.tvTotalCount = (TextView) bindings[5];
        this.tvVerifyed = (TextView) bindings[4];
        setRootTag(root);
        // This must run after radioBinding is assigned, because invalidateAll() reaches into it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // A rebind owed by the included binding also counts as pending here.
        if (radioBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets this binding's flags, invalidates the child, and then schedules one rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        radioBinding.invalidateAll();
        requestRebind();
}
    public static HeaderMerchartGrapvalidateBindingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; any other tag, or none, throws.
        if (!"layout/header_merchart_grapvalidate_binding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderMerchartGrapvalidateBindingBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen atomically under the lock, so a concurrent invalidateAll() is seen
        // by the next hasPendingBindings().
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
	// Settles the included binding in the same pass as this one.
	executeBindingsOn(radioBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout declares no variables, so every id is refused.
        return false;
    }
}
