/*
 * Gives the promotion filter dialog typed access to its back, apply and clear buttons and its
 * list, and holds three nullable click listeners. Every inflate and bind overload ends in
 * ViewDataBinding with one fixed layout id and uses the default binding component when none is
 * passed. A subclass implements the three setters, so assigning a listener through them is what
 * schedules the views for rebinding.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class DialogPromotionFilterBinding extends ViewDataBinding {

  @NonNull public final ImageView backButton;

  @NonNull public final MaterialButton applyButton;

  @NonNull public final MaterialButton clearButton;

  @NonNull public final RecyclerView recyclerView;

  /**
   * These fields are read by the getters and written by the setters in the subclass; null is
   * allowed, and the implementation turns a click into a no-op when it is null.
   */
  @Bindable
  public View.OnClickListener mOnApplyClickListener;

  @Bindable
  public View.OnClickListener mOnBackClickListener;

  @Bindable
  public View.OnClickListener mOnClearClickListener;

  /**
   * Every view the layout exposes is passed in, but only four are kept; contentLayout and title
   * are accepted and not stored, so this class gives no access to them.
   */
  public DialogPromotionFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, MaterialButton applyButton,
      ConstraintLayout contentLayout, MaterialButton clearButton, RecyclerView recyclerView,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.applyButton = applyButton;
    this.clearButton = clearButton;
    this.recyclerView = recyclerView;
  }

  /**
   * The implementation stores the value, sets a dirty bit and requests a rebind; writing the field
   * directly would skip the dirty bit and the property notification.
   */
  public abstract void setOnApplyClickListener(@Nullable View.OnClickListener onApplyClickListener);

  @Nullable
  public View.OnClickListener getOnApplyClickListener() {
    return mOnApplyClickListener;
  }

  public abstract void setOnBackClickListener(@Nullable View.OnClickListener onBackClickListener);

  @Nullable
  public View.OnClickListener getOnBackClickListener() {
    return mOnBackClickListener;
  }

  public abstract void setOnClearClickListener(@Nullable View.OnClickListener onClearClickListener);

  @Nullable
  public View.OnClickListener getOnClearClickListener() {
    return mOnClearClickListener;
  }

  @NonNull
  public static DialogPromotionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only fills in the default component; whether the view is added to root is still decided by
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPromotionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is never attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromotionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation funnels into this call; the same layout id is passed here, in the no-parent
    // overload and in bind, so all of them build the same binding type.
    return ViewDataBinding.<DialogPromotionFilterBinding>inflateInternal(inflater, 2131558492, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPromotionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPromotionFilterBinding>inflateInternal(inflater, 2131558492, null, false, component);
  }

  public static DialogPromotionFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPromotionFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this same layout, since the lookup is keyed on
    // that layout id.
    return (DialogPromotionFilterBinding)bind(component, view, 2131558492);
  }
}
