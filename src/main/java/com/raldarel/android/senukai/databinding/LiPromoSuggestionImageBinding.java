/*
 * Abstract data-binding class for the li_promo_suggestion_image layout. It holds the single
 * ImageView and the promoImageUrl variable, and its static inflate and bind overloads create an
 * instance through ViewDataBinding. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which do the inflating or binding. Setting the
 * URL is left to LiPromoSuggestionImageBindingImpl, which records it and schedules a rebind that
 * loads the image.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldarel.android.senukai.R;

/**
 * Binding for li_promo_suggestion_image: one child promotion image, loaded from promoImageUrl.
 */
public abstract class LiPromoSuggestionImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView promoImage;

  @Bindable
  public String mPromoImageUrl;

  public LiPromoSuggestionImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView promoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promoImage = promoImage;
  }

  /**
   * Implementations must store the value and mark it dirty, so the next executeBindings pushes it
   * into promoImage.
   */
  public abstract void setPromoImageUrl(@Nullable String promoImageUrl);

  @Nullable
  public String getPromoImageUrl() {
    return mPromoImageUrl;
  }

  @NonNull
  public static LiPromoSuggestionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiPromoSuggestionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiPromoSuggestionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated view is not added to any parent and
    // gets no layout params from one.
    return ViewDataBinding.<LiPromoSuggestionImageBinding>inflateInternal(inflater, R.layout.li_promo_suggestion_image, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LiPromoSuggestionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<LiPromoSuggestionImageBinding>inflateInternal(inflater, R.layout.li_promo_suggestion_image, root, attachToRoot, component);
  }

  public static LiPromoSuggestionImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiPromoSuggestionImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from li_promo_suggestion_image, because the layout id passed here decides
    // what binding is built.
    return (LiPromoSuggestionImageBinding)bind(component, view, R.layout.li_promo_suggestion_image);
  }
}
