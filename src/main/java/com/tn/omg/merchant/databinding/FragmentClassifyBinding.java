/*
 * Binds the fragment_classify layout. Its root wraps a LinearLayout that holds an included
 * app_toolbar and nine id-bearing views, among them a ListView, a PinnedHeaderListView and several
 * TextViews. The constructor casts each mapped slot to its field, links the toolbar as a contained
 * binding, and marks the binding dirty. After that, mDirtyFlags is the only state: invalidateAll
 * sets bit 0x2, hasPendingBindings checks it together with the toolbar, and executeBindings clears
 * it and runs the toolbar's bindings.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.view.PinnedHeaderListView;

public class FragmentClassifyBinding extends android.databinding.ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The include's parent is slot 1, the LinearLayout under the root. The toolbar fills slot 2,
    // so the ids begin at 3.
    sIncludes.setIncludes(1,
        new String[] {"app_toolbar"},
        new int[] {2},
        new int[] {R.layout.app_toolbar});
    // For example, R.id.noData maps to slot 3, which becomes noDataView, and R.id.tv_addmenu maps
    // to 11, the highest slot, which becomes addMenuView.
    sViewsWithIds.put(R.id.noData, 3);
    sViewsWithIds.put(R.id.mainlist, 4);
    sViewsWithIds.put(R.id.ll_addType, 5);
    sViewsWithIds.put(R.id.tv_menu_type, 6);
    sViewsWithIds.put(R.id.classify_morelist, 7);
    sViewsWithIds.put(R.id.disount_root, 8);
    sViewsWithIds.put(R.id.tv_manager_type, 9);
    sViewsWithIds.put(R.id.tv_manager_menu, 10);
    sViewsWithIds.put(R.id.tv_addmenu, 11);
  }
  // views
  public final LinearLayout addTypeLayout;
  public final PinnedHeaderListView classifyMoreList;
  public final RelativeLayout discountRootLayout;
  public final ListView mainList;
  public final TextView noDataView;
  public final TextView addMenuView;
  public final TextView managerMenuView;
  public final AppToolbarBinding toolbar;
  public final TextView managerTypeView;
  public final TextView menuTypeView;
  private final CoordinatorLayout coordinatorLayout;
  private final LinearLayout containerLayout;

  public FragmentClassifyBinding(DataBindingComponent bindingComponent, View root) {
    // The 1 is the local field count that is passed to the base class.
    super(bindingComponent, root, 1);
    // 12 is one past the highest slot, 11, and matches IncludedLayouts(12).
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.addTypeLayout = (LinearLayout) bindings[5];
    // classifyMoreList is the project's PinnedHeaderListView. The cast fails if the layout puts
    // another class at classify_morelist.
    this.classifyMoreList = (PinnedHeaderListView) bindings[7];
    this.discountRootLayout = (RelativeLayout) bindings[8];
    this.mainList = (ListView) bindings[4];
    this.noDataView = (TextView) bindings[3];
    this.addMenuView = (TextView) bindings[11];
    this.managerMenuView = (TextView) bindings[10];
    this.toolbar = (AppToolbarBinding) bindings[2];
    // Links the toolbar binding to this one as its container.
    setContainedBinding(this.toolbar);
    this.managerTypeView = (TextView) bindings[9];
    this.menuTypeView = (TextView) bindings[6];
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    // Clears the root's plain tag, which bind() compares with "layout/fragment_classify_0".
    this.coordinatorLayout.setTag(null);
    this.containerLayout = (LinearLayout) bindings[1];
    // The container's tag is cleared as well. Its only role is to hold the include.
    this.containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Sets this binding's single dirty bit, 0x2, under the lock.
        mDirtyFlags = 0x2L;
    }
    // Cascades the invalidation to the included toolbar.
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
    // The answer is true when either this binding's flags or the toolbar's are pending.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public static FragmentClassifyBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view with a null tag or a different tag throws a RuntimeException that names the tag it
    // found.
    if (!"layout/fragment_classify_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentClassifyBinding(bindingComponent, view);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are swapped to zero inside the lock, so an invalidate that lands mid-pass waits
      // for the next pass.
      mDirtyFlags = 0;
    }
    // The toolbar's pending bindings run as part of this pass.
    executeBindingsOn(toolbar);
  }
  /**
   * The constructor's invalidateAll replaces this all-ones start value with 0x2.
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
