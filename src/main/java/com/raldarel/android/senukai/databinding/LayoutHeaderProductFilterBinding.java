/*
 * Declares the typed binding for layout_header_product_filter and the static factories that either
 * inflate that layout or wrap a view that is already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. Overloads without a component argument fill in DataBindingUtil's default
 * component. No variables are declared, so a caller only obtains the binding and never sets data
 * on it.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.R;

public abstract class LayoutHeaderProductFilterBinding extends ViewDataBinding {
  /**
   * Passes only the component, the root and the observable local field count up to
   * ViewDataBinding. The view arguments arrive in the order LayoutHeaderProductFilterBindingImpl
   * casts them out of its bindings array.
   */
  public LayoutHeaderProductFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout firstLayout, MaterialButton firstButton, MaterialButton secondButton,
      MaterialButton thirdButton, ImageView imageView, TextView textView, ConstraintLayout secondLayout,
      MaterialButton fourthButton, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutHeaderProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so that plain callers reach the four-argument overload that does
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHeaderProductFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, because the overload it calls passes a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHeaderProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view that has no parent, and the caller
    // must add it to a hierarchy itself.
    return ViewDataBinding.<LayoutHeaderProductFilterBinding>inflateInternal(inflater, R.layout.layout_header_product_filter, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutHeaderProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, LayoutInflater adds the inflated view to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutHeaderProductFilterBinding>inflateInternal(inflater, R.layout.layout_header_product_filter, root, attachToRoot, component);
  }

  public static LayoutHeaderProductFilterBinding bind(@NonNull View view) {
    // Use this for a view inflated elsewhere; it delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeaderProductFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding type to build, and the cast relies on that
    // lookup producing this type.
    return (LayoutHeaderProductFilterBinding)bind(component, view, R.layout.layout_header_product_filter);
  }
}
