/*
 * Binds the layout tagged "layout/fragment_merchart_grapvalidate_0" and exposes a DropDownMenu and
 * an included app_toolbar binding. Slot 0 is the root, 1 a LinearLayout container, 2 the toolbar
 * and 3 the menu. With no variables, pending work comes from this binding's flags or the
 * toolbar's, and executing only clears the flags and runs the toolbar.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.view.DropDownMenu;

public class FragmentMerchartGrapvalidateBinding extends ViewDataBinding {

    public final DropDownMenu dropDownMenu;
    public final AppToolbarBinding toolbar;
    private final CoordinatorLayout rootLayout;
    private final LinearLayout containerLayout;
    private long dirtyFlags = -1L;

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new IncludedLayouts(4);
        // The include sits on slot 1, the container, so the toolbar is nested in the LinearLayout
        // rather than directly under the root.
        includedLayouts.setIncludes(1, new String[]{"app_toolbar"}, new int[]{2}, new int[]{R.layout.app_toolbar});
        viewIdMap = new SparseIntArray();
        // Only the menu needs an id entry; the other slots come from tags and the include table.
        viewIdMap.put(R.id.dropDownMenu, 3);
    }

    public FragmentMerchartGrapvalidateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots: root, container, toolbar and menu.
        Object[] bindings = mapBindings(bindingComponent, root, 4,
                includedLayouts, viewIdMap);
        this.dropDownMenu = (DropDownMenu) bindings[3];
        this.toolbar = (AppToolbarBinding) bindings[2];
        setContainedBinding(this.toolbar);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        // Both tagged views lose their binding tags here, before setRootTag stores this binding on
        // the root.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Runs after the toolbar field is set, since invalidateAll also invalidates the toolbar.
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
        // The toolbar's bindings run even though this binding has none of its own.
        executeBindingsOn(this.toolbar);
    }

    public static FragmentMerchartGrapvalidateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag differs from this layout's, and names the actual tag in the
        // exception.
        if (!"layout/fragment_merchart_grapvalidate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMerchartGrapvalidateBinding(bindingComponent, view);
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
