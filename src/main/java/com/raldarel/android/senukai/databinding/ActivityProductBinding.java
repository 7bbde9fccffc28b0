/*
 * Abstract binding base for the product screen. It holds final references to the page's views and
 * to child binding objects typed as other *Binding classes (price, energy label, coupon, info
 * rows, add-to-cart success). It also has two bindable slots, model and presenter, with getters
 * here and setters left abstract. Static factories either wrap an existing view or inflate a new
 * one. They use DataBindingUtil's default component unless one is passed, and the deprecated
 * overloads hold the single layout constant and the casts.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.data.models.presentation.ProductPresentationModel;
import com.raldarel.android.senukai.ui.products.ProductPresenter;
import com.raldarel.android.senukai.ui.products.tags.ProductTagsLayout;
import com.raldarel.android.senukai.utils.widgets.AddToCartBar;
import com.raldarel.android.senukai.utils.widgets.CircleIndicator;

public abstract class ActivityProductBinding extends ViewDataBinding {

  @NonNull
  public final AddToCartBar addToCartBar;

  /**
   * This is a child binding object, not a view. The views inside it are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutAddToCartSuccessBinding addToCartSuccessLayout;

  @NonNull
  public final AppCompatImageButton favoriteButton;

  /**
   * infoTitleLayout and deliveryInfoLayout share one binding type but come from separate
   * constructor arguments, so each can address its own copy of that layout.
   */
  @NonNull
  public final LayoutInfoTitleSubtitleArrowBinding infoTitleLayout;

  @NonNull
  public final RecyclerView thumbnailsRecyclerView;

  @NonNull
  public final MaterialButton buyButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final MaterialButton addToCartButton;

  @NonNull
  public final MaterialButton reserveButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerView relatedRecyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LayoutInfoTitleSubtitleArrowBinding deliveryInfoLayout;

  @NonNull
  public final LayoutCouponDiscountInfoBinding couponInfoLayout;

  @NonNull
  public final TextView priceText;

  /**
   * A child binding, like priceLayout and couponInfoLayout. Code that shows or hides these works
   * through the child's root or fields.
   */
  @NonNull
  public final LayoutEnergyLabelBinding energyLabelLayout;

  @NonNull
  public final AppCompatImageButton zoomButton;

  @NonNull
  public final InfoStateView infoStateView;

  /**
   * This is the older androidx ViewPager, not ViewPager2, so it takes a PagerAdapter.
   * pageIndicator is a separate field, so any link between pager and indicator has to be made in
   * code.
   */
  @NonNull
  public final ViewPager imagePager;

  @NonNull
  public final CircleIndicator pageIndicator;

  @NonNull
  public final ProductPriceBinding priceLayout;

  @NonNull
  public final ConstraintLayout bottomBarLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout stockLayout;

  @NonNull
  public final AppCompatTextView stockText;

  @NonNull
  public final ProductTagsLayout tagsLayout;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final RecyclerView similarProductsRecyclerView;

  /** Names the implementation binds; each is the same view as the field named beside it. */
  @NonNull
  public final MaterialButton mainCategoryText; // buyButton

  @NonNull
  public final AppCompatImageButton categoryPopupButton; // closeButton

  @NonNull
  public final MaterialButton productSheetButton; // addToCartButton

  @NonNull
  public final MaterialButton supplyButton; // reserveButton

  @NonNull
  public final ScrollView contentView; // scrollView

  /**
   * getModel returns this field as is. It stays null until something assigns it, and reading it
   * neither locks nor triggers a rebind.
   */
  @Bindable
  public ProductPresentationModel mModel;

  /**
   * Like mModel, this field is returned unchanged by getPresenter and is null until assigned.
   */
  @Bindable
  public ProductPresenter mPresenter;

  /**
   * Arguments are stored by position, so callers must pass views in exactly this order. Several
   * parameters share a type (MaterialButton, TextView, ConstraintLayout, RecyclerView), so a
   * swapped argument still compiles and silently binds the wrong view. The last five assignments
   * reuse objects already passed and look nothing new up.
   */
  public ActivityProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddToCartBar addToCartBar, LayoutAddToCartSuccessBinding addToCartSuccessLayout,
      AppCompatImageButton favoriteButton, AppCompatImageView imageView4,
      AppCompatImageView imageView5, LayoutInfoTitleSubtitleArrowBinding infoTitleLayout,
      RecyclerView thumbnailsRecyclerView, MaterialButton buyButton,
      AppCompatImageButton closeButton, MaterialButton addToCartButton,
      MaterialButton reserveButton, ConstraintLayout rootLayout, ScrollView scrollView,
      ConstraintLayout toolbar, RecyclerView relatedRecyclerView, TextView textView3,
      TextView textView19, TextView titleText, LayoutInfoTitleSubtitleArrowBinding deliveryInfoLayout,
      LayoutCouponDiscountInfoBinding couponInfoLayout, TextView priceText,
      LayoutEnergyLabelBinding energyLabelLayout, AppCompatImageButton zoomButton,
      InfoStateView infoStateView, TextView textView1, TextView totalCountText, TextView textView4,
      ViewPager imagePager, ConstraintLayout constraintLayout3, CircleIndicator pageIndicator,
      ProductPriceBinding priceLayout, ConstraintLayout bottomBarLayout,
      AppCompatTextView availabilityInfoText, AppCompatTextView subtitleText,
      ConstraintLayout stockLayout, AppCompatTextView stockText, ProductTagsLayout tagsLayout,
      View dividerTop, View view8, View dividerBottom, CoordinatorLayout coordinatorLayout,
      MaterialButton shareButton, Toolbar similarProductsToolbar,
      RecyclerView similarProductsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartBar = addToCartBar;
    this.addToCartSuccessLayout = addToCartSuccessLayout;
    this.favoriteButton = favoriteButton;
    this.infoTitleLayout = infoTitleLayout;
    this.thumbnailsRecyclerView = thumbnailsRecyclerView;
    this.buyButton = buyButton;
    this.closeButton = closeButton;
    this.addToCartButton = addToCartButton;
    this.reserveButton = reserveButton;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.relatedRecyclerView = relatedRecyclerView;
    this.titleText = titleText;
    this.deliveryInfoLayout = deliveryInfoLayout;
    this.couponInfoLayout = couponInfoLayout;
    this.priceText = priceText;
    this.energyLabelLayout = energyLabelLayout;
    this.zoomButton = zoomButton;
    this.infoStateView = infoStateView;
    this.imagePager = imagePager;
    this.pageIndicator = pageIndicator;
    this.priceLayout = priceLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.subtitleText = subtitleText;
    this.stockLayout = stockLayout;
    this.stockText = stockText;
    this.tagsLayout = tagsLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.coordinatorLayout = coordinatorLayout;
    this.shareButton = shareButton;
    this.similarProductsRecyclerView = similarProductsRecyclerView;
    this.mainCategoryText = buyButton;
    this.categoryPopupButton = closeButton;
    this.productSheetButton = addToCartButton;
    this.supplyButton = reserveButton;
    this.contentView = scrollView;
  }

  /**
   * Uses the default component. The deprecated overload below casts the library's result to
   * ActivityProductBinding, so the view should come from this screen's layout.
   */
  public static ActivityProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract. Storing the model and scheduling any rebind are up to the implementing class.
   */
  public abstract void setModel(@Nullable ProductPresentationModel model);

  @Nullable
  public ProductPresentationModel getModel() {
    return mModel;
  }

  /**
   * Abstract, like setModel. getPresenter only reads mPresenter, so what it returns depends on
   * what the implementation writes there.
   */
  public abstract void setPresenter(@Nullable ProductPresenter presenter);

  @Nullable
  public ProductPresenter getPresenter() {
    return mPresenter;
  }

  @Deprecated
  public static ActivityProductBinding bind(@NonNull View view, @Nullable Object component) {
    // This constant is repeated in both inflateInternal calls below, so all three must change
    // together.
    return (ActivityProductBinding)bind(component, view, 2131558454);
  }

  @Deprecated
  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is still used by LayoutInflater for layout params, and the
    // caller must add the view itself.
    return (ActivityProductBinding)inflateInternal(inflater, 2131558454, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the returned tree has no parent and default
    // layout params.
    return (ActivityProductBinding)inflateInternal(inflater, 2131558454, null, false, component);
  }
}
