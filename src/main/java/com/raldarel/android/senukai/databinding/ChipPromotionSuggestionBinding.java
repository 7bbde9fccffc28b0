/*
 * Declares the binding for R.layout.chip_promotion_suggestion with two bindable variables, a click
 * listener and a text. The static inflate and bind methods create an instance. The abstract
 * setters are implemented by a subclass that stores the value in mOnClickListener or mText and
 * schedules a rebind. The getters just return those fields.
 */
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
 * No view fields are exposed; callers work only through the two variables.
 */
public abstract class ChipPromotionSuggestionBinding extends ViewDataBinding {
  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public String mText;

  /**
   * _localFieldCount is the number of observable slots the implementation may register.
   */
  public ChipPromotionSuggestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the listener and request a rebind; writing mOnClickListener
   * directly skips notifyPropertyChanged.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Same contract as setOnClickListener, for the chip's label.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * Inflates the chip layout with the default binding component; attachToRoot decides whether the
   * view is added to root.
   */
  @NonNull
  public static ChipPromotionSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChipPromotionSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChipPromotionSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; the overloads without one pass
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<ChipPromotionSuggestionBinding>inflateInternal(inflater, R.layout.chip_promotion_suggestion, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChipPromotionSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing.
    return ViewDataBinding.<ChipPromotionSuggestionBinding>inflateInternal(inflater, R.layout.chip_promotion_suggestion, null, false, component);
  }

  /**
   * Binds an already inflated chip_promotion_suggestion view instead of inflating one.
   */
  public static ChipPromotionSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChipPromotionSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChipPromotionSuggestionBinding)bind(component, view, R.layout.chip_promotion_suggestion);
  }
}
