/*
 * Abstract binding for a price layout that exposes one bindable CartPricePresentationModel. The
 * getter reads the stored field, while the setter is abstract so the concrete binding can mark
 * itself dirty and schedule a rebind. The static inflate and bind overloads mirror one another:
 * each shorter one fills in DataBindingUtil's default component before reaching ViewDataBinding
 * with the layout id.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldarel.android.senukai.data.models.presentation.CartPricePresentationModel;

public abstract class LayoutCartItemPriceLcBinding extends ViewDataBinding {
  @Bindable
  public CartPricePresentationModel mPriceModel;

  public LayoutCartItemPriceLcBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public CartPricePresentationModel getPriceModel() {
    return mPriceModel;
  }

  /**
   * Implementations must store the model and request a rebind; assigning mPriceModel directly
   * would leave the views showing old data.
   */
  public abstract void setPriceModel(@Nullable CartPricePresentationModel priceModel);

  @NonNull
  public static LayoutCartItemPriceLcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCartItemPriceLcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory in this class uses the same layout id, so all of them produce the binding for
    // this one layout.
    return ViewDataBinding.<LayoutCartItemPriceLcBinding>inflateInternal(inflater, 2131558546, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCartItemPriceLcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCartItemPriceLcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCartItemPriceLcBinding>inflateInternal(inflater, 2131558546, null, false, component);
  }

  public static LayoutCartItemPriceLcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCartItemPriceLcBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of creating one; the layout id tells the data-binding
    // mapper which binding class to build.
    return (LayoutCartItemPriceLcBinding)bind(component, view, 2131558546);
  }
}
