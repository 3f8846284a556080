/*
 * Holds a LinearLayout layout that contains two RecyclerViews, which map by id to slots 1 and 2 of
 * a 3-slot array and are exposed with the root as public fields. After casting the slots, the
 * constructor attaches this binding to the root and marks itself dirty. executeBindings only
 * clears that flag, since the layout takes no variables.
 */
package com.tn.omg.merchant.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.tn.omg.merchant.R;

public class TypeLocationBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final RecyclerView recyclerView;
  public final RecyclerView recyclerView2;
  public final LinearLayout rootLayout;
  /**
   * -1 sets every bit, so hasPendingBindings() is true from construction.
   */
  private long mDirtyFlags = -1L;

  static {
      // recyclerView takes slot 1 and recyclerView2 takes slot 2; the constructor's casts depend
      // on this.
      sViewsWithIds.put(R.id.recyclerView, 1);
      sViewsWithIds.put(R.id.recyclerView2, 2);
  }
  public TypeLocationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 3 slots: the root in slot 0 plus the two lists.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.recyclerView = (RecyclerView) bindings[1];
    this.recyclerView2 = (RecyclerView) bindings[2];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the layout tag that bind() matched on; setRootTag then attaches this binding to the
    // root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called after all fields are set, so the first rebind sees them.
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
  // The layout declares no variables and observes no fields.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  public static TypeLocationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
      // Throws a RuntimeException for a null or mismatched tag.
      if (!"layout/fragment_type_location_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new TypeLocationBinding(bindingComponent, view);
  }
}
