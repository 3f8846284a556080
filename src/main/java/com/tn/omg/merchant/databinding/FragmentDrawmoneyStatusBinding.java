/*
 * Binds the views of the layout tagged "layout/fragment_drawmoney_status_0". bind() checks that
 * tag, then the constructor has the data binding library walk the view tree into 17 slots and
 * casts each into a field. Among them are three status icons, two views between them and three
 * status text and time pairs. The included app_toolbar binding is reached by invalidateAll(),
 * hasPendingBindings() and executeBindings() after each handles this object's mDirtyFlags under a
 * lock on this.
 */
package com.tn.omg.merchant.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class FragmentDrawmoneyStatusBinding extends android.databinding.ViewDataBinding {

    /**
     * 17 slots: 0 is the root, 1 the content view that holds the include, 2 the toolbar's binding
     * and 3 to 16 the views in VIEWS_WITH_IDS. mapBindings must be given the same count.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
            new android.databinding.ViewDataBinding.IncludedLayouts(17);
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The include's parent is slot 1, not the root, so the toolbar's binding lands in slot 2
        // and the constructor casts bindings[2].
        INCLUDES.setIncludes(1, new String[]{"app_toolbar"},
                new int[]{2}, new int[]{R.layout.app_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_bank, 3);
        VIEWS_WITH_IDS.put(R.id.tv_account, 4);
        VIEWS_WITH_IDS.put(R.id.ll_parent, 5);
        VIEWS_WITH_IDS.put(R.id.img_status01, 6);
        VIEWS_WITH_IDS.put(R.id.view_status01, 7);
        VIEWS_WITH_IDS.put(R.id.img_status02, 8);
        VIEWS_WITH_IDS.put(R.id.view_status02, 9);
        VIEWS_WITH_IDS.put(R.id.img_status03, 10);
        VIEWS_WITH_IDS.put(R.id.tv_status01, 11);
        VIEWS_WITH_IDS.put(R.id.tv_status01_time, 12);
        VIEWS_WITH_IDS.put(R.id.tv_status02, 13);
        VIEWS_WITH_IDS.put(R.id.tv_status02_time, 14);
        VIEWS_WITH_IDS.put(R.id.tv_status03, 15);
        VIEWS_WITH_IDS.put(R.id.tv_status03_time, 16);
    }

    public final ImageView imgStatus01;
    public final ImageView imgStatus02;
    public final ImageView imgStatus03;
    public final AppToolbarBinding appToolbar;
    public final LinearLayout llParent;
    public final TextView tvAccount;
    public final TextView tvBank;
    public final TextView tvStatus01;
    public final TextView tvStatus01Time;
    public final TextView tvStatus02;
    public final TextView tvStatus02Time;
    public final TextView tvStatus03;
    public final TextView tvStatus03Time;
    public final View viewStatus01;
    public final View viewStatus02;
    private final CoordinatorLayout rootLayout;
    private final LinearLayout contentLayout;
    /**
     * Every bit is set until the constructor's invalidateAll() stores 0x2. Either way
     * hasPendingBindings() sees nonzero until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentDrawmoneyStatusBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Each cast below reads the slot that INCLUDES or VIEWS_WITH_IDS assigns; for example,
        // tv_bank at 3 becomes tvBank.
        final Object[] bindings = mapBindings(bindingComponent, view, 17, INCLUDES, VIEWS_WITH_IDS);
        this.imgStatus01 = (ImageView) bindings[6];
        this.imgStatus02 = (ImageView) bindings[8];
        this.imgStatus03 = (ImageView) bindings[10];
        this.appToolbar = (AppToolbarBinding) bindings[2];
        setContainedBinding(this.appToolbar);
        this.llParent = (LinearLayout) bindings[5];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // The root's and content view's tags are cleared after mapBindings has read them.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.tvAccount = (TextView) bindings[4];
        this.tvBank = (TextView) bindings[3];
        this.tvStatus01 = (TextView) bindings[11];
        this.tvStatus01Time = (TextView) bindings[12];
        this.tvStatus02 = (TextView) bindings[13];
        this.tvStatus02Time = (TextView) bindings[14];
        this.tvStatus03 = (TextView) bindings[15];
        this.tvStatus03Time = (TextView) bindings[16];
        this.viewStatus01 = (View) bindings[7];
        this.viewStatus02 = (View) bindings[9];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }

    public static FragmentDrawmoneyStatusBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag throws as well, since equals on the literal returns false for null.
        if (!"layout/fragment_drawmoney_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDrawmoneyStatusBinding(bindingComponent, view);
    }

    // Clears the dirty flags, then runs the included toolbar's bindings.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.appToolbar);
    }

    // True while this layout or the included toolbar still has work pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated after this object's flags are set and before requestRebind()
        // schedules the pass that runs executeBindings().
        appToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call reports false and stores nothing.
        return false;
    }
}
