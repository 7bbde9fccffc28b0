/*
 * Declares the view handles and the model slot for the li_promo_suggestion layout, and the static
 * entry points that inflate a new view or bind an existing one. LiPromoSuggestionBindingImpl
 * implements setModel. After a model is set, the pending bindings load promoImage and show or hide
 * the two marks.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.ui.promotion.suggestions.PromoSuggestionPresenterModel;

/**
 * Binding for li_promo_suggestion: a promotion image with its show-more and show-less marks and
 * the layout its child promotions are added to. The marks follow the model's observable flags.
 */
public abstract class LiPromoSuggestionBinding extends ViewDataBinding {
  /**
   * Each view reference is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final View showMoreView;

  @NonNull
  public final View showLessView;

  /**
   * Left to callers to fill; no binding step in LiPromoSuggestionBindingImpl writes to this
   * layout.
   */
  @NonNull
  public final LinearLayout childPromotionsLayout;

  /**
   * Holds the last model given to setModel and is null before the first call; getModel returns it
   * as is.
   */
  @Bindable
  public PromoSuggestionPresenterModel mModel;

  public LiPromoSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView promoImage,
      View showMoreView,
      View showLessView,
      LinearLayout childPromotionsLayout) {
    // _localFieldCount is how many observables the subclass tracks; LiPromoSuggestionBindingImpl
    // passes 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.promoImage = promoImage;
    this.showMoreView = showMoreView;
    this.showLessView = showLessView;
    this.childPromotionsLayout = childPromotionsLayout;
  }

  public abstract void setModel(@Nullable PromoSuggestionPresenterModel model);

  @Nullable
  public PromoSuggestionPresenterModel getModel() {
    return mModel;
  }

  @NonNull
  public static LiPromoSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the new view is added to root,
    // following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiPromoSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent layout params are applied to the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiPromoSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiPromoSuggestionBinding>inflateInternal(inflater, R.layout.li_promo_suggestion, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LiPromoSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiPromoSuggestionBinding>inflateInternal(inflater, R.layout.li_promo_suggestion, root, attachToRoot, component);
  }

  public static LiPromoSuggestionBinding bind(@NonNull View view) {
    // Binds an existing view through the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiPromoSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated li_promo_suggestion layout.
    return (LiPromoSuggestionBinding)bind(component, view, R.layout.li_promo_suggestion);
  }
}
