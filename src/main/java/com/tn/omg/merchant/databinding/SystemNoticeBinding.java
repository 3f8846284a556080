/*
 * Holds a notice screen whose CoordinatorLayout root contains an included app toolbar and an
 * IntroduceLinearLayout. sIncludes tells mapBindings to build an AppToolbarBinding for the include
 * in slot 1, and the constructor links it as a contained binding. hasPendingBindings,
 * invalidateAll and executeBindings each pass on to the toolbar after handling this binding's own
 * dirty flag.
 */
package com.tn.omg.merchant.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.view.IntroduceLinearLayout;

public class SystemNoticeBinding extends android.databinding.ViewDataBinding {
  /**
   * Sized to the 3 binding slots, and filled in the static block below.
   */
  private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final AppToolbarBinding toolbar;
  public final IntroduceLinearLayout introduceLinearLayout;
  private final CoordinatorLayout rootLayout;
  private long mDirtyFlags = -1L;

  static {
    // The first argument, 0, is the slot of the parent view holding the include, here the root;
    // the include itself goes to slot 1.
    sIncludes.setIncludes(0, new String[]{"app_toolbar"}, new int[]{1}, new int[]{R.layout.app_toolbar});
    sViewsWithIds.put(R.id.introduceLinearLayout, 2);
  }
  public SystemNoticeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Passes 1 as the local field count, yet onFieldChange reports no change for any field id.
    super(bindingComponent, root, 1);
    // The count 3 is one more than the highest slot used (2) and matches new IncludedLayouts(3).
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.toolbar = (AppToolbarBinding) bindings[1];
    // Makes this binding the toolbar's container, so the toolbar's rebind requests go through this
    // binding.
    setContainedBinding(this.toolbar);
    this.introduceLinearLayout = (IntroduceLinearLayout) bindings[2];
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Must come after the toolbar is assigned, since invalidateAll() calls toolbar.invalidateAll()
    // and would hit a null field earlier.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reached only when this binding's own flag is clear; a pending toolbar still makes the whole
    // screen pending.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  // Marks this binding and the included toolbar dirty, then requests a rebind.
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings inside this binding's pass, after this binding's own
    // flag is cleared.
    executeBindingsOn(toolbar);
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

  public static SystemNoticeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
      // A null or wrong tag throws a RuntimeException.
      if (!"layout/fragment_system_notice_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new SystemNoticeBinding(bindingComponent, view);
  }
}
