/*
 * Holds the views of the app toolbar layout, an AppBarLayout root and a Toolbar, and keeps a dirty
 * flag for the rebind cycle. The constructor maps the views into slots, clears the root's tag,
 * attaches this binding to the root and then marks itself dirty. executeBindings only clears that
 * flag, because setVariable and onFieldChange accept nothing.
 */
package com.tn.omg.merchant.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.tn.omg.merchant.R;

/**
 * Binding for "layout/app_toolbar_0". The other bindings here hold it as their toolbar field and
 * forward invalidateAll() and hasPendingBindings() to it.
 */
public class AppToolbarBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots in the array that mapBindings returns; R.id.toolbar goes to slot 1, and
   * slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private final AppBarLayout appBarLayout;
  public final Toolbar toolbar;
  private long mDirtyFlags = -1L;

  static {
      sViewsWithIds.put(R.id.toolbar, 1);
  }
  public AppToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The array has 2 slots, one past the highest slot in sViewsWithIds; a slot whose view is not
    // found stays null.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.appBarLayout = (AppBarLayout) bindings[0];
    this.appBarLayout.setTag(null);
    this.toolbar = (Toolbar) bindings[1];
    setRootTag(root);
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
        // Any nonzero value makes hasPendingBindings() return true until executeBindings() clears
        // it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clearing the flag under the lock makes hasPendingBindings() return false until the next
        // invalidateAll().
        mDirtyFlags = 0;
    }
  }
  public static AppToolbarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
      // A view with a null tag also fails equals here and throws, with "null" in the message.
      if (!"layout/app_toolbar_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new AppToolbarBinding(bindingComponent, view);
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
