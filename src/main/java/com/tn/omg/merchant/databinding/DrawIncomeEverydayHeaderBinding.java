/*
 * Holds the views of an income header layout: a RelativeLayout root, a LinearLayout and four
 * TextViews for name, time, price and count. The constructor maps the ids in sViewsWithIds to
 * slots 1 to 5, casts each slot to its field, and then marks the binding dirty. Rebinding only
 * clears that flag, because the layout takes no variables.
 */
package com.tn.omg.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class DrawIncomeEverydayHeaderBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final LinearLayout llQrcode;
  /**
   * Kept private, so callers reach the root through the binding's root view rather than this
   * field.
   */
  private final RelativeLayout rootLayout;
  public final TextView tvName;
  public final TextView tvPrice;
  public final TextView tvQrcodeNum;
  public final TextView tvTime;
  private long mDirtyFlags = -1L;

  static {
      // Each put sets the slot that the constructor casts from; tv_qrcodeNum in slot 5 becomes
      // tvQrcodeNum, and tv_name in slot 1 becomes tvName.
      sViewsWithIds.put(R.id.tv_name, 1);
      sViewsWithIds.put(R.id.tv_time, 2);
      sViewsWithIds.put(R.id.tv_price, 3);
      sViewsWithIds.put(R.id.ll_qrcode, 4);
      sViewsWithIds.put(R.id.tv_qrcodeNum, 5);
  }
  public DrawIncomeEverydayHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 6 slots cover the root in slot 0 plus the five id slots.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.llQrcode = (LinearLayout) bindings[4];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvName = (TextView) bindings[1];
    this.tvPrice = (TextView) bindings[3];
    this.tvQrcodeNum = (TextView) bindings[5];
    this.tvTime = (TextView) bindings[2];
    setRootTag(root);
    // Called after every field is set, so hasPendingBindings() stays true until the first
    // executeBindings().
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
        // Reading and clearing happen inside one lock, so an invalidateAll() that runs at the same
        // time either lands before the read or leaves the flag set.
        mDirtyFlags = 0;
    }
  }
  public static DrawIncomeEverydayHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
      // Only a root tagged for this layout passes; anything else, null included, throws.
      if (!"layout/header_drawincome_everyday_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new DrawIncomeEverydayHeaderBinding(bindingComponent, view);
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
