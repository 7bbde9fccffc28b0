/*
 * Abstract binding for a coupon layout with two bindable variables: a DiscountCoupon and a click
 * listener for the info button. It keeps public references to the description text view and the
 * info button. Setters are abstract so the concrete binding can flag and rebind. The inflate and
 * bind overloads funnel into ViewDataBinding with one layout id, adding DataBindingUtil's default
 * component where the caller gives none.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.data.models.response.products.DiscountCoupon;

public abstract class LayoutCouponDiscountInfoBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so callers can reach the description view directly
   * without a lookup.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final com.google.android.material.button.MaterialButton openInfoUrlButton;

  @Bindable
  public DiscountCoupon mCoupon;

  /**
   * This listener is not installed on the button itself; the concrete binding's click wrapper
   * reads this field on each click, so a replacement takes effect on the next tap.
   */
  @Bindable
  public View.OnClickListener mOnOpenInfoUrlClickListener;

  public LayoutCouponDiscountInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ImageView img, MaterialButton openInfoUrlButton,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    // Kept as final fields so the concrete binding can clear their tags and bind data into them.
    this.description = description;
    this.openInfoUrlButton = openInfoUrlButton;
  }

  @Nullable
  public DiscountCoupon getCoupon() {
    return mCoupon;
  }

  /**
   * Implementations store the coupon, set its dirty bit and schedule a rebind; writing mCoupon
   * directly would skip the view refresh.
   */
  public abstract void setCoupon(@Nullable DiscountCoupon coupon);

  @Nullable
  public View.OnClickListener getOnOpenInfoUrlClickListener() {
    return mOnOpenInfoUrlClickListener;
  }

  public abstract void setOnOpenInfoUrlClickListener(
      @Nullable View.OnClickListener onOpenInfoUrlClickListener);

  @NonNull
  public static LayoutCouponDiscountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCouponDiscountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All factories here share this layout id, so each yields the binding for the same coupon
    // layout.
    return ViewDataBinding.<LayoutCouponDiscountInfoBinding>inflateInternal(inflater, 2131558552, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCouponDiscountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCouponDiscountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCouponDiscountInfoBinding>inflateInternal(inflater, 2131558552, null, false, component);
  }

  public static LayoutCouponDiscountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCouponDiscountInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view instead of creating one; the layout id tells the data-binding
    // mapper which binding class to build.
    return (LayoutCouponDiscountInfoBinding)bind(component, view, 2131558552);
  }
}
