/*
 * Binds the product screen layout to a ProductPresenter and a ProductPresentationModel, and routes
 * its clicks back to the presenter. The constructor maps the inflated views and seven included
 * child bindings into a 45-slot array. It also creates twelve callbacks, each tagged with an id
 * that _internalCallbackOnClick or _internalCallbackOnAddToCartClick switches on. Setters,
 * LiveData observers and child bindings set bits in mDirtyFlags. executeBindings takes and clears
 * those bits under the lock, re-reads only the sources whose mask matches, pushes values into
 * views through BindingAdapters, then runs the child bindings. Listeners and fixed strings are
 * attached only when invalidateAll sets the full-rebind bit.
 */
package com.raldarel.android.senukai.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.raldarel.android.senukai.BR;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.data.models.presentation.ProductPresentationModel;
import com.raldarel.android.senukai.data.models.presentation.ProductPricePresentationModel;
import com.raldarel.android.senukai.data.models.response.products.DiscountCoupon;
import com.raldarel.android.senukai.data.models.response.products.EnergyLabel;
import com.raldarel.android.senukai.data.models.response.products.InfoTag;
import com.raldarel.android.senukai.ui.products.ProductPresenter;

import java.util.List;

/**
 * Implements both callback Listener interfaces so that every listener created in the constructor
 * calls back into this binding with its own id.
 */
public class ActivityProductBindingImpl extends ActivityProductBinding implements com.raldarel.android.senukai.generated.callback.OnClickListener.Listener, com.raldarel.android.senukai.generated.callback.OnAddToCartClickListener.Listener {

