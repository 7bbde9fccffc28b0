/*
 * Abstract binding for the li_delivery_option layout. It exposes the image, the delivery
 * container, the unavailable text and the days and period texts as fields, with one bindable
 * DeliveryOptionPresentationModel. The static inflate and bind factories resolve the layout
 * through ViewDataBinding with R.layout.li_delivery_option. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass implements setModel and fills the views from
 * mModel.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.presentation.DeliveryOptionPresentationModel;

public abstract class LiDeliveryOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout deliveryLayout;

  @NonNull
  public final TextView unavailableText;

  @NonNull
  public final TextView deliveryDaysText;

  @NonNull
  public final TextView deliveryPeriodText;

  /**
   * Model last given to setModel and returned by getModel; it is null until one is set.
   */
  @Bindable
  public DeliveryOptionPresentationModel mModel;

  /**
   * Stores each of the five views it receives; the price text view is not among them and is held
   * by the subclass.
   */
  public LiDeliveryOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout deliveryLayout, TextView unavailableText,
      TextView deliveryDaysText, TextView deliveryPeriodText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.deliveryLayout = deliveryLayout;
    this.unavailableText = unavailableText;
    this.deliveryDaysText = deliveryDaysText;
    this.deliveryPeriodText = deliveryPeriodText;
  }

  public abstract void setModel(@Nullable DeliveryOptionPresentationModel model);

  @Nullable
  public DeliveryOptionPresentationModel getModel() {
    return mModel;
  }

  @NonNull
  public static LiDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent contributes only layout parameters to the inflated row.
    return ViewDataBinding.<LiDeliveryOptionBinding>inflateInternal(inflater, R.layout.li_delivery_option, root, attachToRoot, component);
  }

  @NonNull
  public static LiDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the caller adds the returned root to a container
    // itself.
    return ViewDataBinding.<LiDeliveryOptionBinding>inflateInternal(inflater, R.layout.li_delivery_option, null, false, component);
  }

  public static LiDeliveryOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiDeliveryOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for an existing view of the
    // li_delivery_option layout.
    return (LiDeliveryOptionBinding)bind(component, view, R.layout.li_delivery_option);
  }
}
