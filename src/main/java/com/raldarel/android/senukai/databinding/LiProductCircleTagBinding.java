/*
 * Binding for the li_product_circle_tag layout, which declares no bindable variables and keeps no
 * view fields. Its static inflate and bind factories resolve R.layout.li_product_circle_tag
 * through ViewDataBinding. The overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldarel.android.senukai.R;

public abstract class LiProductCircleTagBinding extends ViewDataBinding {
  /**
   * Receives the background and icon views but stores neither as a field.
   */
  public LiProductCircleTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LiProductCircleTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiProductCircleTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent supplies only layout parameters.
    return ViewDataBinding.<LiProductCircleTagBinding>inflateInternal(inflater, R.layout.li_product_circle_tag, root, attachToRoot, component);
  }

  @NonNull
  public static LiProductCircleTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiProductCircleTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the caller attaches the returned root itself.
    return ViewDataBinding.<LiProductCircleTagBinding>inflateInternal(inflater, R.layout.li_product_circle_tag, null, false, component);
  }

  public static LiProductCircleTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiProductCircleTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding result for an existing view of the li_product_circle_tag layout.
    return (LiProductCircleTagBinding)bind(component, view, R.layout.li_product_circle_tag);
  }
}
