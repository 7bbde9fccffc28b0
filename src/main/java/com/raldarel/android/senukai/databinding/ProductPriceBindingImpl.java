/*
 * Keeps a product price layout in step with one ProductPricePresentationModel. Setting the model
 * raises bit 0x1 in mDirtyFlags and asks for a rebind, and invalidateAll sets bit 0x2, so both
 * paths pass the same 0x3 mask and redo the whole binding. executeBindings then reads each model
 * property once, derives the texts, colors and text size from them, and pushes these along with
 * visibility to the views. The dirty flags are the only state the setters share with the binding
 * pass, and they are read and written under the object's lock.
 */
package com.raldarel.android.senukai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raldarel.android.senukai.data.models.presentation.ProductPricePresentationModel;
import com.raldarel.android.senukai.utils.BindingAdapters;

public class ProductPriceBindingImpl extends ProductPriceBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    public final android.widget.TextView notSellableLabel;
    @NonNull
    public final android.widget.TextView unitLabel;
    @NonNull
    public final android.widget.TextView unitPerPriceLabel;

    /**
     * mapBindings walks the inflated root and fills a 12-slot array, one slot per bound view,
     * which the private constructor then unpacks.
     */
    public ProductPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, null));
    }
    private ProductPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index picks the view for one superclass constructor parameter in its parameter
        // order, so swapping an index rebinds a different view; slot 0 is the root
        // ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        // mapBindings locates views by their tags, so once the references are held the tags are
        // reset to null.
        this.fullPriceView.setTag(null);
        this.mainPriceView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.notSellableLabel = (android.widget.TextView) bindings[11];
        this.notSellableLabel.setTag(null);
        this.unitLabel = (android.widget.TextView) bindings[6];
        this.unitLabel.setTag(null);
        this.unitPerPriceLabel = (android.widget.TextView) bindings[8];
        this.unitPerPriceLabel.setTag(null);
        this.pricePerUnitView.setTag(null);
        this.discountIconView.setTag(null);
        this.loggedInHintView.setTag(null);
        this.discountPercentView.setTag(null);
        this.rawUnitView.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // full pass while the model is still null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; bit 0x2 alone passes the 0x3 mask in
                // executeBindings, so every view is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is set, including the initial -1 before the constructor's
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is recognized; any other id leaves the binding untouched and returns
        // false so the caller knows it was not applied.
        if (16 == variableId) {
            setPriceModel((com.raldarel.android.senukai.data.models.presentation.ProductPricePresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPriceModel(@Nullable com.raldarel.android.senukai.data.models.presentation.ProductPricePresentationModel PriceModel) {
        // Storing the model and raising bit 0x1 does not touch any view; views change only when
        // the requested rebind runs executeBindings.
        this.priceModel = PriceModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for property id 16 are notified before the rebind is requested.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field change callbacks never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter called while this pass runs
        // raises fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model every string stays null and every boolean false, so texts become null,
        // the sellable block hides and the not-sellable label shows.
        ProductPricePresentationModel priceModel = this.priceModel;
        java.lang.String priceModelFullPrice = null;
        java.lang.String priceModelRawUnitOfMeasurement = null;
        java.lang.String priceModelDiscountPercent = null;
        java.lang.String priceModelRoundedDiscountAmount = null;
        java.lang.String priceModelUnitOfMeasurement = null;
        java.lang.String priceModelMainPrice = null;
        java.lang.String priceModelRawPricePerUnit = null;
        boolean priceModelIsSellable = false;
        boolean priceModelIsLoggedIn = false;
        boolean priceModelHasRawValue = false;
        boolean priceModelHasDiscount = false;
        java.lang.String rawUnitText = null;
        java.lang.String discountText = null;
        boolean isNotSellable = false;
        java.lang.String unitLabelText = null;
        java.lang.String unitPerPriceLabelText = null;
        java.lang.String loggedInHintText = null;
        int fullPriceTextSize = 0;
        int mainPriceTextColor = 0;
        int pricePerUnitTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (priceModel != null) {
                    // read priceModel.fullPrice
                    priceModelFullPrice = priceModel.getFullPrice();
                    // read priceModel.rawUnitOfMeasurement
                    priceModelRawUnitOfMeasurement = priceModel.getRawUnitOfMeasurement();
                    // read priceModel.discountPercent
                    priceModelDiscountPercent = priceModel.getDiscountPercent();
                    // read priceModel.roundedDiscountAmount
                    priceModelRoundedDiscountAmount = priceModel.getRoundedDiscountAmount();
                    // read priceModel.sellable
                    priceModelIsSellable = priceModel.isSellable();
                    // read priceModel.unitOfMeasurement
                    priceModelUnitOfMeasurement = priceModel.getUnitOfMeasurement();
                    // read priceModel.loggedIn
                    priceModelIsLoggedIn = priceModel.isLoggedIn();
                    // read priceModel.hasRawValue
                    priceModelHasRawValue = priceModel.getHasRawValue();
                    // read priceModel.hasDiscount
                    priceModelHasDiscount = priceModel.getHasDiscount();
                    // read priceModel.mainPrice
                    priceModelMainPrice = priceModel.getMainPrice();
                    // read priceModel.rawPricePerUnit
                    priceModelRawPricePerUnit = priceModel.getRawPricePerUnit();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(priceModelIsLoggedIn) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(priceModelHasDiscount) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            // Format strings are resolved through each target view's resources, and a null model
            // passes null format arguments.
            rawUnitText = rawUnitView.getResources().getString(2131886526, priceModelRawUnitOfMeasurement);
            discountText = discountPercentView.getResources().getString(2131886552, priceModelRoundedDiscountAmount, priceModelDiscountPercent);
            isNotSellable = !priceModelIsSellable;
            unitLabelText = unitLabel.getResources().getString(2131886526, priceModelUnitOfMeasurement);
            unitPerPriceLabelText = unitPerPriceLabel.getResources().getString(2131886526, priceModelUnitOfMeasurement);
            // Picks one of two hint strings by login state alone.
            loggedInHintText = loggedInHintView.getResources().getString(priceModelIsLoggedIn ? 2131886608 : 2131886607);
            // Example: a logged-in user gets full price at size 18, anyone else at 28.
            fullPriceTextSize = priceModelIsLoggedIn ? 18 : 28;
            // The discount color 2131100413 here is the same one used for a discounted price per
            // unit below.
            mainPriceTextColor = priceModelHasDiscount ? getColorFromResource(mainPriceView, 2131100413) : getColorFromResource(mainPriceView, 2131099695);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // price per unit takes the discount color only for logged-in users with a discount
            boolean hasDiscountAndLoggedIn = priceModelHasDiscount ? priceModelIsLoggedIn : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(hasDiscountAndLoggedIn) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Example: hasDiscount true with loggedIn false gives false, so price per unit keeps
            // color 2131100397 even though the main price switches to the discount color.
            pricePerUnitTextColor = hasDiscountAndLoggedIn ? getColorFromResource(pricePerUnitView, 2131100413) : getColorFromResource(pricePerUnitView, 2131100397);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All view writes sit under one 0x3 check, so a pass either rewrites every view or
            // none.
            TextViewBindingAdapter.setText(this.fullPriceView, priceModelFullPrice);
            BindingAdapters.setTextSize(this.fullPriceView, fullPriceTextSize);
            // Full price, unit-per-price label, discount icon, login hint and discount percent are
            // shown only when the model has a discount.
            BindingAdapters.setVisibleOrGone(this.fullPriceView, priceModelHasDiscount);
            TextViewBindingAdapter.setText(this.mainPriceView, priceModelMainPrice);
            this.mainPriceView.setTextColor(mainPriceTextColor);
            BindingAdapters.setVisibleOrGone(this.mboundView1, priceModelIsSellable);
            BindingAdapters.setVisibleOrGone(this.notSellableLabel, isNotSellable);
            TextViewBindingAdapter.setText(this.unitLabel, unitLabelText);
            TextViewBindingAdapter.setText(this.unitPerPriceLabel, unitPerPriceLabelText);
            BindingAdapters.setVisibleOrGone(this.unitPerPriceLabel, priceModelHasDiscount);
            TextViewBindingAdapter.setText(this.pricePerUnitView, priceModelRawPricePerUnit);
            this.pricePerUnitView.setTextColor(pricePerUnitTextColor);
            // Price per unit and the raw unit text share hasRawValue as their visibility switch.
            BindingAdapters.setVisibleOrGone(this.pricePerUnitView, priceModelHasRawValue);
            BindingAdapters.setVisibleOrGone(this.discountIconView, priceModelHasDiscount);
            TextViewBindingAdapter.setText(this.loggedInHintView, loggedInHintText);
            BindingAdapters.setVisibleOrGone(this.loggedInHintView, priceModelHasDiscount);
            TextViewBindingAdapter.setText(this.discountPercentView, discountText);
            BindingAdapters.setVisibleOrGone(this.discountPercentView, priceModelHasDiscount);
            TextViewBindingAdapter.setText(this.rawUnitView, rawUnitText);
            BindingAdapters.setVisibleOrGone(this.rawUnitView, priceModelHasRawValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
