/*
 * Binds the header_merchart_refund layout: a LinearLayout root with a code EditText, a validate
 * Button, a count container, four TextViews, a RadioGroup and four RadioButtons. The constructor
 * maps the hierarchy once into a thirteen-slot array, casts each slot into a final field and marks
 * the binding dirty. mDirtyFlags is the only shared state, guarded by this object's lock.
 * invalidateAll() sets it and schedules a pass, hasPendingBindings() reads it, and
 * executeBindings() clears it. Nothing is included, and there are no variables or observed fields,
 * so the fields are simply handed to callers.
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
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class HeaderMerchartRefundBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null is passed to mapBindings.
        sIncludes = null;
        // Twelve ids fill slots 1 to 12 in order; the numbering skips no slot, although the view
        // names skip text2 and button2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_code, 1);
        sViewsWithIds.put(R.id.btn_validate, 2);
        sViewsWithIds.put(R.id.ll_count, 3);
        sViewsWithIds.put(R.id.tv_text1, 4);
        sViewsWithIds.put(R.id.tv_text3, 5);
        sViewsWithIds.put(R.id.tv_text4, 6);
        sViewsWithIds.put(R.id.tv_text5, 7);
        sViewsWithIds.put(R.id.radioGroup, 8);
        sViewsWithIds.put(R.id.radioButton1, 9);
        sViewsWithIds.put(R.id.radioButton3, 10);
        sViewsWithIds.put(R.id.radioButton4, 11);
        sViewsWithIds.put(R.id.radioButton5, 12);
    }
    public final Button btnValidate;
    public final EditText edtCode;
    public final LinearLayout llCount;
    public final RadioButton radioButton1;
    public final RadioButton radioButton3;
    public final RadioButton radioButton4;
    public final RadioButton radioButton5;
    public final RadioGroup radioGroup;
    public final LinearLayout rootLayout;
    public final TextView tvText1;
    public final TextView tvText3;
    public final TextView tvText4;
    public final TextView tvText5;

    /**
     * Guarded by this object's lock; -1 makes a new binding report pending work.
     */
    private long mDirtyFlags = -1L;

    public HeaderMerchartRefundBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root at index 0 and the twelve id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnValidate = (Button) bindings[2];
        this.edtCode = (EditText) bindings[1];
        // Slot 3 is the view with id ll_count, cast to LinearLayout; a different type in the
        // layout fails here.
        this.llCount = (LinearLayout) bindings[3];
        this.radioButton1 = (RadioButton) bindings[9];
        this.radioButton3 = (RadioButton) bindings[10];
        this.radioButton4 = (RadioButton) bindings[11];
        this.radioButton5 = (RadioButton) bindings[12];
        this.radioGroup = (RadioGroup) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag on the root, since rootLayout now holds it.
        this.rootLayout.setTag(null);
        this.tvText1 = (TextView) bindings[4];
        this.tvText3 = (TextView) bindings[5];
        this.tvText4 = (TextView) bindings[6];
        this.tvText5 = (TextView) bindings[7];
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // True from construction until executeBindings() runs, and again after each
                // invalidateAll().
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    /**
     * Sets the flags before requestRebind() so the pending state is visible at once.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
}
    public static HeaderMerchartRefundBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as this layout's root, so the casts below never see a
        // foreign tree.
        if (!"layout/header_merchart_refund_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderMerchartRefundBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock; with nothing bound, no view is touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change is never acted on.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables are declared, so every id gets false.
        return false;
    }
}
