/*
 * Holds a record-header layout made of a RelativeLayout root and four TextViews for time, type,
 * status and price. The ids in sViewsWithIds take slots 1 to 4, mapBindings fills a 5-slot array,
 * and the constructor casts the slots to public fields. The only state is the dirty flag, which
 * invalidateAll() sets and executeBindings() clears.
 */
package com.tn.omg.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class DrawRecordHeaderBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final RelativeLayout rootLayout;
  public final TextView tvPrice;
  public final TextView tvStatus;
  public final TextView tvTime;
  public final TextView tvType;
  private long mDirtyFlags = -1L;

  static {
      // The slot order does not follow field order: tv_price is slot 4, and tv_time is slot 1.
      sViewsWithIds.put(R.id.tv_time, 1);
      sViewsWithIds.put(R.id.tv_type, 2);
      sViewsWithIds.put(R.id.tv_status, 3);
      sViewsWithIds.put(R.id.tv_price, 4);
  }
  public DrawRecordHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 5 slots: the root in slot 0 and the four TextViews in slots 1 to 4.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clearing the root's tag comes before setRootTag, which stores this binding on the root in
    // place of that tag.
    this.rootLayout.setTag(null);
    this.tvPrice = (TextView) bindings[4];
    this.tvStatus = (TextView) bindings[3];
    this.tvTime = (TextView) bindings[1];
    this.tvType = (TextView) bindings[2];
    setRootTag(root);
    // Marks the binding dirty and requests the first rebind once all fields are assigned.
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
  public static DrawRecordHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
      // A mismatched or null tag throws a RuntimeException.
      if (!"layout/header_drawrecord_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new DrawRecordHeaderBinding(bindingComponent, view);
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
