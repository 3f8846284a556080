/*
 * Binds the fragment_bankcard layout, which has an included app_toolbar and seven id-bearing
 * views. The constructor fills typed fields from the mapped array, registers the toolbar as a
 * contained binding, and calls invalidateAll. Dirty state lives in mDirtyFlags under the instance
 * lock. Every invalidate, pending check and execute step is passed on to the toolbar binding, so
 * the toolbar never falls out of step with its parent.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class FragmentBankcardBinding extends android.databinding.ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The include is a child of slot 0, the root. It fills slot 1 with a binding for
    // R.layout.app_toolbar, and that is the value cast to AppToolbarBinding.
    sIncludes.setIncludes(0,
        new String[] {"app_toolbar"},
        new int[] {1},
        new int[] {R.layout.app_toolbar});
    // Ids fill slots 2 to 8. For example, R.id.tv_bank_card maps to 6, which becomes bankCardView.
    sViewsWithIds.put(R.id.address_item_layout, 2);
    sViewsWithIds.put(R.id.ll_hasCard, 3);
    sViewsWithIds.put(R.id.img_bank, 4);
    sViewsWithIds.put(R.id.tv_bank_name, 5);
    sViewsWithIds.put(R.id.tv_bank_card, 6);
    sViewsWithIds.put(R.id.tv_user, 7);
    sViewsWithIds.put(R.id.tv_branch, 8);
  }
  // views
  public final LinearLayout addressItemLayout;
  public final LinearLayout hasCardLayout;
  public final TextView bankCardView;
  public final TextView bankNameView;
  public final TextView branchView;
  public final TextView userView;
  public final ImageView bankImage;
  public final AppToolbarBinding toolbar;
  public final CoordinatorLayout coordinatorLayout;

  public FragmentBankcardBinding(DataBindingComponent bindingComponent, View root) {
    // The 1 is the local field count that is passed to the base class.
    super(bindingComponent, root, 1);
    // 9 is one past the highest slot, 8, and matches IncludedLayouts(9).
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    // Each cast must match the view class in the layout. A mismatch throws ClassCastException
    // during construction.
    this.addressItemLayout = (LinearLayout) bindings[2];
    this.bankImage = (ImageView) bindings[4];
    this.hasCardLayout = (LinearLayout) bindings[3];
    this.bankCardView = (TextView) bindings[6];
    this.bankNameView = (TextView) bindings[5];
    this.branchView = (TextView) bindings[8];
    // The toolbar must be assigned before setContainedBinding(this.toolbar) and before
    // invalidateAll, which both dereference it.
    this.toolbar = (AppToolbarBinding) bindings[1];
    setContainedBinding(this.toolbar);
    this.userView = (TextView) bindings[7];
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    // Clears the root's plain tag, the same tag that bind() checks.
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Sets the one dirty bit, 0x2, under the same lock that executeBindings uses to read and
        // reset the flags.
        mDirtyFlags = 0x2L;
    }
    // Also marks the included toolbar dirty before the rebind is requested.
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
    // The toolbar's pending state is folded into this binding's answer.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public static FragmentBankcardBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view without the "layout/fragment_bankcard_0" tag, or with no tag at all, throws instead
    // of binding.
    if (!"layout/fragment_bankcard_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentBankcardBinding(bindingComponent, view);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are swapped to zero inside the lock, so an invalidate that arrives during the
      // pass is kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Executes the contained toolbar binding as part of this pass.
    executeBindingsOn(toolbar);
  }
  /**
   * The initial all-ones value is overwritten by the constructor's invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
