/*
 * Typed binding for layout_smart_net_banner. It exposes the banner TextView, and its static
 * factories inflate the layout or wrap an existing view. Overloads without a component use
 * DataBindingUtil's default component. The binding declares no variables, so callers write to
 * bannerText directly.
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

import com.raldarel.android.senukai.R;

public abstract class LayoutSmartNetBannerBinding extends ViewDataBinding {
  /**
   * The only view kept as a field. The background image is passed to the constructor but not
   * stored.
   */
  @NonNull
  public final TextView bannerText;

  /**
   * LayoutSmartNetBannerBindingImpl supplies the views, casting them out of slots 2 and 1 of its
   * bindings array.
   */
  public LayoutSmartNetBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bannerText, ImageView backgroundImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerText = bannerText;
  }

  @NonNull
  public static LayoutSmartNetBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSmartNetBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSmartNetBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root view has no parent, so the caller adds it to a hierarchy.
    return ViewDataBinding.<LayoutSmartNetBannerBinding>inflateInternal(inflater, R.layout.layout_smart_net_banner, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSmartNetBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater receives root and attachToRoot unchanged through inflateInternal.
    return ViewDataBinding.<LayoutSmartNetBannerBinding>inflateInternal(inflater, R.layout.layout_smart_net_banner, root, attachToRoot, component);
  }

  public static LayoutSmartNetBannerBinding bind(@NonNull View view) {
    // Wraps an already inflated view, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSmartNetBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the library builds, and the cast depends on that being
    // this type.
    return (LayoutSmartNetBannerBinding)bind(component, view, R.layout.layout_smart_net_banner);
  }
}
