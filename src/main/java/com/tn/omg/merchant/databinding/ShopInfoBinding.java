/*
 * Binds the fragment_shop_info layout: an image, name, contact and address edit fields, a map
 * view, a button, and the included toolbar binding. mapBindings fills eight slots that the
 * constructor casts into public fields. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the object's lock and forward each step to the toolbar binding. bind()
 * guards construction with the layout's marker tag.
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

import com.amap.api.maps2d.MapView;
import com.tn.omg.merchant.R;

public class ShopInfoBinding extends ViewDataBinding {
    /**
     * Eight slots: the root, the toolbar binding, then the six views below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root includes app_toolbar, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"app_toolbar"}, new int[]{1}, new int[]{R.layout.app_toolbar});
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_contact, 4);
        sViewsWithIds.put(R.id.et_address, 5);
        // The view with id map is placed in slot 6.
        sViewsWithIds.put(R.id.map, 6);
        sViewsWithIds.put(R.id.button, 7);
    }

    public final Button button;
    public final EditText etAddress;
    public final EditText etContact;
    public final EditText etName;
    public final ImageView image;
    public final MapView map;
    public final AppToolbarBinding toolbar;
    /**
     * -1 makes the binding dirty from the start.
     */
    private long mDirtyFlags = -1;
    private final CoordinatorLayout rootLayout;

    public ShopInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills all eight slots before the casts run.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        this.button = (Button) bindings[7];
        this.etAddress = (EditText) bindings[5];
        this.etContact = (EditText) bindings[4];
        this.etName = (EditText) bindings[3];
        this.image = (ImageView) bindings[2];
        this.toolbar = (AppToolbarBinding) bindings[1];
        // Registers the toolbar binding under this one.
        setContainedBinding(toolbar);
        // Cast to the map library's MapView; this class only holds the reference.
        this.map = (MapView) bindings[6];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Once the marker tag is cleared, bind() can no longer succeed on this view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Triggers the first rebind request.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Stores 2, which stays nonzero until executeBindings runs.
            mDirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            currentDirtyFlags = mDirtyFlags;
            // Zeroed in the same lock as the read, so no invalidation is lost.
            mDirtyFlags = 0;
        }
        // Executes the toolbar binding as part of this pass.
        executeBindingsOn(toolbar);
    }

    // The layout declares no variables and observes no fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static ShopInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or absent tag throws RuntimeException.
        if (!"layout/fragment_shop_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopInfoBinding(bindingComponent, view);
    }
}
