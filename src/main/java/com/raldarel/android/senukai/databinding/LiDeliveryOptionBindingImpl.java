/*
 * Fills a delivery option row from a DeliveryOptionPresentationModel: the image, which of the
 * delivery layout and the unavailable text shows, the days text, the period text and the price
 * text. There are no observed fields, so changes come only through setModel and invalidateAll.
 * Both set bits in mDirtyFlags and request a rebind. executeBindings reads the model once and adds
 * branch bits that decide which strings to build. It then builds only those strings and writes all
 * views in one step.
 */
package com.raldarel.android.senukai.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raldarel.android.senukai.data.models.presentation.DeliveryOptionPresentationModel;
import com.raldarel.android.senukai.utils.BindingAdapters;

public class LiDeliveryOptionBindingImpl extends LiDeliveryOptionBinding  {

    /**
     * Held here instead of in the parent; it is slot 5 of the mapped views.
     */
    @NonNull
    public final android.widget.TextView deliveryPriceText;

    public LiDeliveryOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots with no include or id tables, so every view is located by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private LiDeliveryOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.deliveryLayout.setTag(null);
        this.unavailableText.setTag(null);
        this.deliveryDaysText.setTag(null);
        this.deliveryPeriodText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.deliveryPriceText = (android.widget.TextView) bindings[5];
        this.deliveryPriceText.setTag(null);
        setRootTag(root);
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
        if (9 == variableId) {
            setModel((com.raldarel.android.senukai.data.models.presentation.DeliveryOptionPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DeliveryOptionPresentationModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults below are what a null model produces: both branch flags false, resource ids
        // 0 and strings null.
        com.raldarel.android.senukai.data.models.presentation.DeliveryOptionPresentationModel model = mModel;
        int modelDeliveryPeriodDayStringRes = 0;
        java.lang.String deliveryDaysString = null;
        java.lang.String deliveryPeriodDayString = null;
        java.lang.String deliveryDaysTextValue = null;
        java.lang.String priceTextValue = null;
        java.lang.String modelPriceText = null;
        java.lang.String modelDeliveryDays = null;
        boolean deliveryPossible = false;
        java.lang.String imageUrl = null;
        int modelDeliveryPeriodStringRes = 0;
        boolean modelIsDeliveryFree = false;
        boolean deliveryCountInDays = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    deliveryCountInDays = model.isDeliveryCountInDays();
                    imageUrl = model.getImageUrl();
                    deliveryPossible = model.isDeliveryPossible();
                    modelDeliveryPeriodStringRes = model.getDeliveryPeriodStringRes();
                    modelIsDeliveryFree = model.isDeliveryFree();
                }
                // mark which of the texts below are needed for this model
                if (deliveryCountInDays) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                if (modelIsDeliveryFree) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
        }
        // Resolves the model's day string resource through the root view's context; this branch
        // runs when the delivery is not counted in days.
        if ((dirtyFlags & 0x10L) != 0) {
                if (model != null) {
                    modelDeliveryPeriodDayStringRes = model.getDeliveryPeriodDayStringRes();
                }
                deliveryPeriodDayString = getRoot().getContext().getString(modelDeliveryPeriodDayStringRes);
        }
        // A non-free delivery shows the model's own price text, so it is read only on that branch.
        if ((dirtyFlags & 0x4L) != 0) {
                if (model != null) {
                    modelPriceText = model.getPriceText();
                }
        }
        // Formats the model's delivery days into a string resource looked up on the days text's
        // resources.
        if ((dirtyFlags & 0x20L) != 0) {
                if (model != null) {
                    modelDeliveryDays = model.getDeliveryDays();
                }
                deliveryDaysString = deliveryDaysText.getResources().getString(2131886236, modelDeliveryDays);
        }

        // Example: a model with deliveryCountInDays true and deliveryFree false gives flags 0x1 |
        // 0x20 | 0x4 = 0x25. The days text then shows the formatted days string and the price text
        // shows model.getPriceText(). With deliveryFree true, the 0x8 branch uses a fixed string
        // resource instead.
        if ((dirtyFlags & 0x3L) != 0) {

                if (deliveryCountInDays) {
                        deliveryDaysTextValue = deliveryDaysString;
                }
                else {
                        deliveryDaysTextValue = deliveryPeriodDayString;
                }
                if (modelIsDeliveryFree) {
                        priceTextValue = deliveryPriceText.getResources().getString(2131886224);
                }
                else {
                        priceTextValue = modelPriceText;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All views are written together whenever the model bit or the invalidation bit is
            // set.
            BindingAdapters.loadImage(this.imageView, imageUrl, 0, (Drawable) null);
            // The delivery layout and the unavailable text receive opposite values of
            // deliveryPossible.
            BindingAdapters.setVisibleOrGone(this.deliveryLayout, deliveryPossible);
            BindingAdapters.setVisibleOrGone(this.unavailableText, !deliveryPossible);
            TextViewBindingAdapter.setText(this.deliveryDaysText, deliveryDaysTextValue);
            // Passes a resource id, so the int overload of setText looks up the string.
            this.deliveryPeriodText.setText(modelDeliveryPeriodStringRes);
            TextViewBindingAdapter.setText(this.deliveryPriceText, priceTextValue);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces them with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.deliveryFree false
        flag 3 (0x8L): model.deliveryFree true
        flag 4 (0x10L): model.deliveryCountInDays false
        flag 5 (0x20L): model.deliveryCountInDays true
    flag mapping end*/
}
