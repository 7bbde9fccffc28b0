/*
 * Abstract binding for the li_cart_item_lc cart row layout. It gives callers typed access to the
 * swipe container, the inner relative layout and the nested price binding, plus one bindable price
 * model. The static inflate and bind factories resolve the layout through ViewDataBinding using
 * R.layout.li_cart_item_lc. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() before delegating. A concrete subclass supplies
 * setPriceModel, stores the model in mPriceModel and decides how it reaches the nested price
 * binding.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.presentation.CartPricePresentationModel;
import com.raldarel.android.senukai.utils.views.foreground.ForegroundRelativeLayout;
import com.raldarel.android.senukai.utils.views.foreground.ForegroundSwipeLayout;

public abstract class LiCartItemLcBinding extends ViewDataBinding {
  @NonNull
  public final ForegroundSwipeLayout swipeLayout;

  @NonNull
  public final ForegroundRelativeLayout relativeLayout;

  @NonNull
  public final LayoutCartItemPriceLcBinding priceBinding;

  /**
   * Holds the price model last handed to setPriceModel; getPriceModel reads it back, and it stays
   * null until a model is set.
   */
  @Bindable
  public CartPricePresentationModel mPriceModel;

  /**
   * Receives every view the row layout binds but stores only swipeLayout, relativeLayout and
   * priceBinding; the other view arguments are accepted and not kept as fields here.
   */
  public LiCartItemLcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionContainer, FrameLayout decreaseButton, FrameLayout increaseButton,
      EditText itemNumber, AppCompatTextView previousPrice, ForegroundSwipeLayout swipeLayout,
      ForegroundRelativeLayout relativeLayout, AppCompatTextView badgeRight, ImageView image,
      ImageView imageVoice, LayoutCartItemPriceLcBinding priceBinding,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLayout = swipeLayout;
    this.relativeLayout = relativeLayout;
    this.priceBinding = priceBinding;
  }

  /**
   * Implemented by the subclass, which assigns mPriceModel and schedules a rebind.
   */
  public abstract void setPriceModel(@Nullable CartPricePresentationModel priceModel);

  @Nullable
  public CartPricePresentationModel getPriceModel() {
    return mPriceModel;
  }

  @NonNull
  public static LiCartItemLcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiCartItemLcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row and returns its binding; with attachToRoot false the parent only supplies
    // layout parameters.
    return ViewDataBinding.<LiCartItemLcBinding>inflateInternal(inflater, R.layout.li_cart_item_lc, root, attachToRoot, component);
  }

  @NonNull
  public static LiCartItemLcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiCartItemLcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the returned root gets no layout
    // parameters from a container until a caller adds it.
    return ViewDataBinding.<LiCartItemLcBinding>inflateInternal(inflater, R.layout.li_cart_item_lc, null, false, component);
  }

  public static LiCartItemLcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiCartItemLcBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, casting the ViewDataBinding result for the li_cart_item_lc
    // layout id to this type.
    return (LiCartItemLcBinding)bind(component, view, R.layout.li_cart_item_lc);
  }
}
