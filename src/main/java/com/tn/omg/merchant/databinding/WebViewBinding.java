/*
 * Holds a web page screen: a CoordinatorLayout root, a content LinearLayout holding an included
 * app toolbar, and a WebView found by the id web. sIncludes has mapBindings build an
 * AppToolbarBinding in slot 2, and the constructor links it as a contained binding. This binding's
 * dirty flag and the toolbar's move together through hasPendingBindings, invalidateAll and
 * executeBindings.
 */
package com.tn.omg.merchant.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.tn.omg.merchant.R;

public class WebViewBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Public here, while the root stays private.
   */
  public final LinearLayout contentLayout;
  public final AppToolbarBinding toolbar;
  public final WebView webView;
  private final CoordinatorLayout rootLayout;
  private long mDirtyFlags = -1L;

  static {
    // The first argument, 1, is the slot of contentLayout, the parent of the include; the include
    // takes slot 2.
    sIncludes.setIncludes(1, new String[]{"app_toolbar"}, new int[]{2}, new int[]{R.layout.app_toolbar});
    // The web id takes slot 3, which the constructor casts to WebView.
    sViewsWithIds.put(R.id.web, 3);
  }
  public WebViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Passes 1 as the local field count, while onFieldChange reports no change for any field id.
    super(bindingComponent, root, 1);
    // Slots 0 to 3 hold the root, contentLayout, the toolbar and webView, and
    // new IncludedLayouts(4) matches this count.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.toolbar = (AppToolbarBinding) bindings[2];
    // Registers this binding as the toolbar's container, so the toolbar's rebind requests pass
    // through it.
    setContainedBinding(this.toolbar);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.webView = (WebView) bindings[3];
    setRootTag(root);
    // Runs after the toolbar is assigned, because invalidateAll() calls toolbar.invalidateAll().
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked only once the local flag reads zero; a pending toolbar still makes the screen
    // pending.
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
    // Marks the toolbar dirty together with this binding.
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
    // Runs the toolbar's pending bindings inside this binding's pass.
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

  public static WebViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
      // A null or mismatched tag throws a RuntimeException.
      if (!"layout/fragment_webview_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new WebViewBinding(bindingComponent, view);
  }
}
