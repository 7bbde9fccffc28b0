/*
 * Turns one ProductPricePresentationModel into text, color, size and visibility for the views in
 * twelve mapped slots. setPriceModel stores the model, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets 0x2. executeBindings copies and clears the flags under the lock and, when
 * either bit is set, reads every model property. It then derives the unit labels, hint text, text
 * size and colors, and writes all views in one block. Because everything hangs off the single
 * model, any change recomputes every view rather than a subset. The lock guards only mDirtyFlags;
 * model reads and view writes happen outside it.
 */
package com.raldarel.android.senukai.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raldarel.android.senukai.data.models.presentation.ProductPricePresentationModel;
import com.raldarel.android.senukai.utils.BindingAdapters;

public class ProductListPriceBindingImpl extends ProductListPriceBinding  {

    /**
     * Its visibility receives isSellable, while notSellableView receives the negation of that
     * flag.
     */
    @NonNull
    public final ConstraintLayout priceContainer;
    @NonNull
    public final TextView notSellableView;
    @NonNull
    public final TextView unitLabel;
    /**
     * Gets the same formatted unit text as unitLabel, but its visibility follows hasDiscount,
     * whereas unitLabel's visibility is never set here.
     */
    @NonNull
    public final TextView discountUnitLabel;

    public ProductListPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots. Slot 0 is the root ConstraintLayout, slots 1, 6, 8 and 11
        // feed the fields declared in this class, and the rest go to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, null));
    }
    private ProductListPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            );
        this.fullPriceView.setTag(null);
        this.mainPriceView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.priceContainer = (ConstraintLayout) bindings[1];
        this.priceContainer.setTag(null);
        this.notSellableView = (TextView) bindings[11];
        this.notSellableView.setTag(null);
        this.unitLabel = (TextView) bindings[6];
        this.unitLabel.setTag(null);
        this.discountUnitLabel = (TextView) bindings[8];
        this.discountUnitLabel.setTag(null);
        this.pricePerUnitView.setTag(null);
        this.discountIconView.setTag(null);
        this.loggedInHintView.setTag(null);
        this.discountPercentView.setTag(null);
        this.rawUnitView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask used throughout executeBindings, so the first
                // pass after construction fills every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16 belongs to this layout; any other id returns false with no state change.
        if (16 == variableId) {
            setPriceModel((ProductPricePresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPriceModel(@Nullable ProductPricePresentationModel PriceModel) {
        this.priceModel = PriceModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductPricePresentationModel priceModel = this.priceModel;
        String priceModelFullPrice = null;
        String priceModelRawUnitOfMeasurement = null;
        String rawUnitText = null;
        String priceModelDiscountPercent = null;
        boolean priceModelIsSellable = false;
        boolean priceModelIsNotSellable = false;
        String priceModelUnitOfMeasurement = null;
        boolean priceModelIsLoggedIn = false;
        String unitText = null;
        String discountUnitText = null;
        String loggedInHintText = null;
        boolean priceModelHasRawValue = false;
        int fullPriceTextSize = 0;
        boolean priceModelHasDiscount = false;
        int mainPriceColor = 0;
        String priceModelRawPricePerUnit = null;
        String priceModelMainPrice = null;
        boolean loggedInWithDiscount = false;
        int pricePerUnitColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model these getters are skipped and every flag stays false, so the
                // not-logged-in and no-discount branches below apply: text size 18 and the
                // non-discount colors.
                if (priceModel != null) {
                    priceModelFullPrice = priceModel.getFullPrice();
                    priceModelRawUnitOfMeasurement = priceModel.getRawUnitOfMeasurement();
                    priceModelDiscountPercent = priceModel.getDiscountPercent();
                    priceModelIsSellable = priceModel.isSellable();
                    priceModelUnitOfMeasurement = priceModel.getUnitOfMeasurement();
                    priceModelIsLoggedIn = priceModel.isLoggedIn();
                    priceModelHasRawValue = priceModel.getHasRawValue();
                    priceModelHasDiscount = priceModel.getHasDiscount();
                    priceModelMainPrice = priceModel.getMainPrice();
                    priceModelRawPricePerUnit = priceModel.getRawPricePerUnit();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(priceModelIsLoggedIn) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(priceModelHasDiscount) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }

            // One format string id serves all three unit labels, each filled with a different
            // argument; the raw label uses the raw unit of measurement.
            rawUnitText = rawUnitView.getResources().getString(2131886526, priceModelRawUnitOfMeasurement);
            priceModelIsNotSellable = !priceModelIsSellable;
            unitText = unitLabel.getResources().getString(2131886526, priceModelUnitOfMeasurement);
            discountUnitText = discountUnitLabel.getResources().getString(2131886526, priceModelUnitOfMeasurement);

                // Login state picks between two strings, but the hint's visibility is driven by
                // hasDiscount, not by login.
                loggedInHintText = loggedInHintView.getResources().getString(priceModelIsLoggedIn
                        ? 2131886608 : 2131886607)
                ;
                // Logged in gives 14, otherwise 18. BindingAdapters.setTextSize applies the value,
                // so the unit is decided there.
                fullPriceTextSize = priceModelIsLoggedIn
                        ? 14 : 18
                ;

                // The discount color resource here is the same one the per-unit price uses when
                // logged in with a discount.
                mainPriceColor = priceModelHasDiscount
                        ? getColorFromResource(mainPriceView, 2131100413)
                        : getColorFromResource(mainPriceView, 2131099695)
                ;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the per-unit price is highlighted only for logged-in users with a discount
            loggedInWithDiscount = priceModelHasDiscount && priceModelIsLoggedIn;
            if((dirtyFlags & 0x3L) != 0) {
                if(loggedInWithDiscount) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // Example: hasDiscount true and isLoggedIn false gives false, so the per-unit
                // price keeps its plain color even though the main price is recolored.
                pricePerUnitColor = loggedInWithDiscount
                        ? getColorFromResource(pricePerUnitView, 2131100413)
                        : getColorFromResource(pricePerUnitView, 2131100397)
                ;
        }
        // Every view is written together because all values derive from the one model. After
        // setPriceModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so this whole block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.fullPriceView, priceModelFullPrice);
            BindingAdapters.setTextSize(this.fullPriceView, fullPriceTextSize);
            BindingAdapters.setVisibleOrGone(this.fullPriceView, priceModelHasDiscount);
            TextViewBindingAdapter.setText(this.mainPriceView, priceModelMainPrice);
            this.mainPriceView.setTextColor(mainPriceColor);
            BindingAdapters.setVisibleOrGone(this.priceContainer, priceModelIsSellable);
            BindingAdapters.setVisibleOrGone(this.notSellableView, priceModelIsNotSellable);
            TextViewBindingAdapter.setText(this.unitLabel, unitText);
            TextViewBindingAdapter.setText(this.discountUnitLabel, discountUnitText);
            BindingAdapters.setVisibleOrGone(this.discountUnitLabel, priceModelHasDiscount);
            TextViewBindingAdapter.setText(this.pricePerUnitView, priceModelRawPricePerUnit);
            this.pricePerUnitView.setTextColor(pricePerUnitColor);
            // The per-unit price and the raw unit label are shown only when getHasRawValue is
            // true, independent of discount or login.
            BindingAdapters.setVisibleOrGone(this.pricePerUnitView, priceModelHasRawValue);
            BindingAdapters.setVisibleOrGone(this.discountIconView, priceModelHasDiscount);
            TextViewBindingAdapter.setText(this.loggedInHintView, loggedInHintText);
            BindingAdapters.setVisibleOrGone(this.loggedInHintView, priceModelHasDiscount);
            TextViewBindingAdapter.setText(this.discountPercentView, priceModelDiscountPercent);
            BindingAdapters.setVisibleOrGone(this.discountPercentView, priceModelHasDiscount);
            TextViewBindingAdapter.setText(this.rawUnitView, rawUnitText);
            BindingAdapters.setVisibleOrGone(this.rawUnitView, priceModelHasRawValue);
        }
    }
    // dirty bits: 0x1 priceModel, 0x2 everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
