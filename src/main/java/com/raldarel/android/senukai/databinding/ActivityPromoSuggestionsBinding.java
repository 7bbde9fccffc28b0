/*
 * Abstract binding base for the promo suggestions screen. It holds final references to the filter
 * buttons, chip group, suggestions list, result count text, coordinator and swipe-refresh layouts,
 * plus a bindable presenter slot whose setter is abstract. Factories bind or inflate through
 * DataBindingUtil's default component unless one is passed. The deprecated overloads hold the
 * single layout constant and the casts.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.raldarel.android.senukai.ui.promotion.suggestions.PromoSuggestionsPresenter;

public abstract class ActivityPromoSuggestionsBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton clearFiltersButton;

  @NonNull
  public final MaterialButton openFiltersButton;

  @NonNull
  public final ChipGroup filtersChipGroup;

  @NonNull
  public final RecyclerView suggestionsRecyclerView;

  @NonNull
  public final TextView resultCountText;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Written by setPresenter in ActivityPromoSuggestionsBindingImpl. That class reads it again in
   * every binding pass and in every click or refresh callback.
   */
  @Bindable
  public PromoSuggestionsPresenter mPresenter;

  /**
   * Filled by position from ActivityPromoSuggestionsBindingImpl's bindings array, for example slot
   * 4 becomes clearFiltersButton and slot 0 becomes coordinatorLayout. A reordering here must be
   * mirrored in that call.
   */
  public ActivityPromoSuggestionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton clearFiltersButton, MaterialButton openFiltersButton,
      ConstraintLayout filtersLayout, ChipGroup filtersChipGroup,
      RecyclerView suggestionsRecyclerView, TextView resultCountText,
      CoordinatorLayout coordinatorLayout, SwipeRefreshLayout swipeRefreshLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearFiltersButton = clearFiltersButton;
    this.openFiltersButton = openFiltersButton;
    this.filtersChipGroup = filtersChipGroup;
    this.suggestionsRecyclerView = suggestionsRecyclerView;
    this.resultCountText = resultCountText;
    this.coordinatorLayout = coordinatorLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public static ActivityPromoSuggestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPromoSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The implementation stores the presenter, sets dirty bit 0x10, notifies property 15 and
   * requests a rebind.
   */
  public abstract void setPresenter(@Nullable PromoSuggestionsPresenter presenter);

  @Nullable
  public PromoSuggestionsPresenter getPresenter() {
    return mPresenter;
  }

  @Deprecated
  public static ActivityPromoSuggestionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This is the same constant as in both inflateInternal calls below, so all three must change
    // together.
    return (ActivityPromoSuggestionsBinding)bind(component, view, 2131558456);
  }

  @Deprecated
  @NonNull
  public static ActivityPromoSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the caller adds the view.
    return (ActivityPromoSuggestionsBinding)inflateInternal(inflater, 2131558456, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPromoSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPromoSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the tree is returned without a parent.
    return (ActivityPromoSuggestionsBinding)inflateInternal(inflater, 2131558456, null, false, component);
  }
}
