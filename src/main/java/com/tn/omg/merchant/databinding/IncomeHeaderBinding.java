/*
 * Holds an income header layout with a time row (a LinearLayout and TextViews for up, time and
 * next), a hint and a total, under a RelativeLayout root. The ids take slots 1 to 6 in a 7-slot
 * array, and the constructor casts each slot to a public field. A single dirty flag drives
 * hasPendingBindings(), and executeBindings() clears it.
 */
package com.tn.omg.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class IncomeHeaderBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final LinearLayout llTime;
  public final RelativeLayout rootLayout;
  public final TextView tvHint;
  public final TextView tvNext;
  public final TextView tvTime;
  public final TextView tvTotal;
  public final TextView tvUp;
  /**
   * -1 sets every bit, so the binding reports pending work from the moment it is built.
   */
  private long mDirtyFlags = -1L;

  static {
      // ll_time in slot 1 is the row, and tv_up, tv_time and tv_next take slots 2 to 4; the
      // constructor's casts depend on these numbers.
      sViewsWithIds.put(R.id.ll_time, 1);
      sViewsWithIds.put(R.id.tv_up, 2);
      sViewsWithIds.put(R.id.tv_time, 3);
      sViewsWithIds.put(R.id.tv_next, 4);
      sViewsWithIds.put(R.id.tv_hint, 5);
      sViewsWithIds.put(R.id.tv_total, 6);
  }
  public IncomeHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 7 slots: the root in slot 0 plus the six ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.llTime = (LinearLayout) bindings[1];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the layout tag that bind() checked, before setRootTag attaches this binding to the
    // root.
    this.rootLayout.setTag(null);
    this.tvHint = (TextView) bindings[5];
    this.tvNext = (TextView) bindings[4];
    this.tvTime = (TextView) bindings[3];
    this.tvTotal = (TextView) bindings[6];
    this.tvUp = (TextView) bindings[2];
    setRootTag(root);
    // Requests the first rebind only after all fields are set.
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
  public static IncomeHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
      // A null or different tag throws a RuntimeException.
      if (!"layout/header_income_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new IncomeHeaderBinding(bindingComponent, view);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }
}
