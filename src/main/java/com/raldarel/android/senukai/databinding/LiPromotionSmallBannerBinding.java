/*
 * Abstract data-binding class for the li_promotion_small_banner layout. It exposes the layout's
 * ImageView and TextView for callers to fill in directly, because the layout declares no
 * variables. The static inflate overloads create it from the layout resource, and the bind
 * overloads attach it to a view already inflated from that layout. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated ones, which call
 * ViewDataBinding.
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

/**
 * Binding for li_promotion_small_banner: a promotion shown by its image and name. No variables.
 */
public abstract class LiPromotionSmallBannerBinding extends ViewDataBinding {
  /**
   * No binding expression writes to this view; callers set the image themselves.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Like imageView, its text is set only by callers.
   */
  @NonNull
  public final TextView titleView;

  /**
   * _localFieldCount is the number of observed fields; the Impl passes 0 because nothing is
   * observed.
   */
  public LiPromotionSmallBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @NonNull
  public static LiPromotionSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiPromotionSmallBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiPromotionSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the view unattached and without parent layout
    // params.
    return ViewDataBinding.<LiPromotionSmallBannerBinding>inflateInternal(inflater, R.layout.li_promotion_small_banner, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LiPromotionSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<LiPromotionSmallBannerBinding>inflateInternal(inflater, R.layout.li_promotion_small_banner, root, attachToRoot, component);
  }

  public static LiPromotionSmallBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiPromotionSmallBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from li_promotion_small_banner, because that layout id
    // decides the binding built.
    return (LiPromotionSmallBannerBinding)bind(component, view, R.layout.li_promotion_small_banner);
  }
}
