/*
 * Gives the products fragment typed access to the views of its layout and holds one bindable
 * ProductsPresenter. Each inflate and bind overload passes one fixed layout id to ViewDataBinding
 * and uses the default component when none is given. setPresenter is abstract, so the effect of
 * assigning a presenter belongs to the subclass.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.ui.products.ProductsPresenter;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentProductsBinding extends ViewDataBinding {

  @NonNull public final MaterialButton challengeSortButton;

  @NonNull public final MaterialButton filterButton;

  @NonNull public final MaterialButton filterClearButton;

  @NonNull public final ChipGroup filterHorizontalLayout;

  @NonNull public final ImageView imageHeader;

  @NonNull public final TextView infoPanelStatusText;

  @NonNull public final RecyclerView productsList;

  @NonNull public final ConstraintLayout productsListContentLayout;

  @NonNull public final MaterialButton retry;

  @NonNull public final SwipeRefreshLayout viewRefreshLayout;

  /**
   * getPresenter returns this field as is; it stays null until setPresenter runs, so callers that
   * read it earlier must handle null.
   */
  @Bindable
  public ProductsPresenter mPresenter;

  /**
   * Seventeen views are passed in and ten are stored; the scroll view, carousel, both info panel
   * layouts, info state view, list layout and progress bar are discarded.
   */
  public FragmentProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton challengeSortButton, MaterialButton filterButton,
      MaterialButton filterClearButton, HorizontalScrollView filtersScrollView,
      ConstraintLayout infoCarousel, ConstraintLayout infoPanelContainer,
      ConstraintLayout infoPanelLayout, ChipGroup filterHorizontalLayout, ImageView imageHeader,
      TextView infoPanelStatusText, InfoStateView productListInfoState, RecyclerView productsList,
      ConstraintLayout productsListLayout, MaterialProgressBar progressBar,
      ConstraintLayout productsListContentLayout, MaterialButton retry,
      SwipeRefreshLayout viewRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.challengeSortButton = challengeSortButton;
    this.filterButton = filterButton;
    this.filterClearButton = filterClearButton;
    this.filterHorizontalLayout = filterHorizontalLayout;
    this.imageHeader = imageHeader;
    this.infoPanelStatusText = infoPanelStatusText;
    this.productsList = productsList;
    this.productsListContentLayout = productsListContentLayout;
    this.retry = retry;
    this.viewRefreshLayout = viewRefreshLayout;
  }

  /**
   * Abstract because the implementing class owns what assignment triggers; in the dialog binding
   * the matching setters store the value, set a dirty bit, notify the property and request a
   * rebind.
   */
  public abstract void setPresenter(@Nullable ProductsPresenter presenter);

  @Nullable
  public ProductsPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; whether the view is attached is still governed by
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation ends here with the same layout id, so every overload yields the same binding
    // type.
    return ViewDataBinding.<FragmentProductsBinding>inflateInternal(inflater, 2131558527, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller adds the returned root itself.
    return ViewDataBinding.<FragmentProductsBinding>inflateInternal(inflater, 2131558527, null, false, component);
  }

  public static FragmentProductsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is this layout's root, since the lookup uses the same layout
    // id.
    return (FragmentProductsBinding)bind(component, view, 2131558527);
  }
}
