/*
 * Gives typed references to a form for adding a menu item: name, price, stock, unit, minimum
 * number and description fields, a type row, a picture grid, and stock and signature switches. The
 * form also holds three included bindings: a toolbar, a save bar and a save-and-cancel bar. bind
 * validates the root's tag, and the constructor maps seventeen slots and invalidates. Every rebind
 * pass, every pending check and every invalidation fans out to all three included bindings in the
 * same order: toolbar, save, save-and-cancel.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.view.VGridView4SV;

public class FragmentMenuAddBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    public final EditText descEdit;
    public final EditText minNumEdit;
    public final EditText nameEdit;
    public final EditText nuitEdit;
    public final EditText priceEdit;
    public final EditText stockEdit;
    public final TextInputLayout stockInputLayout;
    public final VGridView4SV gridAddPics;
    public final ImageView image;
    public final LayoutBottomSavencancelBinding layoutBottomSavencancel;
    public final LayoutBottomSaveBinding layoutBottomSave;
    public final AppToolbarBinding appToolbar;
    private final CoordinatorLayout coordinatorLayout;
    public final RelativeLayout typeLayout;
    public final SwitchCompat signatureSwitch;
    public final SwitchCompat stockSwitch;
    public final TextView typeText;

    static {
        includes = new ViewDataBinding.IncludedLayouts(17);
        // All three includes sit directly under the root (view 0) and take slots 1, 2 and 3, so
        // the save bar and the save-and-cancel bar both exist in the tree. Views with ids start at
        // slot 4.
        includes.setIncludes(0, new String[]{"app_toolbar", "layout_bottom_save", "layout_bottom_savencancel"}, new int[]{1, 2, 3}, new int[]{R.layout.app_toolbar, R.layout.layout_bottom_save, R.layout.layout_bottom_savencancel});
        viewsWithIds = new SparseIntArray();
        // Ids map to slots by value. For example, R.id.et_stock_input is slot 11 and is read back
        // as the TextInputLayout stockInputLayout, while R.id.et_stock at slot 12 becomes the
        // EditText stockEdit inside it.
        viewsWithIds.put(R.id.image, 4);
        viewsWithIds.put(R.id.et_name, 5);
        viewsWithIds.put(R.id.rl_typeLayout, 6);
        viewsWithIds.put(R.id.tv_type, 7);
        viewsWithIds.put(R.id.grid_add_pics, 8);
        viewsWithIds.put(R.id.et_price, 9);
        viewsWithIds.put(R.id.sb_stock, 10);
        viewsWithIds.put(R.id.et_stock_input, 11);
        viewsWithIds.put(R.id.et_stock, 12);
        viewsWithIds.put(R.id.sb_signature, 13);
        viewsWithIds.put(R.id.et_nuit, 14);
        viewsWithIds.put(R.id.et_minNum, 15);
        viewsWithIds.put(R.id.et_desc, 16);
    }

    public FragmentMenuAddBinding(DataBindingComponent bindingComponent, View root) {
        // Three is the number of observed local fields the base class reserves; onFieldChange
        // reports no change for any of them.
        super(bindingComponent, root, 3);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 17, includes, viewsWithIds);
        this.descEdit = (EditText) bindings[16];
        this.minNumEdit = (EditText) bindings[15];
        this.nameEdit = (EditText) bindings[5];
        this.nuitEdit = (EditText) bindings[14];
        this.priceEdit = (EditText) bindings[9];
        this.stockEdit = (EditText) bindings[12];
        this.stockInputLayout = (TextInputLayout) bindings[11];
        this.gridAddPics = (VGridView4SV) bindings[8];
        this.image = (ImageView) bindings[4];
        this.layoutBottomSavencancel = (LayoutBottomSavencancelBinding) bindings[3];
        // Each included binding is registered as a child right after it is read from its slot, for
        // all three includes.
        setContainedBinding(this.layoutBottomSavencancel);
        this.layoutBottomSave = (LayoutBottomSaveBinding) bindings[2];
        setContainedBinding(this.layoutBottomSave);
        this.appToolbar = (AppToolbarBinding) bindings[1];
        setContainedBinding(this.appToolbar);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.typeLayout = (RelativeLayout) bindings[6];
        this.signatureSwitch = (SwitchCompat) bindings[13];
        this.stockSwitch = (SwitchCompat) bindings[10];
        this.typeText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentMenuAddBinding bind(View view,DataBindingComponent bindingComponent) {
        if (!"layout/fragment_menu_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMenuAddBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The includes are rebound in a fixed order after this object's flag is reset. Adding a
        // fourth include needs a matching line here, in hasPendingBindings and in invalidateAll.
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
        // The || stops at the first include that reports pending work, so the later includes are
        // not asked once one answers true.
        if (this.appToolbar.hasPendingBindings() || this.layoutBottomSave.hasPendingBindings() || this.layoutBottomSavencancel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the only flag this object sets; each included binding keeps its own flags,
            // which the three calls below reset.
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
    public boolean setVariable(int variableId, Object variable) {
        // The method returns false for every id, so setting any variable on this binding reports
        // that the variable was not used.
        return false;
    }
}
