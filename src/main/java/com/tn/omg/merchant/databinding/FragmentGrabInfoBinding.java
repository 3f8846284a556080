/*
 * Binds the views of the layout tagged "layout/fragment_grabinfo_0". bind() checks that tag, then
 * the constructor has the data binding library walk the view tree into 25 slots and casts each
 * into a field. These cover name, phone, time and price texts, a validation result row, a code
 * row, an address block, goods detail lists and a "more" row. The included app_toolbar binding is
 * reached from invalidateAll(), hasPendingBindings() and executeBindings() after each handles this
 * object's mDirtyFlags under a lock on this.
 */
package com.tn.omg.merchant.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class FragmentGrabInfoBinding extends android.databinding.ViewDataBinding {

    /**
     * 25 slots: 0 is the root that holds the include, 1 the toolbar's binding and 2 to 24 the
     * views in VIEWS_WITH_IDS. mapBindings must be given the same count.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
            new android.databinding.ViewDataBinding.IncludedLayouts(25);
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The include's parent is the root at slot 0, so its binding takes slot 1, the index the
        // constructor casts to AppToolbarBinding.
        INCLUDES.setIncludes(0, new String[]{"app_toolbar"},
                new int[]{1}, new int[]{R.layout.app_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ll_parent, 2);
        VIEWS_WITH_IDS.put(R.id.tv_name, 3);
        VIEWS_WITH_IDS.put(R.id.tv_image, 4);
        VIEWS_WITH_IDS.put(R.id.tv_nickName, 5);
        VIEWS_WITH_IDS.put(R.id.tv_phone, 6);
        VIEWS_WITH_IDS.put(R.id.tv_time, 7);
        VIEWS_WITH_IDS.put(R.id.tv_currentPrize, 8);
        VIEWS_WITH_IDS.put(R.id.tv_price, 9);
        VIEWS_WITH_IDS.put(R.id.ll_validateresult, 10);
        VIEWS_WITH_IDS.put(R.id.img_validateresult, 11);
        VIEWS_WITH_IDS.put(R.id.tv_validateresult, 12);
        VIEWS_WITH_IDS.put(R.id.rl_code, 13);
        VIEWS_WITH_IDS.put(R.id.tv_code, 14);
        VIEWS_WITH_IDS.put(R.id.ll_address, 15);
        VIEWS_WITH_IDS.put(R.id.address_person_txt, 16);
        VIEWS_WITH_IDS.put(R.id.address_phone_txt, 17);
        VIEWS_WITH_IDS.put(R.id.address_address_txt, 18);
        VIEWS_WITH_IDS.put(R.id.ll_goodsDetails, 19);
        VIEWS_WITH_IDS.put(R.id.ll_goodsDetails_common, 20);
        VIEWS_WITH_IDS.put(R.id.recyclerDetails, 21);
        VIEWS_WITH_IDS.put(R.id.llMore, 22);
        VIEWS_WITH_IDS.put(R.id.tvMore, 23);
        VIEWS_WITH_IDS.put(R.id.ivMore, 24);
    }

    public final TextView tvAddressAddress;
    public final TextView tvAddressPerson;
    public final TextView tvAddressPhone;
    public final ImageView ivValidateResult;
    public final AppToolbarBinding appToolbar;
    public final ImageView ivMore;
    public final LinearLayout llAddress;
    public final LinearLayout llGoodsDetails;
    public final LinearLayout llGoodsDetailsCommon;
    public final LinearLayout llMore;
    public final LinearLayout llParent;
    public final LinearLayout llValidateResult;
    public final RecyclerView recyclerDetails;
    public final RelativeLayout rlCode;
    public final TextView tvCode;
    public final TextView tvCurrentPrize;
    public final ImageView ivImage;
    public final TextView tvMore;
    public final TextView tvName;
    public final TextView tvNickName;
    public final TextView tvPhone;
    public final TextView tvPrice;
    public final TextView tvTime;
    public final TextView tvValidateResult;
    private final CoordinatorLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll() stores 0x2, so hasPendingBindings()
     * is true from the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentGrabInfoBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Casts read the slots assigned above; for example, address_person_txt at 16 becomes
        // tvAddressPerson and recyclerDetails at 21 the RecyclerView. A slot moved in one place
        // must move in the other, or a cast gets the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, view, 25, INCLUDES, VIEWS_WITH_IDS);
        this.tvAddressAddress = (TextView) bindings[18];
        this.tvAddressPerson = (TextView) bindings[16];
        this.tvAddressPhone = (TextView) bindings[17];
        this.ivValidateResult = (ImageView) bindings[11];
        this.appToolbar = (AppToolbarBinding) bindings[1];
        setContainedBinding(this.appToolbar);
        this.ivMore = (ImageView) bindings[24];
        this.llAddress = (LinearLayout) bindings[15];
        this.llGoodsDetails = (LinearLayout) bindings[19];
        this.llGoodsDetailsCommon = (LinearLayout) bindings[20];
        this.llMore = (LinearLayout) bindings[22];
        this.llParent = (LinearLayout) bindings[2];
        this.llValidateResult = (LinearLayout) bindings[10];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read it.
        this.rootLayout.setTag(null);
        this.recyclerDetails = (RecyclerView) bindings[21];
        this.rlCode = (RelativeLayout) bindings[13];
        this.tvCode = (TextView) bindings[14];
        this.tvCurrentPrize = (TextView) bindings[8];
        this.ivImage = (ImageView) bindings[4];
        this.tvMore = (TextView) bindings[23];
        this.tvName = (TextView) bindings[3];
        this.tvNickName = (TextView) bindings[5];
        this.tvPhone = (TextView) bindings[6];
        this.tvPrice = (TextView) bindings[9];
        this.tvTime = (TextView) bindings[7];
        this.tvValidateResult = (TextView) bindings[12];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }

    public static FragmentGrabInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag also throws, since equals on the literal returns false for null.
        if (!"layout/fragment_grabinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGrabInfoBinding(bindingComponent, view);
    }

    // Clears the dirty flags, then runs the included toolbar's bindings.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing happen in one locked block, so a concurrent invalidateAll(),
            // which writes under the same lock, lands either before both steps or after them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs once the flags are zero, so an invalidateAll() arriving while the toolbar binds
        // sets them again rather than being lost.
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
            // The flags are set before the toolbar is invalidated, so hasPendingBindings() already
            // reports pending work while the toolbar updates.
            mDirtyFlags = 0x2L;
        }
        appToolbar.invalidateAll();
        // Schedules the pass that will call executeBindings().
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
