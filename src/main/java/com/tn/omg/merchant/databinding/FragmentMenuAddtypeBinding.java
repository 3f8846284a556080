/*
 * Gives typed references to a form for adding a menu type: a type-name field and a description
 * field. The form also holds three included bindings: a toolbar, a save bar and a save-and-cancel
 * bar. bind checks the root tag, and the constructor fills six slots and then calls invalidateAll.
 * Rebinding, pending checks and invalidation visit the toolbar first, then the save bar, then the
 * save-and-cancel bar.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.tn.omg.merchant.R;

public class FragmentMenuAddtypeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    public final EditText descEdit;
    public final EditText typeEdit;
    public final LayoutBottomSaveBinding layoutBottomSave;
    public final LayoutBottomSavencancelBinding layoutBottomSavencancel;
    public final AppToolbarBinding appToolbar;
    private final CoordinatorLayout coordinatorLayout;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The three includes hang from the root at slot 0 and fill slots 1 to 3. The two text
        // fields follow at 4 (R.id.et_type) and 5 (R.id.et_desc), six slots in all.
        includes.setIncludes(0, new String[]{"app_toolbar", "layout_bottom_save", "layout_bottom_savencancel"}, new int[]{1, 2, 3}, new int[]{R.layout.app_toolbar, R.layout.layout_bottom_save, R.layout.layout_bottom_savencancel});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.et_type, 4);
        viewsWithIds.put(R.id.et_desc, 5);
    }

    public FragmentMenuAddtypeBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves slots for three observed local fields, though onFieldChange answers false for
        // every change.
        super(bindingComponent, root, 3);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.descEdit = (EditText) bindings[5];
        this.typeEdit = (EditText) bindings[4];
        this.layoutBottomSave = (LayoutBottomSaveBinding) bindings[2];
        setContainedBinding(this.layoutBottomSave);
        this.layoutBottomSavencancel = (LayoutBottomSavencancelBinding) bindings[3];
        setContainedBinding(this.layoutBottomSavencancel);
        this.appToolbar = (AppToolbarBinding) bindings[1];
        setContainedBinding(this.appToolbar);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every final field is set, because invalidateAll calls into all three
        // included bindings.
        invalidateAll();
    }

    public static FragmentMenuAddtypeBinding bind(View view,DataBindingComponent bindingComponent) {
        // A root without exactly this tag, including a null tag, throws before the constructor
        // runs.
        if (!"layout/fragment_menu_addtype_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMenuAddtypeBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each included binding runs its own pending bindings here, so one rebind of this screen
        // refreshes all three.
        executeBindingsOn(this.appToolbar);
        executeBindingsOn(this.layoutBottomSave);
        executeBindingsOn(this.layoutBottomSavencancel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.appToolbar.hasPendingBindings() || this.layoutBottomSave.hasPendingBindings() || this.layoutBottomSavencancel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // A full refresh sets bit 8 here and then invalidates each include, so
            // hasPendingBindings returns true until the next pass.
            this.dirtyFlags = 8;
        }
        this.appToolbar.invalidateAll();
        this.layoutBottomSave.invalidateAll();
        this.layoutBottomSavencancel.invalidateAll();
        requestRebind();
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
