package com.tn.omg.merchant.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.view.IntroduceLinearLayout;

/**
 * Binding for the layout tagged "layout/fragment_system_notice_0", with one included toolbar
 * binding.
 */
public class SystemNoticeBinding extends android.databinding.k {
  private static final b sIncludes = new b(3);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final AppToolbarBinding toolbar;
  public final IntroduceLinearLayout introduceLinearLayout;
  private final CoordinatorLayout rootLayout;
  private long mDirtyFlags = -1L;

  static {
    // The included toolbar uses slot 1. The constructor casts bindings[1] to AppToolbarBinding, so
    // the two must agree.
    sIncludes.a(0, new String[]{"app_toolbar"}, new int[]{1}, new int[]{R.layout.app_toolbar});
    sViewsWithIds.put(R.id.introduceLinearLayout, 2);
  }
  public SystemNoticeBinding(android.databinding.d bindingComponent, View root) {
    super(bindingComponent, root, 1);
    // The count 3 is one more than the highest slot used (2) and matches new b(3).
    final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.toolbar = (AppToolbarBinding) bindings[1];
    b(this.toolbar);
    this.introduceLinearLayout = (IntroduceLinearLayout) bindings[2];
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    a(root);
    // Runs last because invalidateAll() dereferences toolbar, which must already be assigned.
    invalidateAll();
  }

  @Override
  public boolean c() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.c()) {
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
    e();
  }

  @Override
  protected void b() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    a(toolbar);
  }
  public static SystemNoticeBinding bind(View view, android.databinding.d bindingComponent) {
      // A view with no tag also fails, since equals on a literal is false for null.
      if (!"layout/fragment_system_notice_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new SystemNoticeBinding(bindingComponent, view);
  }
}
