/*
 * Shows a price model in a LinearLayout holding one text view. setPriceModel stores the model,
 * raises dirty bit 0x1 and requests a rebind; executeBindings later copies the model's sellable
 * state, price text and colour onto the views. The dirty bits are read and cleared under a lock,
 * so a setter running meanwhile leaves its bit for the next pass. A null model is rendered with
 * false, null text and colour 0.
 */
package com.raldarel.android.senukai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutCartItemPriceLcBindingImpl extends LayoutCartItemPriceLcBinding  {

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public LayoutCartItemPriceLcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are filled: slot 0 is the LinearLayout root and slot 1 the text view. No id
        // map is needed because both views are bound by expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private LayoutCartItemPriceLcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so the first executeBindings updates the views even if no model is
        // ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 16 is the id this binding matches for the price model; any other id returns false so the
        // caller can tell the variable was not taken.
        if (16 == variableId) {
            setPriceModel((com.raldarel.android.senukai.data.models.presentation.CartPricePresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPriceModel(@Nullable com.raldarel.android.senukai.data.models.presentation.CartPricePresentationModel PriceModel) {
        this.mPriceModel = PriceModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding are told of the change under the same id that setVariable
        // matches.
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
            // Copying and zeroing the flags in one locked step means a setter called after this
            // point sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Read once into a local so every getter below sees the same model even if setPriceModel
        // runs concurrently.
        com.raldarel.android.senukai.data.models.presentation.CartPricePresentationModel priceModel = mPriceModel;
        int priceModelPriceColor = 0;
        boolean priceModelIsSellable = false;
        java.lang.String priceModelPrice = null;

        // Mask 0x3 covers both the model bit and the invalidate bit. For example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults remain: not sellable, null price, colour 0.
                if (priceModel != null) {
                    // read priceModel.priceColor
                    priceModelPriceColor = priceModel.getPriceColor();
                    // read priceModel.isSellable
                    priceModelIsSellable = priceModel.isSellable();
                    // read priceModel.price
                    priceModelPrice = priceModel.getPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The container's visibility is driven by isSellable through
            // BindingAdapters.setVisibleOrGone, while the text view gets the price string and its
            // colour.
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.mboundView0, priceModelIsSellable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, priceModelPrice);
            com.raldarel.android.senukai.utils.BindingAdapters.setTextColor(this.mboundView1, priceModelPriceColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): priceModel
        flag 1 (0x2L): null
    flag mapping end*/
}
