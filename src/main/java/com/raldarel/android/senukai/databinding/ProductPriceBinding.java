/*
 * Declares the typed binding for a price layout with the same seven child views and single
 * ProductPricePresentationModel variable as ProductListPriceBinding, but tied to a different
 * numeric id in its factories. setPriceModel is abstract, so a concrete subclass decides how the
 * model reaches the views. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the @Deprecated forms. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind directly.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldarel.android.senukai.data.models.presentation.ProductPricePresentationModel;

public abstract class ProductPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView fullPriceView;

  @NonNull
  public final TextView mainPriceView;

  @NonNull
  public final TextView pricePerUnitView;

  @NonNull
  public final ImageView discountIconView;

  @NonNull
  public final TextView loggedInHintView;

  @NonNull
  public final TextView discountPercentView;

  @NonNull
  public final TextView rawUnitView;

  /**
   * getPriceModel reads this field back as stored; assigning it directly bypasses setPriceModel
   * and any rebinding that the subclass performs there.
   */
  @Bindable
  public ProductPricePresentationModel priceModel;

  /**
   * Views arrive positionally, and six of them share the TextView type, so a caller can swap two
   * of them without a compile error.
   */
  public ProductPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fullPriceView, TextView mainPriceView, TextView pricePerUnitView,
      ImageView discountIconView, TextView loggedInHintView, TextView discountPercentView,
      TextView rawUnitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullPriceView = fullPriceView;
    this.mainPriceView = mainPriceView;
    this.pricePerUnitView = pricePerUnitView;
    this.discountIconView = discountIconView;
    this.loggedInHintView = loggedInHintView;
    this.discountPercentView = discountPercentView;
    this.rawUnitView = rawUnitView;
  }

  /**
   * Abstract, and null is allowed by the annotation; the subclass defines what a null model shows.
   */
  public abstract void setPriceModel(@Nullable ProductPricePresentationModel priceModel);

  @Nullable
  public ProductPricePresentationModel getPriceModel() {
    return priceModel;
  }

  @NonNull
  public static ProductPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Parent and attach flag pass through unchanged; with attachToParent true, the inflated root
    // is added to the parent.
    return ViewDataBinding.<ProductPriceBinding>inflateInternal(inflater, 2131558771, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ProductPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ProductPriceBinding>inflateInternal(inflater, 2131558771, null, false, component);
  }

  public static ProductPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, so the view must come from the layout matching
    // this id.
    return (ProductPriceBinding)bind(component, view, 2131558771);
  }
}
