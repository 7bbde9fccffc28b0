/*
 * Abstract binding for the li_product_narrow product tile. It exposes the title text, image, label
 * text and a nested ProductListPriceBinding, plus one bindable ProductListPresentationModel.
 * Static inflate and bind factories resolve R.layout.li_product_narrow through ViewDataBinding,
 * with the component-less overloads passing DataBindingUtil.getDefaultComponent(). A subclass
 * implements setModel.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.presentation.ProductListPresentationModel;

public abstract class LiProductNarrowBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * The price area is a binding of its own, so its views are reached through it.
   */
  @NonNull
  public final ProductListPriceBinding priceBinding;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * Last model passed to setModel and returned by getModel; it is null until one is set.
   */
  @Bindable
  public ProductListPresentationModel mModel;

  /**
   * Stores all four views it receives.
   */
  public LiProductNarrowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ProductListPriceBinding priceBinding, ImageView imageView,
      AppCompatTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.priceBinding = priceBinding;
    this.imageView = imageView;
    this.labelText = labelText;
  }

  public abstract void setModel(@Nullable ProductListPresentationModel model);

  @Nullable
  public ProductListPresentationModel getModel() {
    return mModel;
  }

  @NonNull
  public static LiProductNarrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiProductNarrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent supplies only layout parameters.
    return ViewDataBinding.<LiProductNarrowBinding>inflateInternal(inflater, R.layout.li_product_narrow, root, attachToRoot, component);
  }

  @NonNull
  public static LiProductNarrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiProductNarrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the caller adds the returned root to a container.
    return ViewDataBinding.<LiProductNarrowBinding>inflateInternal(inflater, R.layout.li_product_narrow, null, false, component);
  }

  public static LiProductNarrowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiProductNarrowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding result for an existing view of the li_product_narrow layout.
    return (LiProductNarrowBinding)bind(component, view, R.layout.li_product_narrow);
  }
}
