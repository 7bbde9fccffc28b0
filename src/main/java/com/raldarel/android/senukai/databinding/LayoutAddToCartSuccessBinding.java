/*
 * Gives callers a typed handle on one fixed layout that holds an ImageView and a TextView, through
 * static inflate and bind factories. Each short overload fills in DataBindingUtil's default
 * component and forwards to a longer one. The longest forms pass the same layout id to
 * ViewDataBinding, which builds the concrete subclass, and the result is returned as this abstract
 * type.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAddToCartSuccessBinding extends ViewDataBinding {
  public LayoutAddToCartSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkmarkImageView, TextView introTextView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutAddToCartSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAddToCartSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates into root when attachToRoot is true; otherwise root only supplies
    // layout parameters. The view it returns is cast to this type.
    return ViewDataBinding.<LayoutAddToCartSuccessBinding>inflateInternal(inflater, 2131558543, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAddToCartSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAddToCartSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<LayoutAddToCartSuccessBinding>inflateInternal(inflater, 2131558543, null, false, component);
  }

  public static LayoutAddToCartSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAddToCartSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one; the layout id
    // tells the data-binding mapper which binding class to build.
    return (LayoutAddToCartSuccessBinding)bind(component, view, 2131558543);
  }
}
