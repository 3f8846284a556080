/*
 * Gives typed references to a menu-type list view: an auto-loading RecyclerView, an "add type" row
 * and a text view under a LinearLayout root. There are no includes, variables or observed fields.
 * The constructor resolves four slots and invalidates, and each rebind pass only clears the flag.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;

public class FragmentMenuTypeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    public final LinearLayout addTypeLayout;
    private final LinearLayout rootLayout;
    public final AutoLoadRecyclerView recyclerView;
    public final TextView menuTypeText;

    static {
        // Slots 1 to 3 come from these ids; slot 0 is the root LinearLayout. That gives the four
        // slots passed to mapBindings below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recy, 1);
        viewsWithIds.put(R.id.ll_addType, 2);
        viewsWithIds.put(R.id.tv_menu_type, 3);
    }

    public FragmentMenuTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.addTypeLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once it has been resolved; setRootTag below then ties this
        // binding to the root.
        this.rootLayout.setTag(null);
        this.recyclerView = (AutoLoadRecyclerView) bindings[1];
        this.menuTypeText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentMenuTypeBinding bind(View view,DataBindingComponent bindingComponent) {
        if ("layout/fragment_menu_type_0".equals(view.getTag())) {
            return new FragmentMenuTypeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Nothing is pushed into the views, because no variables exist; clearing the flag is
            // what makes hasPendingBindings return false afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag and schedules a pass; with no children, nothing else needs
            // invalidating.
            this.dirtyFlags = 1;
        }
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
