/*
 * Declares the binding type for a layout holding one ChipGroup, exposed as tagGroup, with inflate
 * and bind factories. Every inflate overload ends in inflateInternal with layout id 2131558772,
 * and the non-deprecated ones fill in DataBindingUtil's default component.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class ProductTagListBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup tagGroup;

  public ProductTagListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup tagGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once at construction; the ChipGroup is the only view this binding exposes.
    this.tagGroup = tagGroup;
  }

  @NonNull
  public static ProductTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductTagListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument form, which inflates without a parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductTagListBinding>inflateInternal(inflater, 2131558772, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProductTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductTagListBinding>inflateInternal(inflater, 2131558772, null, false, component);
  }

  public static ProductTagListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductTagListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view for layout 2131558772 and casts the result to this type.
    return (ProductTagListBinding)bind(component, view, 2131558772);
  }
}
