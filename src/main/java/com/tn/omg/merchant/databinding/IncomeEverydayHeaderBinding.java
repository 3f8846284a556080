/*
 * Holds a header layout showing a start time, an end time, a price and a count inside a
 * LinearLayout, all under a RelativeLayout root. The constructor maps the five ids to slots 1 to
 * 5, casts each slot to its field, and then marks the binding dirty. No variables exist, so every
 * rebind only resets the dirty flag.
 */
package com.tn.omg.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class IncomeEverydayHeaderBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final LinearLayout llQrcode;
  /**
   * Private, while the other views are public fields.
   */
  private final RelativeLayout rootLayout;
  public final TextView tvEndTime;
  public final TextView tvPrice;
  public final TextView tvQrcodeNum;
  public final TextView tvStartTime;
  private long mDirtyFlags = -1L;

  static {
      // Slots here drive the casts below; for example, tv_endTime in slot 2 becomes tvEndTime, and
      // ll_qrcode in slot 4 becomes llQrcode.
      sViewsWithIds.put(R.id.tv_startTime, 1);
      sViewsWithIds.put(R.id.tv_endTime, 2);
      sViewsWithIds.put(R.id.tv_price, 3);
      sViewsWithIds.put(R.id.ll_qrcode, 4);
      sViewsWithIds.put(R.id.tv_qrcodeNum, 5);
  }
  public IncomeEverydayHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 6 is one past the highest slot, 5, and slot 0 holds the root.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.llQrcode = (LinearLayout) bindings[4];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvEndTime = (TextView) bindings[2];
    this.tvPrice = (TextView) bindings[3];
    this.tvQrcodeNum = (TextView) bindings[5];
    this.tvStartTime = (TextView) bindings[1];
    setRootTag(root);
    // Placed after every assignment, so the rebind it requests never sees an unset field.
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
        // After this reset, hasPendingBindings() returns false until invalidateAll() runs again.
        mDirtyFlags = 0;
    }
  }
  public static IncomeEverydayHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
      // Throws on a wrong or null tag instead of binding views from another layout.
      if (!"layout/header_income_everyday_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new IncomeEverydayHeaderBinding(bindingComponent, view);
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
