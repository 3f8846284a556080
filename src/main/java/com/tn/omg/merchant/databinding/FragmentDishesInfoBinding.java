/*
 * Binds the fragment_dishes_info layout, the largest in this set. An included app_toolbar sits
 * directly in the root, next to eighteen id-bearing views: a circular logo image, a RecyclerView,
 * grouping LinearLayouts, an ImageView and a run of TextViews. The constructor maps the tree once,
 * casts each slot to its field, links the toolbar as a contained binding, and calls invalidateAll.
 * The instance lock guards mDirtyFlags, and each invalidate, pending check and execute call
 * reaches the toolbar binding as well.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentDishesInfoBinding extends android.databinding.ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The include's parent is slot 0, the root, so the toolbar takes slot 1 and the ids run from 2
    // to 19.
    sIncludes.setIncludes(0,
        new String[] {"app_toolbar"},
        new int[] {1},
        new int[] {R.layout.app_toolbar});
    // For example, R.id.image_logo maps to slot 2, which is cast to CircleImageView as logoImage,
    // and R.id.tv_remark maps to 19, which becomes remarkView.
    sViewsWithIds.put(R.id.image_logo, 2);
    sViewsWithIds.put(R.id.tv_nickName, 3);
    sViewsWithIds.put(R.id.tv_orderNo, 4);
    sViewsWithIds.put(R.id.tv_phone, 5);
    sViewsWithIds.put(R.id.tv_time, 6);
    sViewsWithIds.put(R.id.tv_mealsNum, 7);
    sViewsWithIds.put(R.id.ll_validateresult, 8);
    sViewsWithIds.put(R.id.img_validateresult, 9);
    sViewsWithIds.put(R.id.tv_validateresult, 10);
    sViewsWithIds.put(R.id.ll_code, 11);
    sViewsWithIds.put(R.id.tv_title, 12);
    sViewsWithIds.put(R.id.tv_code, 13);
    sViewsWithIds.put(R.id.tv_status, 14);
    sViewsWithIds.put(R.id.tv_time2, 15);
    sViewsWithIds.put(R.id.recyclerView, 16);
    sViewsWithIds.put(R.id.tv_price_total, 17);
    sViewsWithIds.put(R.id.tv_remark_hint, 18);
    sViewsWithIds.put(R.id.tv_remark, 19);
  }
  // views
  public final LinearLayout codeLayout;
  public final CircleImageView logoImage;
  public final RecyclerView recyclerView;
  public final TextView codeView;
  public final TextView mealsNumView;
  public final TextView nickNameView;
  public final TextView orderNoView;
  public final TextView phoneView;
  public final TextView priceTotalView;
  public final TextView remarkView;
  public final TextView statusView;
  public final TextView timeView;
  public final TextView time2View;
  public final TextView titleView;
  public final TextView validateResultView;
  public final TextView remarkHintView;
  public final AppToolbarBinding toolbar;
  public final ImageView validateResultImage;
  public final LinearLayout validateResultLayout;
  private final CoordinatorLayout coordinatorLayout;

  public FragmentDishesInfoBinding(DataBindingComponent bindingComponent, View root) {
    // The 1 is the local field count that is handed to the base class.
    super(bindingComponent, root, 1);
    // 20 is one past the highest slot, 19, and must match IncludedLayouts(20). A new id at slot 20
    // needs both raised.
    final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
    this.codeLayout = (LinearLayout) bindings[11];
    // The cast needs the layout's image_logo view to be a CircleImageView from the imported
    // circleimageview library.
    this.logoImage = (CircleImageView) bindings[2];
    // The standard RecyclerView is used here, whereas the off-shelf list layout uses the project's
    // AutoLoadRecyclerView.
    this.recyclerView = (RecyclerView) bindings[16];
    this.codeView = (TextView) bindings[13];
    this.mealsNumView = (TextView) bindings[7];
    this.nickNameView = (TextView) bindings[3];
    this.orderNoView = (TextView) bindings[4];
    this.phoneView = (TextView) bindings[5];
    this.priceTotalView = (TextView) bindings[17];
    this.remarkView = (TextView) bindings[19];
    this.statusView = (TextView) bindings[14];
    this.timeView = (TextView) bindings[6];
    this.time2View = (TextView) bindings[15];
    this.titleView = (TextView) bindings[12];
    this.validateResultView = (TextView) bindings[10];
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    // Clears the root's plain tag, which bind() checks.
    this.coordinatorLayout.setTag(null);
    this.remarkHintView = (TextView) bindings[18];
    // Assigned before setContainedBinding(this.toolbar) and before invalidateAll, which both
    // dereference it.
    this.toolbar = (AppToolbarBinding) bindings[1];
    setContainedBinding(this.toolbar);
    this.validateResultImage = (ImageView) bindings[9];
    this.validateResultLayout = (LinearLayout) bindings[8];
    // Attaches this binding to the root view so that it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the one dirty bit this binding uses.
        mDirtyFlags = 0x2L;
    }
    // Also marks the included toolbar dirty, so its views are rebound in the same pass.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar keeps this binding reported as pending.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public static FragmentDishesInfoBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a view tagged "layout/fragment_dishes_info_0" can be bound. Any other tag, or null,
    // throws.
    if (!"layout/fragment_dishes_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentDishesInfoBinding(bindingComponent, view);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are read and reset together inside the lock.
      mDirtyFlags = 0;
    }
    // Runs the contained toolbar binding's pending work.
    executeBindingsOn(toolbar);
  }
  /**
   * Starts at all ones (-1) and is set to 0x2 by the constructor.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so a change notification never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
