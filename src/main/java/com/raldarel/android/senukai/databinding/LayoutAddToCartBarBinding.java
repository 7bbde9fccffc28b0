/*
 * Declares the binding for an add-to-cart bar layout: it holds the bar's container, its three
 * buttons and its quantity field, plus one bindable Boolean, minusEnabled, whose setter the
 * generated subclass implements. Callers obtain an instance through the static inflate or bind
 * methods; the overloads without a component fall back to DataBindingUtil's default component, and
 * every overload passes the same layout resource id.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LayoutAddToCartBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cartBarLayout;

  @NonNull
  public final MaterialButton addToCartButton;

  @NonNull
  public final MaterialButton minusButton;

  @NonNull
  public final MaterialButton plusButton;

  @NonNull
  public final AppCompatEditText quantityEditText;

  /**
   * Written by the subclass's setMinusEnabled and read in its executeBindings, where null counts
   * as false.
   */
  @Bindable
  public Boolean mMinusEnabled;

  /**
   * Only the views needed by callers are stored; _localFieldCount is the number of observable
   * slots the subclass uses.
   */
  public LayoutAddToCartBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cartBarLayout, MaterialButton addToCartButton, ConstraintLayout quantityContainer,
      MaterialButton minusButton, MaterialButton plusButton, AppCompatEditText quantityEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartBarLayout = cartBarLayout;
    this.addToCartButton = addToCartButton;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.quantityEditText = quantityEditText;
  }

  /**
   * Implemented by the subclass, which marks the value dirty and schedules a rebind.
   */
  public abstract void setMinusEnabled(@Nullable Boolean minusEnabled);

  @Nullable
  public Boolean getMinusEnabled() {
    return mMinusEnabled;
  }

  @NonNull
  public static LayoutAddToCartBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the overload that takes a component, supplying DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAddToCartBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutAddToCartBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddToCartBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; root and attachToRoot behave as
    // in LayoutInflater.inflate.
    return ViewDataBinding.<LayoutAddToCartBarBinding>inflateInternal(inflater, 2131558542, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAddToCartBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutAddToCartBarBinding>inflateInternal(inflater, 2131558542, null, false, component);
  }

  @Deprecated
  public static LayoutAddToCartBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout, so that the lookup yields this
    // binding type.
    return (LayoutAddToCartBarBinding)bind(component, view, 2131558542);
  }
}
