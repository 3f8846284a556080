/*
 * Binds the views of the layout tagged "layout/fragment_income_info_0". bind() checks that tag,
 * then the constructor has the data binding library walk the view tree into 16 slots and casts
 * each into a field. Most are text views for name, prices, order number, times and count, plus a
 * RecyclerView. The included app_toolbar binding is reached from invalidateAll(),
 * hasPendingBindings() and executeBindings() after each handles this object's mDirtyFlags under a
 * lock on this.
 */
package com.tn.omg.merchant.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class FragmentIncomeInfoBinding extends android.databinding.ViewDataBinding {

    /**
     * 16 slots: 0 is the root that holds the include, 1 the toolbar's binding and 2 to 15 the
     * views in VIEWS_WITH_IDS. mapBindings must be given the same count.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
            new android.databinding.ViewDataBinding.IncludedLayouts(16);
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The include's parent is slot 0, so the toolbar's binding takes slot 1, which the
        // constructor casts to AppToolbarBinding.
        INCLUDES.setIncludes(0, new String[]{"app_toolbar"},
                new int[]{1}, new int[]{R.layout.app_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ll_parent, 2);
        VIEWS_WITH_IDS.put(R.id.tv_name, 3);
        VIEWS_WITH_IDS.put(R.id.tv_goto, 4);
        VIEWS_WITH_IDS.put(R.id.tv_totalPrice, 5);
        VIEWS_WITH_IDS.put(R.id.ll_unFavorableAmount, 6);
        VIEWS_WITH_IDS.put(R.id.tv_unFavorableAmount, 7);
        VIEWS_WITH_IDS.put(R.id.tv_royaltyMoney, 8);
        VIEWS_WITH_IDS.put(R.id.tv_price, 9);
        VIEWS_WITH_IDS.put(R.id.tv_text1, 10);
        VIEWS_WITH_IDS.put(R.id.tv_orderNo, 11);
        VIEWS_WITH_IDS.put(R.id.tv_time, 12);
        VIEWS_WITH_IDS.put(R.id.tv_time2, 13);
        VIEWS_WITH_IDS.put(R.id.tv_num, 14);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 15);
    }

    public final AppToolbarBinding appToolbar;
    public final LinearLayout llParent;
    public final LinearLayout llUnfavorableAmount;
    public final RecyclerView recyclerView;
    public final TextView tvGoto;
    public final TextView tvName;
    public final TextView tvNum;
    public final TextView tvOrderNo;
    public final TextView tvPrice;
    public final TextView tvRoyaltyMoney;
    public final TextView tvText1;
    public final TextView tvTime;
    public final TextView tvTime2;
    public final TextView tvTotalPrice;
    public final TextView tvUnFavorableAmount;
    private final CoordinatorLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll() stores 0x2, so hasPendingBindings()
     * is true from the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentIncomeInfoBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Casts read the slots assigned above; for example, ll_unFavorableAmount at 6 becomes
        // llUnfavorableAmount. Moving a slot in one place without the other casts the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, view, 16, INCLUDES, VIEWS_WITH_IDS);
        this.appToolbar = (AppToolbarBinding) bindings[1];
        setContainedBinding(this.appToolbar);
        this.llParent = (LinearLayout) bindings[2];
        this.llUnfavorableAmount = (LinearLayout) bindings[6];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read it.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[15];
        this.tvGoto = (TextView) bindings[4];
        this.tvName = (TextView) bindings[3];
        this.tvNum = (TextView) bindings[14];
        this.tvOrderNo = (TextView) bindings[11];
        this.tvPrice = (TextView) bindings[9];
        this.tvRoyaltyMoney = (TextView) bindings[8];
        this.tvText1 = (TextView) bindings[10];
        this.tvTime = (TextView) bindings[12];
        this.tvTime2 = (TextView) bindings[13];
        this.tvTotalPrice = (TextView) bindings[5];
        this.tvUnFavorableAmount = (TextView) bindings[7];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }

    public static FragmentIncomeInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag also throws, since equals on the literal returns false for null.
        if (!"layout/fragment_income_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentIncomeInfoBinding(bindingComponent, view);
    }

    // Clears the dirty flags, then runs the included toolbar's bindings.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed in the same locked block that read it, so a concurrent invalidateAll() lands
            // wholly before or after.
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
        // Checked after the lock on this is released, so no call into the toolbar happens while
        // this binding is locked.
        if (appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings() true until executeBindings() zeroes it.
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated after this object's flags are set and before requestRebind()
        // schedules the next binding pass.
        appToolbar.invalidateAll();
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
