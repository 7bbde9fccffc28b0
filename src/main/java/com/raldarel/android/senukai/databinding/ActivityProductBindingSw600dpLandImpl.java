/*
 * Data binding for the product screen's wide landscape layout. It turns the view tree into 30
 * numbered slots, passes them to the ActivityProductBinding parent and binds the price model and
 * the energy label into views. The setters record changes as bits in mDirtyFlags and schedule a
 * rebind. executeBindings takes and zeroes those bits, then rebinds only the parts they select.
 * Three included price layouts inside slot 1 are kept as child bindings that receive invalidation,
 * pending checks, the lifecycle owner and execution right after this binding handles them.
 */
package com.raldarel.android.senukai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;

public class ActivityProductBindingSw600dpLandImpl extends ActivityProductBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    public final com.raldarel.android.senukai.databinding.LayoutProductPriceLcBinding mboundView10;
    @Nullable
    public final com.raldarel.android.senukai.databinding.LayoutItemPriceBinding mboundView101;
    @Nullable
    public final com.raldarel.android.senukai.databinding.LayoutCouponDiscountInfoBinding mboundView102;

    // 0x2: priceModel, 0x4: productEnergyLabel, 0x8: invalidate all
    public long mDirtyFlags = -1L;

    static {
        // 30 slots means indices 0 to 29; the array from mapBindings has this length, so no
        // constructor index may reach 30.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // Includes nested in the slot-1 view, stored at slots 3, 4 and 5 and cast to their binding
        // types in the constructor.
        sIncludes.setIncludes(1, new String[]{"layout_product_price_lc", "layout_item_price", "layout_coupon_discount_info"},
            new int[]{3, 4, 5},
            new int[]{com.raldarel.android.senukai.R.layout.layout_product_price_lc, com.raldarel.android.senukai.R.layout.layout_item_price,
                com.raldarel.android.senukai.R.layout.layout_coupon_discount_info});
        // Id-to-slot table whose numbers must agree with the casts in the constructor; the order
        // of put calls does not matter, so 29 preceding 27 and 28 has no effect.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.product_add_to_cart, 6);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.product_add_to_wish_list, 7);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.product_info_pager, 8);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.product_info_pager_indicator, 9);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.action_share, 10);
        // R in this class is androidx.media.R, so this title id comes from that library's
        // resources.
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.variant_title, 12);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.variant_list, 13);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.product_code, 14);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.product_tag_delivery, 15);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.descriptionLss, 16);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.descriptionLl, 17);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.product_tags, 18);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.details_placeholder, 19);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.details_content, 20);
        // This content id comes from the sceneform resource class, not from the app's R.
        sViewsWithIds.put(com.google.ar.sceneform.R.id.content, 21);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.add_to_bought_together, 22);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.bought_together_layout, 23);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.cons_layout, 24);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.product_toolbar_card, 25);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.product_banner, 26);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.info_bar, 29);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.product_toolbar, 27);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.loading_animation_layout, 28);
    }

    public ActivityProductBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array produced by mapBindings in one pass over root is unpacked by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ActivityProductBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional in the parent constructor's order. Slots 0 to 2 have no entry
        // in sViewsWithIds, and slots 3 to 5 hold the includes rather than views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (com.raldarel.android.senukai.ui.products.recommendations.BoughtRecommendationsLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (com.raldarel.android.senukai.utils.views.ObservableScrollView) bindings[20]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (com.raldarel.android.senukai.utils.widgets.energylabel.EnergyLabelView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[7]
            , (com.raldarel.android.senukai.base.infostate.InfoStateView) bindings[29]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[28]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (com.raldarel.android.senukai.utils.widgets.CircleIndicator) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (com.raldarel.android.senukai.ui.products.ProductBar) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (com.raldarel.android.senukai.ui.products.tags.ProductExtendedTagsView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[27]
            , (com.raldarel.android.senukai.ui.products.recommendations.ViewedRecommendationsLayout) bindings[24]);
        // Removes the layout's binding tags from the views that were found by tag once mapping is
        // done.
        this.energyLabelLayout.setTag(null);
        this.mboundView10 = (com.raldarel.android.senukai.databinding.LayoutProductPriceLcBinding) bindings[3];
        // Each include is registered as a child binding of this one; the final fields are set only
        // in this constructor.
        setContainedBinding(this.mboundView10);
        this.mboundView101 = (com.raldarel.android.senukai.databinding.LayoutItemPriceBinding) bindings[4];
        setContainedBinding(this.mboundView101);
        this.mboundView102 = (com.raldarel.android.senukai.databinding.LayoutCouponDiscountInfoBinding) bindings[5];
        setContainedBinding(this.mboundView102);
        this.priceLayout.setTag(null);
        this.productDetailsInformationLayout.setTag(null);
        setRootTag(root);
        // Must follow the field assignments, since invalidateAll calls into all three child
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing. 0x8 is part of both masks used in executeBindings, so
            // the next pass refreshes the energy label and the price views alike.
            mDirtyFlags = 0x8L;
        }
        mboundView10.invalidateAll();
        mboundView101.invalidateAll();
        mboundView102.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock before the children; the first child reporting pending work
            // ends the search with true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        if (mboundView102.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown variable ids fall through to false, letting the caller see that this layout did
        // not accept the value.
        boolean variableSet = true;
        if (com.raldarel.android.senukai.BR.presenter == variableId) {
            setPresenter((com.raldarel.android.senukai.ui.products.ProductActivityPresenter) variable);
        } else if (com.raldarel.android.senukai.BR.priceModel == variableId) {
            setPriceModel((com.raldarel.android.senukai.data.models.presentation.PricePresentationModel) variable);
        } else if (com.raldarel.android.senukai.BR.productEnergyLabel == variableId) {
            setProductEnergyLabel((com.raldarel.android.senukai.data.models.response.products.EnergyLabel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.raldarel.android.senukai.ui.products.ProductActivityPresenter Presenter) {
        // Kept without a dirty bit or a rebind request; nothing in executeBindings uses it.
        this.mPresenter = Presenter;
    }

    @Override
    public void setPriceModel(@Nullable com.raldarel.android.senukai.data.models.presentation.PricePresentationModel PriceModel) {
        this.mPriceModel = PriceModel;
        synchronized (this) {
            // Marks the price-model bit inside the lock before notifying and requesting a rebind,
            // so the scheduled pass picks it up.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.raldarel.android.senukai.BR.priceModel);
        super.requestRebind();
    }

    @Override
    public void setProductEnergyLabel(@Nullable com.raldarel.android.senukai.data.models.response.products.EnergyLabel ProductEnergyLabel) {
        this.mProductEnergyLabel = ProductEnergyLabel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.raldarel.android.senukai.BR.productEnergyLabel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered here, so a field change is never handled.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layouts share this binding's lifecycle.
        this.mboundView10.setLifecycleOwner(lifecycleOwner);
        this.mboundView101.setLifecycleOwner(lifecycleOwner);
        this.mboundView102.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy then zero under the lock; changes made while binding set new bits and schedule
            // another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raldarel.android.senukai.data.models.response.products.EnergyLabel productEnergyLabel = mProductEnergyLabel;
        boolean priceModelIsCouponCodeInfoVisible = false;
        com.raldarel.android.senukai.data.models.presentation.PricePresentationModel priceModel = mPriceModel;

        // 0xa is the price-model bit 0x2 combined with the invalidate-all bit 0x8. With a null
        // model the visibility stays false.
        if ((dirtyFlags & 0xaL) != 0) {
            if (priceModel != null) {
                // read priceModel.isCouponCodeInfoVisible
                priceModelIsCouponCodeInfoVisible = priceModel.isCouponCodeInfoVisible();
            }
        }
        // 0xc is the energy-label bit 0x4 combined with 0x8. Example: flags 0xa after
        // setPriceModel give 0xa & 0xc = 0x8, which is non-zero, but after a plain setPriceModel
        // the flags are 0x2, so 0x2 & 0xc is 0 and the label is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            com.raldarel.android.senukai.utils.widgets.energylabel.EnergyLabelView.setEnergyLabel(this.energyLabelLayout, productEnergyLabel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView10.setPriceModel(priceModel);
            this.mboundView101.setPriceModel(priceModel);
            this.mboundView102.setPriceModel(priceModel);
            // Applies the visibility read above to the coupon info root; it is false whenever the
            // model is null.
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.mboundView102.getRoot(), priceModelIsCouponCodeInfoVisible);
        }
        // Every child is executed on each pass, whatever this binding's own flags held.
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView101);
        executeBindingsOn(mboundView102);
    }
}
