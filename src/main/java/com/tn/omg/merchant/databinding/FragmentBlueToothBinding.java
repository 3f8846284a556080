/*
 * Binds the fragment_blue_tooth layout: the root, an included app_toolbar, a SwipeRefreshLayout
 * and a ListView, resolved once in the constructor. Dirty tracking uses the single bit 0x2 in
 * mDirtyFlags, and every invalidate, pending check and execute call is forwarded to the toolbar
 * binding.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import com.tn.omg.merchant.R;

public class FragmentBlueToothBinding extends android.databinding.ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The include is a child of the root, slot 0, and takes slot 1 as an app_toolbar binding.
    sIncludes.setIncludes(0,
        new String[] {"app_toolbar"},
        new int[] {1},
        new int[] {R.layout.app_toolbar});
    // Only two ids are mapped, to slots 2 and 3, so the array needs four entries.
    sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
    sViewsWithIds.put(R.id.listViewSettingConnect, 3);
  }
  // views
  public final ListView settingConnectListView;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final AppToolbarBinding toolbar;
  private final CoordinatorLayout coordinatorLayout;

  public FragmentBlueToothBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    // 4 is one past the highest slot, 3, and matches IncludedLayouts(4).
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    // The ListView with id listViewSettingConnect, in slot 3, is exposed as
    // settingConnectListView.
    this.settingConnectListView = (ListView) bindings[3];
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    // Clears the root's plain tag, which bind() matches against "layout/fragment_blue_tooth_0".
    this.coordinatorLayout.setTag(null);
    this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
    this.toolbar = (AppToolbarBinding) bindings[1];
    // Makes this binding the toolbar binding's container so that the toolbar's rebind requests go
    // through it.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Marks this binding dirty with bit 0x2; the toolbar is marked separately on the next
        // line.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work when either this binding or the toolbar has some.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public static FragmentBlueToothBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view with a missing or different tag causes a RuntimeException that reports the tag it
    // found.
    if (!"layout/fragment_blue_tooth_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentBlueToothBinding(bindingComponent, view);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are read and zeroed atomically with respect to invalidateAll.
      mDirtyFlags = 0;
    }
    // The toolbar's bindings are run from here rather than on their own.
    executeBindingsOn(toolbar);
  }
  /**
   * Replaced by 0x2 when the constructor calls invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
