/*
 * Landscape data binding for the product screen. It maps the inflated view tree into 30 indexed
 * slots, hands them to the ActivityProductBinding parent and pushes the price model and energy
 * label into the views. Each setter stores its variable, sets its bit in mDirtyFlags and requests
 * a rebind; executeBindings later snapshots and clears the flags and updates only what the set
 * bits cover. The three price layouts included inside the container at slot 1 are held as child
 * bindings, and invalidation, pending checks, the lifecycle owner and execution are forwarded to
 * them after this binding's own work.
 */
package com.raldarel.android.senukai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.ar.sceneform.R;

public class ActivityProductBindingLandImpl extends ActivityProductBinding {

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
        // The size 30 covers indices 0 to 29; mapBindings fills an array of this length, so every
        // index the constructor reads must be below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The three included layouts sit inside the view at slot 1 and go into slots 3, 4 and 5,
        // which the constructor casts to their binding classes.
        sIncludes.setIncludes(1, new String[]{"layout_product_price_lc", "layout_item_price", "layout_coupon_discount_info"},
            new int[]{3, 4, 5},
            new int[]{com.raldarel.android.senukai.R.layout.layout_product_price_lc, com.raldarel.android.senukai.R.layout.layout_item_price,
                com.raldarel.android.senukai.R.layout.layout_coupon_discount_info});
        // Maps view ids to slots; each number must match the type cast at that index in the
        // constructor or the cast fails. Insertion order has no effect, so info_bar's 29 coming
        // before 27 and 28 changes nothing.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.product_add_to_cart, 6);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.product_add_to_wish_list, 7);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.product_info_pager, 8);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.product_info_pager_indicator, 9);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.action_share, 10);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.details_placeholder, 11);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.details_content, 12);
        sViewsWithIds.put(R.id.content, 13);
        sViewsWithIds.put(androidx.media.R.id.title, 14);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.variant_title, 15);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.variant_list, 16);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.product_code, 17);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.product_tag_delivery, 18);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.descriptionLss, 19);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.descriptionLl, 20);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.product_tags, 21);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.add_to_bought_together, 22);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.bought_together_layout, 23);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.cons_layout, 24);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.product_toolbar_card, 25);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.product_banner, 26);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.info_bar, 29);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.product_toolbar, 27);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.loading_animation_layout, 28);
    }

    public ActivityProductBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ActivityProductBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the parent constructor's order. The container
        // in slot 1 is passed to the parent as the price layout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (com.raldarel.android.senukai.ui.products.recommendations.BoughtRecommendationsLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (com.raldarel.android.senukai.utils.views.ObservableScrollView) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.raldarel.android.senukai.utils.widgets.energylabel.EnergyLabelView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.view.View) bindings[7]
            , (com.raldarel.android.senukai.base.infostate.InfoStateView) bindings[29]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[28]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (com.raldarel.android.senukai.utils.widgets.CircleIndicator) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (com.raldarel.android.senukai.ui.products.ProductBar) bindings[25]
            , (android.widget.LinearLayout) bindings[18]
            , (com.raldarel.android.senukai.ui.products.tags.ProductExtendedTagsView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[27]
            , (com.raldarel.android.senukai.ui.products.recommendations.ViewedRecommendationsLayout) bindings[24]);
        // Clears the binding tags set by the layout on the views that were matched by tag rather
        // than by id.
        this.energyLabelLayout.setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // setContainedBinding registers each include as a child of this binding; these final
        // fields are assigned only here.
        this.mboundView10 = (com.raldarel.android.senukai.databinding.LayoutProductPriceLcBinding) bindings[3];
        setContainedBinding(this.mboundView10);
        this.mboundView101 = (com.raldarel.android.senukai.databinding.LayoutItemPriceBinding) bindings[4];
        setContainedBinding(this.mboundView101);
        this.mboundView102 = (com.raldarel.android.senukai.databinding.LayoutCouponDiscountInfoBinding) bindings[5];
        setContainedBinding(this.mboundView102);
        this.priceLayout.setTag(null);
        setRootTag(root);
        // Comes last, after every field is assigned, because invalidateAll dereferences the three
        // child bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x8 replaces any pending bits, and because both masks
            // tested in executeBindings include 0x8, the next pass rebinds everything.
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
            // This binding's own flags are checked first under the lock; the children are asked
            // only when nothing is pending here, and the first true ends the search.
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
        // Returns false for an id this layout does not declare, so a caller can tell the variable
        // was not applied.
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
        // Only stored: no dirty bit is set, no rebind is requested, and executeBindings never
        // reads it.
        this.mPresenter = Presenter;
    }

    @Override
    public void setPriceModel(@Nullable com.raldarel.android.senukai.data.models.presentation.PricePresentationModel PriceModel) {
        this.mPriceModel = PriceModel;
        synchronized (this) {
            // The bit is set under the lock before the rebind is requested, so the scheduled pass
            // sees it.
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
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layouts use the same lifecycle owner as this binding.
        this.mboundView10.setLifecycleOwner(lifecycleOwner);
        this.mboundView101.setLifecycleOwner(lifecycleOwner);
        this.mboundView102.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock: a setter that runs during this pass sets fresh
            // bits and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean priceModelIsCouponCodeInfoVisible = false;
        com.raldarel.android.senukai.data.models.presentation.PricePresentationModel priceModel = mPriceModel;
        com.raldarel.android.senukai.data.models.response.products.EnergyLabel productEnergyLabel = mProductEnergyLabel;

        // 0xa is the price-model bit 0x2 plus the invalidate-all bit 0x8; a null model leaves the
        // visibility value false.
        if ((dirtyFlags & 0xaL) != 0) {
            if (priceModel != null) {
                // read priceModel.isCouponCodeInfoVisible
                priceModelIsCouponCodeInfoVisible = priceModel.isCouponCodeInfoVisible();
            }
        }
        // 0xc is 0x4 | 0x8. Example: after only setProductEnergyLabel the flags are 0x4, so 0x4 &
        // 0xc is non-zero while 0x4 & 0xa is 0, and only the energy label is rebound.
        if ((dirtyFlags & 0xcL) != 0) {
            com.raldarel.android.senukai.utils.widgets.energylabel.EnergyLabelView.setEnergyLabel(this.energyLabelLayout, productEnergyLabel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView10.setPriceModel(priceModel);
            this.mboundView101.setPriceModel(priceModel);
            this.mboundView102.setPriceModel(priceModel);
            // The coupon info root receives the visibility read above, which is false whenever the
            // model is null.
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.mboundView102.getRoot(), priceModelIsCouponCodeInfoVisible);
        }
        // Children are executed on every pass, whichever of this binding's bits were set.
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView101);
        executeBindingsOn(mboundView102);
    }
}