    /**
     * Describes the include tags. The root (slot 0) holds the loading and add-to-cart-success
     * layouts in slots 24 and 25. The view in slot 8 holds five more in slots 19 to 23. The same
     * title/subtitle/arrow layout appears twice there, so each copy gets its own slot and its own
     * binding.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by a binding tag. They fill slots 26 to 44, so together with
     * slots 0 to 25 the array built by mapBindings needs 45 entries.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 45 here is the same total slot count passed to mapBindings in the public
        // constructor; both must grow if a slot is added.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(45);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading", "layout_add_to_cart_success"},
            new int[] {24, 25},
            new int[] {com.raldarel.android.senukai.R.layout.layout_loading,
                com.raldarel.android.senukai.R.layout.layout_add_to_cart_success});
        sIncludes.setIncludes(8, 
            new String[] {"product_price", "layout_energy_label", "layout_coupon_discount_info", "layout_info_title_subtitle_arrow", "layout_info_title_subtitle_arrow"},
            new int[] {19, 20, 21, 22, 23},
            new int[] {com.raldarel.android.senukai.R.layout.product_price, com.raldarel.android.senukai.R.layout.layout_energy_label,
                com.raldarel.android.senukai.R.layout.layout_coupon_discount_info, com.raldarel.android.senukai.R.layout.layout_info_title_subtitle_arrow,
                com.raldarel.android.senukai.R.layout.layout_info_title_subtitle_arrow});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 26);
        sViewsWithIds.put(R.id.zoom_button, 27);
        sViewsWithIds.put(R.id.add_to_cart_button, 28);
        sViewsWithIds.put(R.id.add_to_cart_progress, 29);
        sViewsWithIds.put(R.id.progress, 30);
        sViewsWithIds.put(R.id.products_info_view_pager, 31);
        sViewsWithIds.put(R.id.products_info_container, 32);
        sViewsWithIds.put(R.id.products_info_container_youtube, 33);
        sViewsWithIds.put(R.id.youtube_button, 34);
        sViewsWithIds.put(R.id.youtube_place_holder, 35);
        sViewsWithIds.put(R.id.layout_info_youtube, 36);
        sViewsWithIds.put(R.id.youtube_icon, 37);
        sViewsWithIds.put(R.id.products_info_container_image, 38);
        sViewsWithIds.put(R.id.text, 39);
        sViewsWithIds.put(R.id.text_image_360, 40);
        sViewsWithIds.put(R.id.text_info, 41);
        sViewsWithIds.put(R.id.text_youtube, 42);
        sViewsWithIds.put(R.id.text_pdf, 43);
        sViewsWithIds.put(R.id.products_info_pdf_button, 44);
    }
    /**
     * Assigned in the constructor from slot 24 instead of being passed to the superclass, so this
     * class owns the field. invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings each treat it like the other six children.
     */
    @Nullable
    public final com.raldarel.android.senukai.databinding.LayoutLoadingBinding loadingLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener categoryPopupClickListener;
    /**
     * Id 9: attached to supplyButton, calls openSupply. The unnumbered categoryPopupClickListener
     * above has id 2, sits on categoryPopupButton and calls openCategoryPopup.
     */
    @Nullable
    public final android.view.View.OnClickListener supplyClickListener;
    /**
     * Id 1: attached to zoomButton; a click calls openHome.
     */
    @Nullable
    public final android.view.View.OnClickListener homeClickListener;
    /**
     * Id 8: given to couponInfoLayout as its open-info-url listener; calls openDiscountCouponInfo.
     */
    @Nullable
    public final android.view.View.OnClickListener discountCouponInfoClickListener;
    /**
     * Id 7: attached to productSheetButton; calls openProductSheet.
     */
    @Nullable
    public final android.view.View.OnClickListener productSheetClickListener;
    /**
     * Id 11: attached to the root of infoTitleLayout; calls openAttributes.
     */
    @Nullable
    public final android.view.View.OnClickListener attributesClickListener;
    /**
     * Id 6: attached to the root of energyLabelLayout; calls openEnergyLabel.
     */
    @Nullable
    public final android.view.View.OnClickListener energyLabelClickListener;
    /**
     * Id 12: the only add-to-cart callback. It is handed to addToCartBar and forwards the chosen
     * quantity to the presenter's addToCart.
     */
    @Nullable
    public final com.raldarel.android.senukai.utils.widgets.AddToCartBar.OnAddToCartClickListener addToCartClickListener;
    /**
     * Id 5: attached to shareButton; a click calls toggleWishList.
     */
    @Nullable
    public final android.view.View.OnClickListener wishListClickListener;
    /**
     * Id 4: attached to favoriteButton; a click calls openAugmentedReality.
     */
    @Nullable
    public final android.view.View.OnClickListener augmentedRealityClickListener;
    /**
     * Id 10: attached to the root of deliveryInfoLayout; calls openDescription.
     */
    @Nullable
    public final android.view.View.OnClickListener descriptionClickListener;
    /**
     * Id 3: attached to mainCategoryText; calls openMainCategory.
     */
    @Nullable
    public final android.view.View.OnClickListener mainCategoryClickListener;

