/*
 * Holds a FrameLayout layout that contains one RecyclerView, mapped by id to slot 1 of a 2-slot
 * array and exposed with the root as public fields. The constructor clears the root's tag,
 * attaches this binding to the root and marks the binding dirty, and executeBindings only clears
 * that flag.
 */
package com.tn.omg.merchant.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.tn.omg.merchant.R;

public class TypeAttributeBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final RecyclerView recyclerView;
  /**
   * Slot 0 of the mapped array, cast in the constructor.
   */
  public final FrameLayout rootLayout;
  /**
   * Starts at -1 (all bits set), so hasPendingBindings() reports true from construction until
   * executeBindings() clears it.
   */
  private long mDirtyFlags = -1L;

  static {
      // recyclerView goes to slot 1, which the constructor casts to RecyclerView.
      sViewsWithIds.put(R.id.recyclerView, 1);
  }
  public TypeAttributeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 2 slots: the root in slot 0 and the RecyclerView in slot 1.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.recyclerView = (RecyclerView) bindings[1];
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the layout tag that bind() checked, before setRootTag stores this binding on the
    // root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Last step, so the requested rebind finds both fields set.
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
        // Reading and clearing under one lock keep this in step with a concurrent invalidateAll().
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

  public static TypeAttributeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
      // A null or different tag throws a RuntimeException.
      if (!"layout/fragment_type_attribute_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new TypeAttributeBinding(bindingComponent, view);
  }
}
