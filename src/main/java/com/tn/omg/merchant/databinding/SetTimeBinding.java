/*
 * Binds the fragment_settime layout, exposing the start-time and end-time rows, their arrow icons
 * and text views, a button, and the included toolbar binding. One mapBindings call fills a 10-slot
 * array that the constructor casts into fields. invalidateAll, hasPendingBindings and
 * executeBindings share the mDirtyFlags state under the object's lock, and each of them also acts
 * on the toolbar binding. bind() rejects views that lack this layout's marker tag.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class SetTimeBinding extends ViewDataBinding {
    /**
     * Ten slots: 0 for the root, 1 for the toolbar binding, and 2 through 9 for the ids below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // app_toolbar is included under the root, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"app_toolbar"}, new int[]{1}, new int[]{R.layout.app_toolbar});
        // The constructor reads these numbers back: tv_startTime is registered at 5 and becomes
        // tvStartTime through bindings[5].
        sViewsWithIds.put(R.id.start_time, 2);
        sViewsWithIds.put(R.id.tv_key, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
        sViewsWithIds.put(R.id.tv_startTime, 5);
        sViewsWithIds.put(R.id.end_time, 6);
        sViewsWithIds.put(R.id.iv_arrow2, 7);
        sViewsWithIds.put(R.id.tv_endTime, 8);
        sViewsWithIds.put(R.id.button, 9);
    }

    public final Button button;
    public final RelativeLayout endTime;
    public final ImageView ivArrow;
    public final ImageView ivArrow2;
    public final RelativeLayout startTime;
    public final AppToolbarBinding toolbar;
    public final TextView tvEndTime;
    public final TextView tvKey;
    public final TextView tvStartTime;
    /**
     * Starts nonzero, so the binding counts as dirty from construction.
     */
    private long mDirtyFlags = -1;
    private final CoordinatorLayout rootLayout;

    public SetTimeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Must complete before the field assignments that follow it.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);

        this.button = (Button) bindings[9];
        this.endTime = (RelativeLayout) bindings[6];
        this.toolbar = (AppToolbarBinding) bindings[1];
        // Links the toolbar binding to this one as its container.
        setContainedBinding(toolbar);
        this.ivArrow = (ImageView) bindings[4];
        this.ivArrow2 = (ImageView) bindings[7];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the root's marker tag, so bind() on this view would now throw.
        this.rootLayout.setTag(null);
        this.startTime = (RelativeLayout) bindings[2];
        this.tvEndTime = (TextView) bindings[8];
        this.tvKey = (TextView) bindings[3];
        this.tvStartTime = (TextView) bindings[5];

        setRootTag(root);
        // Ensures that a first pass is requested.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Stores 2; hasPendingBindings returns true until executeBindings stores 0.
            mDirtyFlags = 2;
        }
        // Invalidates the toolbar as well, so that both refresh on the next pass.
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
        // After this binding's own flags are clear, pending work in the toolbar still keeps the
        // result true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            // Resets the flags inside the lock so that an invalidation arriving mid-pass is kept.
            currentDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Carries out the toolbar binding's pass.
        executeBindingsOn(toolbar);
    }

    // The layout declares no variables and observes no fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is ever accepted.
        return false;
    }

    public static SetTimeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry exactly this tag; otherwise the method throws before any
        // construction happens.
        if (!"layout/fragment_settime_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SetTimeBinding(bindingComponent, view);
    }
}
