/*
 * Binds the imagepicker_fragment_image_browse layout: a CoordinatorLayout root holding the app's
 * VViewPager and a TextView. The constructor maps the view tree once into a three-slot array,
 * stores the entries in fields and marks the binding dirty. mDirtyFlags, guarded by this object's
 * lock, is set by invalidateAll(), checked by hasPendingBindings() and cleared by
 * executeBindings(). Nothing is included, and there are no variables or observed fields.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.view.VViewPager;

public class ImagepickerFragmentImageBrowseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include, so mapBindings receives null.
        sIncludes = null;
        // The pager and the text view fill slots 1 and 2; the root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.textView, 2);
    }
    /**
     * Private, so callers reach only the pager and the text view.
     */
    private final CoordinatorLayout rootCoordinator;
    public final TextView textView;
    public final VViewPager viewPager;

    private long mDirtyFlags = -1L;

    public ImagepickerFragmentImageBrowseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root and the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootCoordinator = (CoordinatorLayout) bindings[0];
        // Clears the root's marker tag now that the root is held here.
        this.rootCoordinator.setTag(null);
        this.textView = (TextView) bindings[2];
        // The view with id viewPager must be a VViewPager in the layout, or this cast fails.
        this.viewPager = (VViewPager) bindings[1];
        // Records this binding on the root view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // The flags start at -1, so hasPendingBindings() is true until executeBindings() first runs.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets the flags under the lock, then requests a pass.
            mDirtyFlags = 1;
        }
        requestRebind();
}
    public static ImagepickerFragmentImageBrowseBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this exact marker tag makes bind() throw.
        if (!"layout/imagepicker_fragment_image_browse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImagepickerFragmentImageBrowseBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        // Clears the flags under the lock; there is no bound expression to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables exist, so every id is refused.
        return false;
    }
}
