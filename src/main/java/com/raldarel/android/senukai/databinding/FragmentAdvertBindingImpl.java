/*
 * Implements the advert fragment binding by finding its nine id-bearing views and passing them to
 * the parent constructor from a ten-slot array whose slot 0 is the root FrameLayout. The layout
 * has no variables or expressions, so a binding pass does nothing except clear the single dirty
 * flag.
 */
package com.raldarel.android.senukai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.R;

public class FragmentAdvertBindingImpl extends FragmentAdvertBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Every view here is found by id, not by tag, and takes slots 1 to 9 of the array.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.item_advert_refresh_layout, 1);
    sViewsWithIds.put(R.id.item_advert_image, 2);
    sViewsWithIds.put(R.id.advert_content_layout, 3);
    sViewsWithIds.put(R.id.item_advert_title, 4);
    sViewsWithIds.put(R.id.item_advert_toggle_favourite, 5);
    sViewsWithIds.put(R.id.item_advert_attributes, 6);
    sViewsWithIds.put(R.id.item_advert_info_panel, 7);
    sViewsWithIds.put(R.id.item_advert_progressbar, 8);
    sViewsWithIds.put(R.id.status_info, 9);
  }

  public FragmentAdvertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root at 0 plus the nine id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private FragmentAdvertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (com.raldarel.android.senukai.utils.views.imageslider.ImageSlider) bindings[2]
        , (com.raldarel.android.senukai.utils.infopanel.InfoPanel) bindings[7]
        , (com.raldarel.android.senukai.base.infostate.InfoStateView) bindings[9]
        , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the one flag, so hasPendingBindings reports true until the first executeBindings clears
    // it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, yet every id returns true and the value is ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass; no view property depends on data.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
