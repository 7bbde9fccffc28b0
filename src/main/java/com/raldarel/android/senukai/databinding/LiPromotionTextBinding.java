/*
 * Abstract data-binding class for li_promotion_text. It gives callers the layout's single TextView
 * to set by hand, since the layout has no variables. The inflate overloads create the view from
 * the layout resource, and bind attaches to a view already inflated from it. The overloads without
 * a component forward DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldarel.android.senukai.R;

/**
 * Binding for li_promotion_text: a promotion shown by its name only. No variables.
 */
public abstract class LiPromotionTextBinding extends ViewDataBinding {
  /**
   * No binding expression writes to this view; callers set its text.
   */
  @NonNull
  public final TextView textView;

  /**
   * _localFieldCount counts observed fields; LiPromotionTextBindingImpl passes 0.
   */
  public LiPromotionTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static LiPromotionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiPromotionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiPromotionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated view unattached.
    return ViewDataBinding.<LiPromotionTextBinding>inflateInternal(inflater, R.layout.li_promotion_text, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LiPromotionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<LiPromotionTextBinding>inflateInternal(inflater, R.layout.li_promotion_text, root, attachToRoot, component);
  }

  public static LiPromotionTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiPromotionTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from li_promotion_text, because that layout id selects the binding built.
    return (LiPromotionTextBinding)bind(component, view, R.layout.li_promotion_text);
  }
}
