/*
 * Declares the typed binding for a tag chip with two bindable variables: the tag text and a
 * nullable Integer color. It exposes the chip's ConstraintLayout root as chipContainer. The
 * setters are abstract; ProductListTagChipBindingImpl records each value, marks it dirty and
 * applies the text and text color on the next binding pass. The static inflate and bind overloads
 * converge on ViewDataBinding.inflateInternal or ViewDataBinding.bind with one fixed id, filling
 * in DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ProductListTagChipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout chipContainer;

  @Bindable
  public String tagName;

  /**
   * Boxed so it can be null; the subclass unboxes null to 0 before using it as a text color.
   */
  @Bindable
  public Integer color;

  public ProductListTagChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout chipContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Slot 0 of the subclass's mapped views is passed here, so the container is also the layout's
    // root.
    this.chipContainer = chipContainer;
  }

  public abstract void setTagName(@Nullable String tagName);

  public abstract void setColor(@Nullable Integer color);

  @Nullable
  public String getTagName() {
    return tagName;
  }

  @Nullable
  public Integer getColor() {
    return color;
  }

  @NonNull
  public static ProductListTagChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductListTagChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductListTagChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both @Deprecated inflate overloads share this id and differ only in the parent and attach
    // flag.
    return ViewDataBinding.<ProductListTagChipBinding>inflateInternal(inflater, 2131558770, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ProductListTagChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductListTagChipBinding>inflateInternal(inflater, 2131558770, null, false, component);
  }

  public static ProductListTagChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductListTagChipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the layout matching this id.
    return (ProductListTagChipBinding)bind(component, view, 2131558770);
  }
}
