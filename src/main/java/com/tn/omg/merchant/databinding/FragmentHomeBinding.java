/*
 * Binds the views of the layout tagged "layout/fragment_home_0". bind() checks that tag, then the
 * constructor has the data binding library walk the view tree into 34 slots and casts each into a
 * field. These are a swipe-refresh container, a round head image, name, status, money and time
 * texts, four button rows, eleven entry rows and ten icon images. The included app_toolbar binding
 * is reached from invalidateAll(), hasPendingBindings() and executeBindings() after each handles
 * this object's mDirtyFlags under a lock on this.
 */
package com.tn.omg.merchant.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentHomeBinding extends android.databinding.ViewDataBinding {

    /**
     * 34 slots: 0 is the root that holds the include, 1 the toolbar's binding and 2 to 33 the
     * views in VIEWS_WITH_IDS. mapBindings must be given the same count.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
            new android.databinding.ViewDataBinding.IncludedLayouts(34);
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The include's parent is the root at slot 0, so its binding takes slot 1, the index the
        // constructor casts to AppToolbarBinding.
        INCLUDES.setIncludes(0, new String[]{"app_toolbar"},
                new int[]{1}, new int[]{R.layout.app_toolbar});
        // Ids map to consecutive slots from 2 up. An id added here needs the next free slot, a
        // larger count in INCLUDES and in mapBindings, and a matching cast.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.swipeRefreshLayout, 2);
        VIEWS_WITH_IDS.put(R.id.iv_head, 3);
        VIEWS_WITH_IDS.put(R.id.tv_name, 4);
        VIEWS_WITH_IDS.put(R.id.tv_name2, 5);
        VIEWS_WITH_IDS.put(R.id.tv_status, 6);
        VIEWS_WITH_IDS.put(R.id.tv_money, 7);
        VIEWS_WITH_IDS.put(R.id.home_btn_orderValidate, 8);
        VIEWS_WITH_IDS.put(R.id.home_btn_order, 9);
        VIEWS_WITH_IDS.put(R.id.home_btn_dishesManager, 10);
        VIEWS_WITH_IDS.put(R.id.home_btn_pay, 11);
        VIEWS_WITH_IDS.put(R.id.home_ll_allincome, 12);
        VIEWS_WITH_IDS.put(R.id.imageView1, 13);
        VIEWS_WITH_IDS.put(R.id.home_ll_msg, 14);
        VIEWS_WITH_IDS.put(R.id.imageView2, 15);
        VIEWS_WITH_IDS.put(R.id.home_ll_program, 16);
        VIEWS_WITH_IDS.put(R.id.imageView3, 17);
        VIEWS_WITH_IDS.put(R.id.home_ll_grab, 18);
        VIEWS_WITH_IDS.put(R.id.imageView4, 19);
        VIEWS_WITH_IDS.put(R.id.home_ll_comment, 20);
        VIEWS_WITH_IDS.put(R.id.imageView5, 21);
        VIEWS_WITH_IDS.put(R.id.home_ll_drawmoney, 22);
        VIEWS_WITH_IDS.put(R.id.imageView6, 23);
        VIEWS_WITH_IDS.put(R.id.home_ll_drawrecord, 24);
        VIEWS_WITH_IDS.put(R.id.imageView7, 25);
        VIEWS_WITH_IDS.put(R.id.tv_time, 26);
        VIEWS_WITH_IDS.put(R.id.imageView10, 27);
        VIEWS_WITH_IDS.put(R.id.home_ll_time, 28);
        VIEWS_WITH_IDS.put(R.id.imageView8, 29);
        VIEWS_WITH_IDS.put(R.id.home_ll_info, 30);
        VIEWS_WITH_IDS.put(R.id.imageView9, 31);
        VIEWS_WITH_IDS.put(R.id.home_ll_shopOrder, 32);
        VIEWS_WITH_IDS.put(R.id.home_ll_shopPay, 33);
    }

    public final LinearLayout btnDishesManager;
    public final LinearLayout btnOrder;
    public final LinearLayout btnOrderValidate;
    public final LinearLayout btnPay;
    public final RelativeLayout llAllIncome;
    public final RelativeLayout llComment;
    public final RelativeLayout llDrawmoney;
    public final RelativeLayout llDrawrecord;
    public final RelativeLayout llGrab;
    public final RelativeLayout llInfo;
    public final RelativeLayout llMsg;
    public final RelativeLayout llProgram;
    public final LinearLayout llShopOrder;
    public final LinearLayout llShopPay;
    public final RelativeLayout llTime;
    public final ImageView ivAllIncome;
    public final ImageView ivTime;
    public final ImageView ivMsg;
    public final ImageView ivProgram;
    public final ImageView ivGrab;
    public final ImageView ivComment;
    public final ImageView ivDrawmoney;
    public final ImageView ivDrawrecord;
    public final ImageView ivInfo;
    public final ImageView ivShopOrder;
    public final AppToolbarBinding appToolbar;
    public final CircleImageView ivHead;
    public final CoordinatorLayout rootLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvMoney;
    public final TextView tvName;
    public final TextView tvName2;
    public final TextView tvStatus;
    public final TextView tvTime;
    /**
     * Every bit is set until the constructor's invalidateAll() stores 0x2, so hasPendingBindings()
     * is true from the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Field names differ from some ids, so go by slot: home_btn_orderValidate at 8 becomes
        // btnOrderValidate, imageView1 at 13 becomes ivAllIncome and imageView10 at 27 becomes
        // ivTime.
        final Object[] bindings = mapBindings(bindingComponent, view, 34, INCLUDES, VIEWS_WITH_IDS);
        this.btnDishesManager = (LinearLayout) bindings[10];
        this.btnOrder = (LinearLayout) bindings[9];
        this.btnOrderValidate = (LinearLayout) bindings[8];
        this.btnPay = (LinearLayout) bindings[11];
        this.llAllIncome = (RelativeLayout) bindings[12];
        this.llComment = (RelativeLayout) bindings[20];
        this.llDrawmoney = (RelativeLayout) bindings[22];
        this.llDrawrecord = (RelativeLayout) bindings[24];
        this.llGrab = (RelativeLayout) bindings[18];
        this.llInfo = (RelativeLayout) bindings[30];
        this.llMsg = (RelativeLayout) bindings[14];
        this.llProgram = (RelativeLayout) bindings[16];
        this.llShopOrder = (LinearLayout) bindings[32];
        this.llShopPay = (LinearLayout) bindings[33];
        this.llTime = (RelativeLayout) bindings[28];
        this.ivAllIncome = (ImageView) bindings[13];
        this.ivTime = (ImageView) bindings[27];
        this.ivMsg = (ImageView) bindings[15];
        this.ivProgram = (ImageView) bindings[17];
        this.ivGrab = (ImageView) bindings[19];
        this.ivComment = (ImageView) bindings[21];
        this.ivDrawmoney = (ImageView) bindings[23];
        this.ivDrawrecord = (ImageView) bindings[25];
        this.ivInfo = (ImageView) bindings[29];
        this.ivShopOrder = (ImageView) bindings[31];
        this.appToolbar = (AppToolbarBinding) bindings[1];
        // Registers the toolbar as a child of this binding.
        setContainedBinding(this.appToolbar);
        this.ivHead = (CircleImageView) bindings[3];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read it; the root stays reachable through
        // the public rootLayout field.
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.tvMoney = (TextView) bindings[7];
        this.tvName = (TextView) bindings[4];
        this.tvName2 = (TextView) bindings[5];
        this.tvStatus = (TextView) bindings[6];
        this.tvTime = (TextView) bindings[26];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }

    public static FragmentHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag also throws, since equals on the literal returns false for null.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }

    // Clears the dirty flags, then runs the included toolbar's bindings.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing share one locked block with invalidateAll()'s write, so a
            // concurrent invalidateAll() lands either before both steps or after them.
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
            // This is set before the toolbar is invalidated. hasPendingBindings() only tests for
            // nonzero, so 0x2 keeps it true until the next executeBindings().
            mDirtyFlags = 0x2L;
        }
        appToolbar.invalidateAll();
        // Schedules the pass that will call executeBindings() and clear the flags again.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change report returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is rejected with false, and nothing is stored.
        return false;
    }
}
