/*
 * Binds the fragment_setting layout to a settings list, a logout text view and the included
 * toolbar binding. Unlike most of its siblings, the toolbar include here sits inside a
 * LinearLayout at slot 1 instead of directly under the root. The constructor maps once, casts, and
 * then clears the tags of both container layouts. Dirty tracking through mDirtyFlags and the
 * forwarding to the toolbar binding follow the same locked set, read and clear cycle as the other
 * bindings.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class SettingBinding extends ViewDataBinding {
    /**
     * Five slots: root 0, content LinearLayout 1, toolbar binding 2, listView 3 and tv_logout 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include belongs to the view at index 1, not to the root, so the toolbar binding
        // takes slot 2.
        sIncludes.setIncludes(1, new String[]{"app_toolbar"}, new int[]{2}, new int[]{R.layout.app_toolbar});
        sViewsWithIds.put(R.id.listView, 3);
        sViewsWithIds.put(R.id.tv_logout, 4);
    }

    public final ListView listView;
    public final AppToolbarBinding toolbar;
    public final TextView tvLogout;
    private long mDirtyFlags = -1;
    private final CoordinatorLayout rootLayout;
    /**
     * Slot 1 of the array; in this class it is only used to clear its tag.
     */
    private final LinearLayout contentLayout;

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.toolbar = (AppToolbarBinding) bindings[2];
        // Makes the toolbar binding a child of this one.
        setContainedBinding(toolbar);
        this.listView = (ListView) bindings[3];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        // Like the root's tag, the content layout's tag is cleared after mapping.
        this.contentLayout.setTag(null);
        this.tvLogout = (TextView) bindings[4];

        setRootTag(root);
        // Requests the first pass with everything marked dirty.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means work is pending.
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
        // Also reports true while the toolbar binding has pending work.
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
            // Reads and clears the flags together under the lock.
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending bindings.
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

    public static SettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view not tagged with this layout's marker.
        if (!"layout/fragment_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingBinding(bindingComponent, view);
    }
}
