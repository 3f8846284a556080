package com.tn.omg.merchant.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.tn.omg.merchant.R;

/**
 * Binding for "layout/app_toolbar_0". The other bindings here hold it as their toolbar field and
 * forward invalidateAll() and c() to it.
 */
public class AppToolbarBinding extends android.databinding.k {
  private static final b sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private final AppBarLayout appBarLayout;
  public final Toolbar toolbar;
  private long mDirtyFlags = -1L;

  static {
      sViewsWithIds.put(R.id.toolbar, 1);
  }
  public AppToolbarBinding(android.databinding.d bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 2 slots: 0 for the AppBarLayout, 1 for the Toolbar.
    final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.appBarLayout = (AppBarLayout) bindings[0];
    this.appBarLayout.setTag(null);
    this.toolbar = (Toolbar) bindings[1];
    a(root);
    invalidateAll();
  }

  @Override
  public boolean c() {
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
        // Any nonzero value makes c() return true until b() clears it.
        mDirtyFlags = 0x1L;
    }
    e();
  }

  @Override
  protected void b() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  public static AppToolbarBinding bind(View view, android.databinding.d bindingComponent) {
      if (!"layout/app_toolbar_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new AppToolbarBinding(bindingComponent, view);
  }
}
