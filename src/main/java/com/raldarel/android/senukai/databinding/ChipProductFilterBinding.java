package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldarel.android.senukai.R;

/**
 * Typed holder for R.layout.chip_product_filter. It keeps no view fields. Its state is the
 * listener and the text, written through the abstract setters so the subclass can mark them dirty.
 */
public abstract class ChipProductFilterBinding extends ViewDataBinding {
  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public String mText;

  public ChipProductFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Implementations mark the text dirty and request a rebind. The button text changes on the next
   * binding pass, not in this call.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ChipProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChipProductFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChipProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChipProductFilterBinding>inflateInternal(inflater, R.layout.chip_product_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChipProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChipProductFilterBinding>inflateInternal(inflater, R.layout.chip_product_filter, null, false, component);
  }

  /**
   * Expects a view inflated from R.layout.chip_product_filter.
   */
  public static ChipProductFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChipProductFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChipProductFilterBinding)bind(component, view, R.layout.chip_product_filter);
  }
}
