/*
 * Binds the views of the layout tagged "layout/fragment_drawrecordinfo_0". bind() checks that tag,
 * then the constructor has the data binding library walk the view tree into 19 slots and casts
 * each into a field. Among them are a title, a RelativeLayout entry row, three status icons and
 * three status text and time pairs. Its included app_toolbar binding is reached from
 * invalidateAll(), hasPendingBindings() and executeBindings() after each one handles this object's
 * mDirtyFlags under a lock on this.
 */
package com.tn.omg.merchant.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class FragmentDrawrecordInfoBinding extends android.databinding.ViewDataBinding {

    /**
     * 19 slots: 0 is the root, 1 the content view holding the include, 2 the toolbar's binding and
     * 3 to 18 the views in VIEWS_WITH_IDS. The count given to mapBindings must be the same.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
            new android.databinding.ViewDataBinding.IncludedLayouts(19);
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The include's parent is slot 1, so the toolbar's binding takes slot 2, the index the
        // constructor casts to AppToolbarBinding.
        INCLUDES.setIncludes(1, new String[]{"app_toolbar"},
                new int[]{2}, new int[]{R.layout.app_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_bank, 3);
        VIEWS_WITH_IDS.put(R.id.ll_enter, 4);
        VIEWS_WITH_IDS.put(R.id.tv_account, 5);
        VIEWS_WITH_IDS.put(R.id.tv_title, 6);
        VIEWS_WITH_IDS.put(R.id.ll_parent, 7);
        VIEWS_WITH_IDS.put(R.id.img_status01, 8);
        VIEWS_WITH_IDS.put(R.id.view_status01, 9);
        VIEWS_WITH_IDS.put(R.id.img_status02, 10);
        VIEWS_WITH_IDS.put(R.id.view_status02, 11);
        VIEWS_WITH_IDS.put(R.id.img_status03, 12);
        VIEWS_WITH_IDS.put(R.id.tv_status01, 13);
        VIEWS_WITH_IDS.put(R.id.tv_status01_time, 14);
        VIEWS_WITH_IDS.put(R.id.tv_status02, 15);
        VIEWS_WITH_IDS.put(R.id.tv_status02_time, 16);
        VIEWS_WITH_IDS.put(R.id.tv_status03, 17);
        VIEWS_WITH_IDS.put(R.id.tv_status03_time, 18);
    }

    public final ImageView imgStatus01;
    public final ImageView imgStatus02;
    public final ImageView imgStatus03;
    public final AppToolbarBinding appToolbar;
    public final RelativeLayout llEnter;
    public final LinearLayout llParent;
    public final TextView tvAccount;
    public final TextView tvBank;
    public final TextView tvStatus01;
    public final TextView tvStatus01Time;
    public final TextView tvStatus02;
    public final TextView tvStatus02Time;
    public final TextView tvStatus03;
    public final TextView tvStatus03Time;
    public final TextView tvTitle;
    public final View viewStatus01;
    public final View viewStatus02;
    private final CoordinatorLayout rootLayout;
    private final LinearLayout contentLayout;
    /**
     * Every bit is set so hasPendingBindings() is true before the first executeBindings(). The
     * constructor's invalidateAll() then stores 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentDrawrecordInfoBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Casts read the slots assigned above; for example, ll_enter at 4 becomes llEnter and
        // tv_title at 6 becomes tvTitle. A slot changed in one place must change in the other.
        final Object[] bindings = mapBindings(bindingComponent, view, 19, INCLUDES, VIEWS_WITH_IDS);
        this.imgStatus01 = (ImageView) bindings[8];
        this.imgStatus02 = (ImageView) bindings[10];
        this.imgStatus03 = (ImageView) bindings[12];
        this.appToolbar = (AppToolbarBinding) bindings[2];
        setContainedBinding(this.appToolbar);
        this.llEnter = (RelativeLayout) bindings[4];
        this.llParent = (LinearLayout) bindings[7];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Tags on the root and content view are cleared once mapBindings has read them.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.tvAccount = (TextView) bindings[5];
        this.tvBank = (TextView) bindings[3];
        this.tvStatus01 = (TextView) bindings[13];
        this.tvStatus01Time = (TextView) bindings[14];
        this.tvStatus02 = (TextView) bindings[15];
        this.tvStatus02Time = (TextView) bindings[16];
        this.tvStatus03 = (TextView) bindings[17];
        this.tvStatus03Time = (TextView) bindings[18];
        this.tvTitle = (TextView) bindings[6];
        this.viewStatus01 = (View) bindings[9];
        this.viewStatus02 = (View) bindings[11];
        setRootTag(view);
        invalidateAll();
    }

    public static FragmentDrawrecordInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag also throws, since equals on the literal returns false for null.
        if (!"layout/fragment_drawrecordinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDrawrecordInfoBinding(bindingComponent, view);
    }

    // Clears the dirty flags, then runs the included toolbar's bindings.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This runs after the flags were zeroed, so an invalidateAll() made while the toolbar
        // binds sets them again instead of being wiped.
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
        // The toolbar is asked after the lock on this is released, so no call into the toolbar
        // happens while this binding is locked.
        if (appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings() only tests for nonzero, so this value keeps it true until the
            // next executeBindings() clears it.
            mDirtyFlags = 0x2L;
        }
        appToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change report returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is rejected with false.
        return false;
    }
}
