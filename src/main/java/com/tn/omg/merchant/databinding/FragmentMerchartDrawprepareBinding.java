/*
 * Binds the layout tagged "layout/fragment_merchart_drawprepare_0" and exposes a submit button, an
 * edit field, an image, five text views and an included app_toolbar binding. The constructor has
 * mapBindings fill a 10-slot array from the static include and id tables, casts each slot to its
 * field and then invalidates. There are no variables. Pending work means this binding's flags or
 * the toolbar's, invalidation reaches the toolbar too, and executing clears the flags and runs the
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
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class FragmentMerchartDrawprepareBinding extends ViewDataBinding {


    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    public final Button submitButton;
    public final EditText editText;
    public final ImageView imageView;
    public final AppToolbarBinding toolbar;
    public final TextView tvAll;
    public final TextView tvAmount;
    public final TextView tvBankCard;
    public final TextView tvBankName;
    public final TextView tvHint;
    private final CoordinatorLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        // Ten slots; the root, slot 0, includes app_toolbar, whose binding lands in slot 1.
        includedLayouts = new IncludedLayouts(10);
        includedLayouts.setIncludes(0, new String[]{"app_toolbar"}, new int[]{1}, new int[]{R.layout.app_toolbar});
        viewIdMap = new SparseIntArray();
        // Each id's number is the slot its field is read from, e.g. R.id.btn_submit goes to slot 9
        // for submitButton.
        viewIdMap.put(R.id.imageView, 2);
        viewIdMap.put(R.id.tv_bank_name, 3);
        viewIdMap.put(R.id.tv_bank_card, 4);
        viewIdMap.put(R.id.tvHint, 5);
        viewIdMap.put(R.id.editText, 6);
        viewIdMap.put(R.id.tv_amount, 7);
        viewIdMap.put(R.id.tv_all, 8);
        viewIdMap.put(R.id.btn_submit, 9);
    }

    public FragmentMerchartDrawprepareBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields passed to the base class.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 10,
                includedLayouts, viewIdMap);
        this.submitButton = (Button) bindings[9];
        this.editText = (EditText) bindings[6];
        this.imageView = (ImageView) bindings[2];
        this.toolbar = (AppToolbarBinding) bindings[1];
        // The toolbar's binding comes from the include table, not from viewIdMap, and is
        // registered as contained in this one.
        setContainedBinding(this.toolbar);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAll = (TextView) bindings[8];
        this.tvAmount = (TextView) bindings[7];
        this.tvBankCard = (TextView) bindings[4];
        this.tvBankName = (TextView) bindings[3];
        this.tvHint = (TextView) bindings[5];
        setRootTag(root);
        // Runs last, after the toolbar field is set, because invalidateAll calls the toolbar's
        // invalidateAll.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also true when toolbar.hasPendingBindings() returns true, even if this binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets flag 2 here, then calls the toolbar's invalidateAll() before requestRebind().
            dirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the toolbar has bindings to run; the copied flags are not read again.
        executeBindingsOn(toolbar);
    }

    public static FragmentMerchartDrawprepareBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag differs from this layout's, and names the actual tag in the
        // exception.
        if (!"layout/fragment_merchart_drawprepare_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMerchartDrawprepareBinding(bindingComponent, view);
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
