/*
 * Binds the layout tagged "layout/fragment_merchart_groupvalidate_0": a code field, a delete
 * image, ten digit key views, a submit button and an included app_toolbar, all nested in a
 * LinearLayout container. The constructor fills a 16-slot array through mapBindings and casts each
 * slot to its field. Without variables, pending state combines this binding's flags with the
 * toolbar's, invalidation is passed on to the toolbar, and executing clears the flags and runs the
 * toolbar's bindings.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class FragmentMerchartGroupvalidateBinding extends ViewDataBinding {

    public final Button submitButton;
    public final EditText codeEditText;
    public final ImageView deleteImageView;
    public final TextView key0;
    public final TextView key1;
    public final TextView key2;
    public final TextView key3;
    public final TextView key4;
    public final TextView key5;
    public final TextView key6;
    public final TextView key7;
    public final TextView key8;
    public final TextView key9;
    public final AppToolbarBinding toolbar;
    private final CoordinatorLayout rootLayout;
    private final LinearLayout containerLayout;
    private long dirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new IncludedLayouts(16);
        // The toolbar is included from slot 1, the container, into slot 2.
        includedLayouts.setIncludes(1, new String[]{"app_toolbar"}, new int[]{2}, new int[]{R.layout.app_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.edt_code, 3);
        viewIdMap.put(R.id.img_delete, 4);
        // imgbtn1 to imgbtn9 take slots 5 to 13 in order and imgbtn0 takes 14, so the digit 0 does
        // not follow the pattern of the other digits.
        viewIdMap.put(R.id.imgbtn1, 5);
        viewIdMap.put(R.id.imgbtn2, 6);
        viewIdMap.put(R.id.imgbtn3, 7);
        viewIdMap.put(R.id.imgbtn4, 8);
        viewIdMap.put(R.id.imgbtn5, 9);
        viewIdMap.put(R.id.imgbtn6, 10);
        viewIdMap.put(R.id.imgbtn7, 11);
        viewIdMap.put(R.id.imgbtn8, 12);
        viewIdMap.put(R.id.imgbtn9, 13);
        viewIdMap.put(R.id.imgbtn0, 14);
        viewIdMap.put(R.id.btn_submit, 15);
    }

    public FragmentMerchartGroupvalidateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 16 slots: root, container, toolbar and thirteen id-mapped views at 3 to 15.
        Object[] bindings = mapBindings(bindingComponent, root, 16,
                includedLayouts, viewIdMap);
        this.submitButton = (Button) bindings[15];
        this.codeEditText = (EditText) bindings[3];
        this.deleteImageView = (ImageView) bindings[4];
        // key0 reads slot 14, after key9 at 13; keyN for N from 1 to 9 reads slot N + 4, e.g. key7
        // at 11.
        this.key0 = (TextView) bindings[14];
        this.key1 = (TextView) bindings[5];
        this.key2 = (TextView) bindings[6];
        this.key3 = (TextView) bindings[7];
        this.key4 = (TextView) bindings[8];
        this.key5 = (TextView) bindings[9];
        this.key6 = (TextView) bindings[10];
        this.key7 = (TextView) bindings[11];
        this.key8 = (TextView) bindings[12];
        this.key9 = (TextView) bindings[13];
        this.toolbar = (AppToolbarBinding) bindings[2];
        // The toolbar's binding is linked to this one as its contained child.
        setContainedBinding(this.toolbar);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        // The root and the container both lose their binding tags before setRootTag stores this
        // binding on the root.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Runs last so the toolbar field is set before invalidateAll passes invalidation to it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Also true when toolbar.hasPendingBindings() returns true, even with this binding's flags clear.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets flag 2 here, then calls the toolbar's invalidateAll() before requestRebind().
            this.dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The copied flags are not used; only the toolbar's bindings run.
        executeBindingsOn(this.toolbar);
    }

    public static FragmentMerchartGroupvalidateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag differs from this layout's, and names the actual tag in the
        // exception.
        if (!"layout/fragment_merchart_groupvalidate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMerchartGroupvalidateBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
