/*
 * Holds the views of a list-header layout with two inner LinearLayouts and eight TextViews, each
 * found by id and exposed as a public field. sViewsWithIds gives each id a slot from 1 to 10, and
 * mapBindings returns the views in an 11-slot array with the root in slot 0. The constructor casts
 * each slot to its field. With no variables and no observed fields, executeBindings only clears
 * the dirty flag.
 */
package com.tn.omg.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class DishesOrderListHeaderBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final LinearLayout countLayout;
  public final LinearLayout parentLayout;
  public final LinearLayout rootLayout;
  public final TextView tvNext;
  public final TextView tvText1;
  public final TextView tvText2;
  public final TextView tvText3;
  public final TextView tvTime;
  public final TextView tvTotalCount;
  public final TextView tvTotalMoney;
  public final TextView tvUp;
  /**
   * Starts with every bit set, so the binding already counts as pending before the constructor's
   * invalidateAll() runs.
   */
  private long mDirtyFlags = -1L;

  static {
      // These slot numbers decide the casts in the constructor: ll_parent in slot 1 becomes
      // parentLayout, and ll_count in slot 8 becomes countLayout.
      sViewsWithIds.put(R.id.ll_parent, 1);
      sViewsWithIds.put(R.id.tv_up, 2);
      sViewsWithIds.put(R.id.tv_time, 3);
      sViewsWithIds.put(R.id.tv_next, 4);
      sViewsWithIds.put(R.id.tv_text1, 5);
      sViewsWithIds.put(R.id.tv_text2, 6);
      sViewsWithIds.put(R.id.tv_text3, 7);
      sViewsWithIds.put(R.id.ll_count, 8);
      sViewsWithIds.put(R.id.tv_totalCount, 9);
      sViewsWithIds.put(R.id.tv_totalMoney, 10);
  }
  public DishesOrderListHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 11 slots is one more than the highest slot, 10, used in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.countLayout = (LinearLayout) bindings[8];
    this.parentLayout = (LinearLayout) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the layout tag that bind() matched on; setRootTag below then attaches this binding to
    // the root view.
    this.rootLayout.setTag(null);
    this.tvNext = (TextView) bindings[4];
    this.tvText1 = (TextView) bindings[5];
    this.tvText2 = (TextView) bindings[6];
    this.tvText3 = (TextView) bindings[7];
    this.tvTime = (TextView) bindings[3];
    this.tvTotalCount = (TextView) bindings[9];
    this.tvTotalMoney = (TextView) bindings[10];
    this.tvUp = (TextView) bindings[2];
    setRootTag(root);
    // Runs last, after every field is assigned, so the rebind it requests sees a complete binding.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // Marks this binding dirty and requests a rebind.
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  public static DishesOrderListHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
      // Any other tag, or a null tag, throws a RuntimeException instead of building a binding on
      // the wrong layout.
      if (!"layout/header_dishes_orderlist_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new DishesOrderListHeaderBinding(bindingComponent, view);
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