    /**
     * mapBindings walks the inflated tree once, filling a 45-slot array from the binding tags,
     * sIncludes and sViewsWithIds. The private constructor then casts each slot to its view or
     * binding type.
     */
    public ActivityProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed to the superclass is the number of observable slots, matching localFieldId 0
     * to 10 in onFieldChange. The slot numbers in the casts follow the layout's tags, sIncludes
     * and sViewsWithIds, so a layout change must move these casts with it.
     */
    private ActivityProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (com.raldarel.android.senukai.utils.widgets.AddToCartBar) bindings[17]
            , (com.raldarel.android.senukai.databinding.LayoutAddToCartSuccessBinding) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (com.raldarel.android.senukai.databinding.LayoutInfoTitleSubtitleArrowBinding) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ScrollView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[13]
            , (com.raldarel.android.senukai.databinding.LayoutInfoTitleSubtitleArrowBinding) bindings[22]
            , (com.raldarel.android.senukai.databinding.LayoutCouponDiscountInfoBinding) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (com.raldarel.android.senukai.databinding.LayoutEnergyLabelBinding) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.raldarel.android.senukai.base.infostate.InfoStateView) bindings[18]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (androidx.viewpager.widget.ViewPager) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.raldarel.android.senukai.utils.widgets.CircleIndicator) bindings[32]
            , (com.raldarel.android.senukai.databinding.ProductPriceBinding) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.raldarel.android.senukai.ui.products.tags.ProductTagsLayout) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[44]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            );
        // Clearing the tag that mapBindings matched leaves each bound view's tag free for other
        // use.
        this.addToCartBar.setTag(null);
        // Links the included binding to this one so that its own rebind requests go through this
        // binding.
        setContainedBinding(this.addToCartSuccessLayout);
        this.favoriteButton.setTag(null);
        setContainedBinding(this.infoTitleLayout);
        this.mainCategoryText.setTag(null);
        this.categoryPopupButton.setTag(null);
        this.productSheetButton.setTag(null);
        this.supplyButton.setTag(null);
        this.contentView.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.deliveryInfoLayout);
        setContainedBinding(this.couponInfoLayout);
        this.priceText.setTag(null);
        setContainedBinding(this.energyLabelLayout);
        this.zoomButton.setTag(null);
        this.infoStateView.setTag(null);
        // Cast here from slot 24, the first include on the root, and then linked like the other
        // children.
        this.loadingLayout = (com.raldarel.android.senukai.databinding.LayoutLoadingBinding) bindings[24];
        setContainedBinding(this.loadingLayout);
        setContainedBinding(this.priceLayout);
        this.bottomBarLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.stockLayout.setTag(null);
        this.stockText.setTag(null);
        this.tagsLayout.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        this.shareButton.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        categoryPopupClickListener = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 2);
        // Each id given here must match a case in _internalCallbackOnClick. Id 12 is the exception
        // and goes to _internalCallbackOnAddToCartClick instead.
        supplyClickListener = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 9);
        homeClickListener = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 1);
        discountCouponInfoClickListener = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 8);
        productSheetClickListener = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 7);
        attributesClickListener = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 11);
        energyLabelClickListener = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 6);
        addToCartClickListener = new com.raldarel.android.senukai.generated.callback.OnAddToCartClickListener(this, 12);
        wishListClickListener = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 5);
        augmentedRealityClickListener = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 4);
        descriptionClickListener = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 10);
        mainCategoryClickListener = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 3);
        // Sets the full-rebind bit, so the first executeBindings attaches every listener and fills
        // every view. It also overwrites the all-ones start value of mDirtyFlags, since field
        // initializers run right after the superclass constructor returns and before this body.
        invalidateAll();
    }

    /**
     * Assigns 0x2000 rather than ORing it in. That bit alone appears in every mask executeBindings
     * checks, so the next pass redoes everything. The method then invalidates each child and
     * requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        priceLayout.invalidateAll();
        energyLabelLayout.invalidateAll();
        couponInfoLayout.invalidateAll();
        deliveryInfoLayout.invalidateAll();
        infoTitleLayout.invalidateAll();
        loadingLayout.invalidateAll();
        addToCartSuccessLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has any dirty bit or any of the seven children has pending
     * work. The lock covers only the read of mDirtyFlags, not the calls to the children.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (priceLayout.hasPendingBindings()) {
            return true;
        }
        if (energyLabelLayout.hasPendingBindings()) {
            return true;
        }
        if (couponInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (deliveryInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (infoTitleLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (addToCartSuccessLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps variable id 15 to the presenter and id 9 to the model. For any other id nothing changes
     * and false is returned, so the caller can tell that the layout has no such variable. A value
     * of the wrong type for id 15 or 9 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setPresenter((com.raldarel.android.senukai.ui.products.ProductPresenter) variable);
        }
        else if (9 == variableId) {
            setModel((com.raldarel.android.senukai.data.models.presentation.ProductPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x800 is in the mask of every presenter LiveData block, so the next pass re-reads all
     * five LiveData fields and re-registers observers on the new presenter. The click listeners
     * need no update, because each click reads mPresenter at the moment it happens.
     */
    @Override
    public void setPresenter(@Nullable com.raldarel.android.senukai.ui.products.ProductPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that variable 15 changed, then schedules a rebind so the
        // dirty bit takes effect.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 together with 0x2000 forms the 0x3000 mask, so any model change re-reads every
     * model getter and rewrites every model-driven view. A null model leaves every value at its
     * default: false, 0.0 or null.
     */
    @Override
    public void setModel(@Nullable com.raldarel.android.senukai.data.models.presentation.ProductPresentationModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Passes the same owner to each child, so LiveData inside the included layouts follows the
     * same lifecycle as this binding's own.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        priceLayout.setLifecycleOwner(lifecycleOwner);
        energyLabelLayout.setLifecycleOwner(lifecycleOwner);
        couponInfoLayout.setLifecycleOwner(lifecycleOwner);
        deliveryInfoLayout.setLifecycleOwner(lifecycleOwner);
        infoTitleLayout.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
        addToCartSuccessLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot a source was registered under, and slot n sets bit 1 << n. For
     * example, slot 4 (infoState) sets 0x10 and slot 10 (loading) sets 0x400. Slots 2, 3, 5, 6, 8
     * and 9 carry child bindings. Returning true tells the caller that a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterShowingAddToCartSuccess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePresenterShowAugmentedReality((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAddToCartSuccess((com.raldarel.android.senukai.databinding.LayoutAddToCartSuccessBinding) object, fieldId);
            case 3 :
                return onChangeDiscountCouponInfo((com.raldarel.android.senukai.databinding.LayoutCouponDiscountInfoBinding) object, fieldId);
            case 4 :
                return onChangePresenterInfoState((androidx.lifecycle.MutableLiveData<com.raldarel.android.senukai.base.infostate.InfoState>) object, fieldId);
            case 5 :
                return onChangeAttributes((com.raldarel.android.senukai.databinding.LayoutInfoTitleSubtitleArrowBinding) object, fieldId);
            case 6 :
                return onChangeEnergyLabel((com.raldarel.android.senukai.databinding.LayoutEnergyLabelBinding) object, fieldId);
            case 7 :
                return onChangePresenterShowInfoState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeDescription((com.raldarel.android.senukai.databinding.LayoutInfoTitleSubtitleArrowBinding) object, fieldId);
            case 9 :
                return onChangePriceContainer((com.raldarel.android.senukai.databinding.ProductPriceBinding) object, fieldId);
            case 10 :
                return onChangePresenterLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // A slot outside 0 to 10 reports no change.
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks the bit. Any other field id returns false and
     * requests nothing. Bit 0x1 drives the visibility of the add-to-cart success layout.
     */
    private boolean onChangePresenterShowingAddToCartSuccess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterShowingAddToCartSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives favoriteButton's visibility.
     */
    private boolean onChangePresenterShowAugmentedReality(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterShowAugmentedReality, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 marks the add-to-cart-success child, so hasPendingBindings reports work.
     */
    private boolean onChangeAddToCartSuccess(com.raldarel.android.senukai.databinding.LayoutAddToCartSuccessBinding AddToCartSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 marks the coupon info child.
     */
    private boolean onChangeDiscountCouponInfo(com.raldarel.android.senukai.databinding.LayoutCouponDiscountInfoBinding DiscountCouponInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes the next pass push the current InfoState into infoStateView.
     */
    private boolean onChangePresenterInfoState(androidx.lifecycle.MutableLiveData<com.raldarel.android.senukai.base.infostate.InfoState> PresenterInfoState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 marks the slot-5 child, one of the two title/subtitle/arrow copies.
     */
    private boolean onChangeAttributes(com.raldarel.android.senukai.databinding.LayoutInfoTitleSubtitleArrowBinding Attributes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 marks the energy label child.
     */
    private boolean onChangeEnergyLabel(com.raldarel.android.senukai.databinding.LayoutEnergyLabelBinding EnergyLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the split between infoStateView and the content area with the add-to-cart
     * bar.
     */
    private boolean onChangePresenterShowInfoState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterShowInfoState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 marks the slot-8 child, the other title/subtitle/arrow copy.
     */
    private boolean onChangeDescription(com.raldarel.android.senukai.databinding.LayoutInfoTitleSubtitleArrowBinding Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 marks the price child.
     */
    private boolean onChangePriceContainer(com.raldarel.android.senukai.databinding.ProductPriceBinding PriceContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 makes the next pass forward the loading value to loadingLayout.
     */
    private boolean onChangePresenterLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags inside the lock. A change that arrives while views are being
     * set marks a fresh bit and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so the whole pass works on one presenter and one model
        // even if a setter runs meanwhile.
        ProductPresenter presenter = this.mPresenter;
        ProductPresentationModel model = mModel;
        java.lang.Boolean presenterShowingAddToCartSuccessValue = null;
        java.lang.Boolean presenterShowAugmentedRealityValue = null;
        InfoState presenterInfoStateValue = null;
        java.lang.Boolean presenterShowInfoStateValue = null;
        // true while the info state is not shown
        boolean presenterShowInfoStateHidden = false;
        java.lang.Boolean presenterLoadingValue = null;
        java.lang.String modelMainCategoryName = null;
        boolean modelHasAttributes = false;
        double modelTotalWeight = 0.0;
        boolean modelHasDescription = false;
        Drawable shareButtonIcon = null;
        int shareButtonIconTint = 0;
        java.lang.String totalWeightText = null;
        DiscountCoupon modelDiscountCoupon = null;
        boolean modelHasEnergyLabel = false;
        boolean modelHasInfoTags = false;
        boolean modelHasEnergyDataSheet = false;
        ProductPricePresentationModel modelPriceModel = null;
        List<InfoTag> modelInfoTags = null;
        EnergyLabel modelEnergyLabel = null;
        double modelMaxQuantity = 0.0;
        boolean modelIsInWishList = false;
        double modelMinQuantity = 0.0;
        InfoTag modelDiscountInfoTag = null;
        boolean modelHasDiscountWithCode = false;
        boolean modelHasSupply = false;
        java.lang.String modelProductCode = null;
        java.lang.String modelName = null;

        // 0x2c93 is the union of the five presenter masks below. It covers bits 0x1, 0x2, 0x10,
        // 0x80 and 0x400 plus the presenter bit 0x800 and the full bit 0x2000, so no LiveData is
        // touched unless one of these is set.
        if ((dirtyFlags & 0x2c93L) != 0) {
            // Each block re-reads one LiveData when its own bit, the presenter bit or the full bit
            // is set. For example, 0x2801 = 0x2000 | 0x800 | 0x1.
            if ((dirtyFlags & 0x2801L) != 0) {
                LiveData<java.lang.Boolean> presenterShowingAddToCartSuccess = null;
                if (presenter != null) {
                    // read presenter.showingAddToCartSuccess
                    presenterShowingAddToCartSuccess = presenter.showingAddToCartSuccess;
                }
                // Ties slot 0 to the presenter's current LiveData, so its later changes arrive in
                // onFieldChange case 0. With a null presenter, null is registered and the value
                // stays null.
                updateLiveDataRegistration(0, presenterShowingAddToCartSuccess);
                if (presenterShowingAddToCartSuccess != null) {
                    presenterShowingAddToCartSuccessValue = presenterShowingAddToCartSuccess.getValue();
                }
            }
            if ((dirtyFlags & 0x2802L) != 0) {
                LiveData<java.lang.Boolean> presenterShowAugmentedReality = null;
                if (presenter != null) {
                    // read presenter.showAugmentedReality
                    presenterShowAugmentedReality = presenter.showAugmentedReality;
                }
                updateLiveDataRegistration(1, presenterShowAugmentedReality);
                if (presenterShowAugmentedReality != null) {
                    presenterShowAugmentedRealityValue = presenterShowAugmentedReality.getValue();
                }
            }
            if ((dirtyFlags & 0x2810L) != 0) {
                LiveData<InfoState> presenterInfoState = null;
                if (presenter != null) {
                    // read presenter.infoState
                    presenterInfoState = presenter.infoState;
                }
                // Slot 4 matches onFieldChange case 4 and bit 0x10.
                updateLiveDataRegistration(4, presenterInfoState);
                if (presenterInfoState != null) {
                    presenterInfoStateValue = presenterInfoState.getValue();
                }
            }
            if ((dirtyFlags & 0x2880L) != 0) {
                LiveData<java.lang.Boolean> presenterShowInfoState = null;
                if (presenter != null) {
                    // read presenter.showInfoState
                    presenterShowInfoState = presenter.showInfoState;
                }
                // Slot 7 matches case 7 and bit 0x80.
                updateLiveDataRegistration(7, presenterShowInfoState);
                if (presenterShowInfoState != null) {
                    presenterShowInfoStateValue = presenterShowInfoState.getValue();
                }
                // safeUnbox turns null into false, so a missing presenter or an unset value yields
                // true here and the content is shown. For example, a value of TRUE unboxes to true
                // and negates to false, hiding contentView and addToCartBar.
                presenterShowInfoStateHidden = !safeUnbox(presenterShowInfoStateValue);
            }
            if ((dirtyFlags & 0x2c00L) != 0) {
                LiveData<java.lang.Boolean> presenterLoading = null;
                if (presenter != null) {
                    // read presenter.loading
                    presenterLoading = presenter.loading;
                }
                // Slot 10 matches case 10, whose bit 0x400 sits in the 0x2c00 mask together with
                // the presenter and full bits.
                updateLiveDataRegistration(10, presenterLoading);
                if (presenterLoading != null) {
                    presenterLoadingValue = presenterLoading.getValue();
                }
            }
        }
        // Model values are read only when the model bit or the full bit is set.
        if ((dirtyFlags & 0x3000L) != 0) {


                // With a null model this whole read is skipped, and every local keeps its default.
                // Flags stay false, quantities stay 0.0, and texts, lists and objects stay null.
                if (model != null) {
                    // read model.hasInfoTags
                    modelHasInfoTags = model.hasInfoTags();
                    // read model.hasSupply
                    modelHasSupply = model.hasSupply();
                    // read model.maxQuantity
                    modelMaxQuantity = model.getMaxQuantity();
                    // read model.discountInfoTag
                    modelDiscountInfoTag = model.getDiscountInfoTag();
                    // read model.hasDescription
                    modelHasDescription = model.hasDescription();
                    // read model.isInWishList
                    modelIsInWishList = model.isInWishList();
                    // read model.discountCoupon
                    modelDiscountCoupon = model.getDiscountCoupon();
                    // read model.hasAttributes
                    modelHasAttributes = model.getHasAttributes();
                    // read model.energyLabel
                    modelEnergyLabel = model.getEnergyLabel();
                    // read model.mainCategoryName
                    modelMainCategoryName = model.getMainCategoryName();
                    // read model.priceModel
                    modelPriceModel = model.getPriceModel();
                    // read model.productCode
                    modelProductCode = model.getProductCode();
                    // read model.totalWeight
                    modelTotalWeight = model.getTotalWeight();
                    // read model.hasEnergyLabel
                    modelHasEnergyLabel = model.hasEnergyLabel();
                    // read model.minQuantity
                    modelMinQuantity = model.getMinQuantity();
                    // read model.name
                    modelName = model.getName();
                    // read model.infoTags
                    modelInfoTags = model.getInfoTags();
                    // read model.hasEnergyDataSheet
                    modelHasEnergyDataSheet = model.hasEnergyDataSheet();
                    // read model.hasDiscountWithCode
                    modelHasDiscountWithCode = model.hasDiscountWithCode();
                }
            if ((dirtyFlags & 0x3000L) != 0) {
                if (modelIsInWishList) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }



                // The wish-list flag chooses between two color resources and two drawables. With a
                // null model the flag is false, so the second of each pair is used.
                shareButtonIconTint = getColorFromResource(shareButton, modelIsInWishList ? 2131100413 : 2131100397);
                shareButtonIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(shareButton.getContext(), modelIsInWishList ? 2131230961 : 2131230960);
                // Formats the total weight into a string resource with one format argument. For
                // example, a weight of 2.5 is boxed and passed as the Double 2.5.
                totalWeightText = titleText.getResources().getString(2131886750, modelTotalWeight);
        }
        // Applies every model-derived value in one block. Visibility comes from the model's
        // has-flags, and one flag can drive two views: hasAttributes shows both infoTitleLayout
        // and dividerTop, and hasDescription shows both deliveryInfoLayout and dividerBottom.
        if ((dirtyFlags & 0x3000L) != 0) {

            // Min and max quantity go to addToCartBar; with a null model both are 0.0.
            com.raldarel.android.senukai.utils.BindingAdapters.setMaxQuantity(this.addToCartBar, modelMaxQuantity);
            com.raldarel.android.senukai.utils.BindingAdapters.setMinQuantity(this.addToCartBar, modelMinQuantity);
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.infoTitleLayout.getRoot(), modelHasAttributes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainCategoryText, modelMainCategoryName);
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.productSheetButton, modelHasEnergyDataSheet);
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.supplyButton, modelHasSupply);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, totalWeightText);
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.deliveryInfoLayout.getRoot(), modelHasDescription);
            // Child bindings receive their data through setters and apply it in their own
            // executeBindings, which runs at the end of this method.
            this.couponInfoLayout.setCoupon(modelDiscountCoupon);
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.couponInfoLayout.getRoot(), modelHasDiscountWithCode);
            // priceText shows the discount info tag and uses the same hasDiscountWithCode flag as
            // couponInfoLayout.
            com.raldarel.android.senukai.utils.BindingAdapters.setInfoTagText(this.priceText, modelDiscountInfoTag);
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.priceText, modelHasDiscountWithCode);
            this.energyLabelLayout.setEnergyLabel(modelEnergyLabel);
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.energyLabelLayout.getRoot(), modelHasEnergyLabel);
            this.priceLayout.setPriceModel(modelPriceModel);
            // subtitleText receives the product code, and stockText receives the product name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modelProductCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockText, modelName);
            // tagsLayout receives the info tag list and is shown only when hasInfoTags is true. A
            // null model passes a null list and false.
            com.raldarel.android.senukai.utils.BindingAdapters.setInfoTagsOnProductCircleTagLayout(this.tagsLayout, modelInfoTags);
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.tagsLayout, modelHasInfoTags);
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.dividerTop, modelHasAttributes);
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.dividerBottom, modelHasDescription);
            this.shareButton.setIcon(shareButtonIcon);
            this.shareButton.setIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(shareButtonIconTint));
        }
        // Listeners and fixed strings are set only on a full rebind. Their values do not depend on
        // the presenter or the model, so setPresenter and setModel do not redo them.
        if ((dirtyFlags & 0x2000L) != 0) {

            // addToCartBar gets its callback through a BindingAdapters method, because its
            // listener type is AddToCartBar.OnAddToCartClickListener rather than a View click
            // listener.
            com.raldarel.android.senukai.utils.BindingAdapters.setOnAddToCartListener(this.addToCartBar, addToCartClickListener);
            this.favoriteButton.setOnClickListener(augmentedRealityClickListener);
            this.infoTitleLayout.getRoot().setOnClickListener(attributesClickListener);
            // The two copies of the same included layout get their titles and subtitles from fixed
            // string resources, set once here.
            this.infoTitleLayout.setInfoSubtitle(getRoot().getResources().getString(2131886542));
            this.infoTitleLayout.setInfoTitle(getRoot().getResources().getString(2131886543));
            this.mainCategoryText.setOnClickListener(mainCategoryClickListener);
            this.categoryPopupButton.setOnClickListener(categoryPopupClickListener);
            this.productSheetButton.setOnClickListener(productSheetClickListener);
            this.supplyButton.setOnClickListener(supplyClickListener);
            this.deliveryInfoLayout.getRoot().setOnClickListener(descriptionClickListener);
            this.deliveryInfoLayout.setInfoSubtitle(getRoot().getResources().getString(2131886545));
            this.deliveryInfoLayout.setInfoTitle(getRoot().getResources().getString(2131886546));
            // The coupon child takes its id-8 listener through its own setter instead of a click
            // listener on its root.
            this.couponInfoLayout.setOnOpenInfoUrlClickListener(discountCouponInfoClickListener);
            this.energyLabelLayout.getRoot().setOnClickListener(energyLabelClickListener);
            this.zoomButton.setOnClickListener(homeClickListener);
            this.shareButton.setOnClickListener(wishListClickListener);
        }
        // Mask 0x2880 covers showInfoState plus the presenter and full bits. When the value is
        // set, infoStateView and the content area with the add-to-cart bar get opposite
        // visibility.
        if ((dirtyFlags & 0x2880L) != 0) {

            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.addToCartBar, presenterShowInfoStateHidden);
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.contentView, presenterShowInfoStateHidden);
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.infoStateView, presenterShowInfoStateValue);
        }
        // The add-to-cart success overlay follows showingAddToCartSuccess, and a null Boolean is
        // passed as is to the adapter.
        if ((dirtyFlags & 0x2801L) != 0) {

            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.addToCartSuccessLayout.getRoot(), presenterShowingAddToCartSuccessValue);
        }
        // favoriteButton's visibility follows showAugmentedReality.
        if ((dirtyFlags & 0x2802L) != 0) {

            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.favoriteButton, presenterShowAugmentedRealityValue);
        }
        // The current InfoState value, possibly null, is handed to infoStateView.
        if ((dirtyFlags & 0x2810L) != 0) {

            com.raldarel.android.senukai.utils.BindingAdapters.setInfoState(this.infoStateView, presenterInfoStateValue);
        }
        // Passes the loading Boolean to the loading child, which applies it in its own
        // executeBindings just below.
        if ((dirtyFlags & 0x2c00L) != 0) {

            this.loadingLayout.setLoading(presenterLoadingValue);
        }
        // Children run after this binding's own views, so values just set on them (price model,
        // energy label, coupon, loading) are applied in the same pass.
        executeBindingsOn(priceLayout);
        executeBindingsOn(energyLabelLayout);
        executeBindingsOn(couponInfoLayout);
        executeBindingsOn(deliveryInfoLayout);
        executeBindingsOn(infoTitleLayout);
        executeBindingsOn(loadingLayout);
        executeBindingsOn(addToCartSuccessLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnAddToCartClick(int sourceId , int quantity) {
        // sourceId is not checked, because the id-12 listener is the only one routed here. The
        // presenter is read at click time, so a click before setPresenter, or after it is set to
        // null, does nothing. Otherwise the quantity goes unchanged to addToCart.
        com.raldarel.android.senukai.ui.products.ProductPresenter presenter = this.mPresenter;
        boolean presenterNotNull = false;



        presenterNotNull = (presenter) != (null);
        if (presenterNotNull) {


            presenter.addToCart(quantity);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Switches on the id given to each listener in the constructor. The presenter is read when
        // the click happens, and a click with no presenter is dropped. Id 12 never reaches this
        // method, and any unknown id falls to default and does nothing.
        com.raldarel.android.senukai.ui.products.ProductPresenter presenter = this.mPresenter;

        switch(sourceId) {
            case 1: {
                if (presenter != null) {
                    presenter.openHome();
                }
                break;
            }
            case 2: {
                if (presenter != null) {
                    presenter.openCategoryPopup();
                }
                break;
            }
            case 3: {
                if (presenter != null) {
                    presenter.openMainCategory();
                }
                break;
            }
            case 4: {
                if (presenter != null) {
                    presenter.openAugmentedReality();
                }
                break;
            }
            case 5: {
                if (presenter != null) {
                    presenter.toggleWishList();
                }
                break;
            }
            case 6: {
                if (presenter != null) {
                    presenter.openEnergyLabel();
                }
                break;
            }
            case 7: {
                if (presenter != null) {
                    presenter.openProductSheet();
                }
                break;
            }
            case 8: {
                if (presenter != null) {
                    presenter.openDiscountCouponInfo();
                }
                break;
            }
            case 9: {
                if (presenter != null) {
                    presenter.openSupply();
                }
                break;
            }
            case 10: {
                if (presenter != null) {
                    presenter.openDescription();
                }
                break;
            }
            case 11: {
                if (presenter != null) {
                    presenter.openAttributes();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag: bits 0x1..0x400 follow the observed fields by localFieldId,
    // 0x800 the presenter, 0x1000 the model, 0x2000 a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
