/*
 * Gives direct references to the views of a list screen: a ListView and an included toolbar that
 * has its own binding. bind checks the root's tag before construction. The constructor then
 * resolves every view in one walk of the tree and invalidates at once. Each later rebind pass only
 * clears this object's flag and forwards the work to the toolbar, because setVariable and
 * onFieldChange accept nothing.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tn.omg.merchant.R;

public class FragmentListviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    public final AppToolbarBinding appToolbar;
    public final ListView listView;
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout linearLayout;

    static {
        // Four slots in all: 0 is the CoordinatorLayout root, 1 the LinearLayout that holds the
        // include, 2 the app_toolbar binding and 3 the ListView. The include entry places the
        // toolbar layout inside view 1 and its binding in slot 2.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(1, new String[]{"app_toolbar"}, new int[]{2}, new int[]{R.layout.app_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.listView, 3);
    }

    public FragmentListviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // -1 sets every bit, but invalidateAll at the end of the constructor replaces it with 2
        // before any bind pass runs.
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.appToolbar = (AppToolbarBinding) bindings[2];
        setContainedBinding(this.appToolbar);
        this.listView = (ListView) bindings[3];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentListviewBinding bind(View view,DataBindingComponent bindingComponent) {
        if (!"layout/fragment_listview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentListviewBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.appToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar update on its own keeps this binding pending, even after its own flag
        // has been cleared.
        if (this.appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.appToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
