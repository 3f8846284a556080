/*
 * Binds the QR code fragment layout: an included toolbar, an image view and a container, all under
 * a CoordinatorLayout root. The constructor maps four slots through the include table and id map,
 * wires the toolbar in as a contained binding and calls invalidateAll. The flag methods share
 * dirtyFlags under the object's lock and also forward invalidation, execution and the pending
 * check to the toolbar binding.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tn.omg.merchant.R;

/**
 * @describe 二维码
 */
public class QrCodeBinding extends ViewDataBinding {

    public final CoordinatorLayout rootLayout;
    public final AppToolbarBinding appToolbar;
    public final ImageView imageView;
    public final LinearLayout swipeRefresh;
    private long dirtyFlags = 0xffffffffffffffffL;

    public QrCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots: the root at 0, the toolbar at 1, R.id.swipeRefreshLayout at 2 and
        // R.id.imageView at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.appToolbar = (AppToolbarBinding) bindings[1];
        // Routes the toolbar's rebind requests through this binding.
        this.setContainedBinding(this.appToolbar);
        // Slot 2 comes from R.id.swipeRefreshLayout and is cast to LinearLayout, so the view with
        // that id in this layout must be a LinearLayout.
        this.swipeRefresh = (LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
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

    public static QrCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of the fragment_qrcode layout carries this marker tag; anything else
        // throws.
        if (!"layout/fragment_qrcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QrCodeBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step keeps a concurrent invalidateAll from
        // being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        this.executeBindingsOn(this.appToolbar);
        // batch finished
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending work here.
        if (this.appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well keeps both reporting pending work until the next
        // executeBindings.
        this.appToolbar.invalidateAll();
        requestRebind();// base class
    }

    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside the root at slot 0 and its app_toolbar binding fills slot 1.
        sIncludes.setIncludes(
                0,
                new String[]{"app_toolbar"},
                new int[]{1},
                new int[]{R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.imageView, 3);
    }
}
