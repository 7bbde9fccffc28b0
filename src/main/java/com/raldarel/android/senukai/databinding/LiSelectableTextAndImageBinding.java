/*
 * Declares the typed binding for a view that holds an image and a title. It keeps the two child
 * views as final fields and two bindable strings, imageUrl and title, whose setters stay abstract
 * so LiSelectableTextAndImageBindingImpl can supply them. Each static inflate and bind factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same numeric id. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate.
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

public abstract class LiSelectableTextAndImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  /**
   * Public and read back unchanged by getImageUrl; assigning it directly skips the setter, so no
   * dirty bit is set and no rebind is scheduled.
   */
  @Bindable
  public String imageUrl;

  @Bindable
  public String title;

  public LiSelectableTextAndImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
  }

  /**
   * Abstract so the concrete binding can store the value, flag it dirty and request a rebind; null
   * is accepted.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  @NonNull
  public static LiSelectableTextAndImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiSelectableTextAndImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiSelectableTextAndImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Every inflate path converges here or in the two-argument form below; they differ only in the
    // parent and attach flag.
    return ViewDataBinding.<LiSelectableTextAndImageBinding>inflateInternal(inflater, 2131558647, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LiSelectableTextAndImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attach, so the caller must add the returned root to a view
    // hierarchy itself.
    return ViewDataBinding.<LiSelectableTextAndImageBinding>inflateInternal(inflater, 2131558647, null, false, component);
  }

  public static LiSelectableTextAndImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiSelectableTextAndImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast, so the view must have been inflated from the
    // layout matching this id.
    return (LiSelectableTextAndImageBinding)bind(component, view, 2131558647);
  }
}
