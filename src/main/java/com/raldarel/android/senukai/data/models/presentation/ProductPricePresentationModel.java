/*
 * Builds the price texts for a product's default variant: the main price, full price, discount
 * amount and percent, and the price per raw unit. Each getter looks up the default variant again
 * and falls back to a fixed value when the variant or its inventory is missing. The login flag is
 * taken from Prefs once at creation and stored with the product.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.Variant;
import com.raldarel.android.senukai.utils.CurrencyUtils;
import com.raldarel.android.senukai.utils.Prefs;

@AutoValue
public abstract class ProductPricePresentationModel implements Parcelable {

    public static ProductPricePresentationModel create(Prefs prefs,
                                                       @NonNull Product product) {
        // Stores a snapshot of the login state. A later login or logout only shows up in a model
        // created after it.
        return new AutoValue_ProductPricePresentationModel(product, prefs.isLoggedIn());
    }

    public static ProductPricePresentationModel empty() {
        return new AutoValue_ProductPricePresentationModel(Product.empty(), false);
    }

    public static TypeAdapter<ProductPricePresentationModel> typeAdapter(Gson gson) {
        return new $AutoValue_ProductPricePresentationModel.GsonTypeAdapter(gson);
    }

    public Variant getDefaultVariant() {
        return getProduct().getDefaultVariant();
    }

    /**
     * Passes the variant's savings string through unchanged, or "0%" when the variant or its
     * savings are missing.
     */
    public String getDiscountPercent() {
        return getProduct().getDefaultVariant() != null && getProduct().getDefaultVariant().getSavings() != null ?
                getProduct().getDefaultVariant().getSavings() : "0%";
    }

    public String getFullPrice() {
        return CurrencyUtils.formatCurrency(getProduct().getFullPrice());
    }

    /**
     * A discount counts only when the variant's discount amount is positive. getMainPrice and
     * getRawPricePerUnit choose between the discount and full price from this.
     */
    public boolean getHasDiscount() {
        return getProduct().getDefaultVariant() != null && getProduct().getDefaultVariant().getDiscountAmount() > 0;
    }

    /**
     * True when a raw unit exists and the raw value differs from 1 by more than 0.001. For
     * example, 0.5 gives true and 1.0005 gives false, so near-1 quantities show no separate unit
     * price.
     */
    public boolean getHasRawValue() {
        return getProduct().getDefaultVariant() != null
                && getProduct().getDefaultVariant().getInventory() != null
                && getProduct().getDefaultVariant().getInventory().getRawUnit() != null
                && Math.abs(getProduct().getDefaultVariant().getInventory().getRawValue() - 1) > 0.001d;
    }

    /**
     * Formats the discount price when getHasDiscount holds and the full price otherwise. With no
     * default variant it formats 0.
     */
    public String getMainPrice() {
        if (getProduct().getDefaultVariant() == null)
            return CurrencyUtils.formatCurrency(0);
        return CurrencyUtils.formatCurrency(getHasDiscount() ? getProduct().getDiscountPrice() : getProduct().getFullPrice());
    }

    public abstract Product getProduct();

    /**
     * Divides the chosen price by the raw value, so 10.00 for a raw value of 0.5 gives 20.00 per
     * raw unit. A raw value of 0 makes the double division give infinity. Without a variant or
     * inventory, Integer.MAX_VALUE is formatted instead.
     */
    public String getRawPricePerUnit() {
        if (getProduct().getDefaultVariant() != null && getProduct().getDefaultVariant().getInventory() != null) {
            double defaultPrice = getHasDiscount() ? getProduct().getDiscountPrice() : getProduct().getFullPrice();
            return CurrencyUtils.formatCurrency(defaultPrice / getProduct().getDefaultVariant().getInventory().getRawValue());
        }
        return CurrencyUtils.formatCurrency(Integer.MAX_VALUE);
    }

    public String getRawUnitOfMeasurement() {
        if (getProduct().getDefaultVariant() != null && getProduct().getDefaultVariant().getInventory() != null) {
            return getProduct().getDefaultVariant().getInventory().getRawUnit();
        }
        return "";
    }

    /**
     * Negates the discount amount before rounding, so 5.0 is formatted as -5.0. With no variant
     * the amount is 0.
     */
    public String getRoundedDiscountAmount() {
        double defaultDiscountAmount = getProduct().getDefaultVariant() != null ? -getProduct().getDefaultVariant().getDiscountAmount() : 0;
        return CurrencyUtils.formatRoundedCurrency(defaultDiscountAmount);
    }

    public String getUnitOfMeasurement() {
        if (getProduct().getDefaultVariant() != null && getProduct().getDefaultVariant().getInventory() != null) {
            return getProduct().getDefaultVariant().getInventory().getUnit();
        }
        return "";
    }

    public abstract boolean isLoggedIn();

    /**
     * Sellable only when a default variant exists and it is flagged as sellable online.
     */
    public boolean isSellable() {
        return getDefaultVariant() != null && getDefaultVariant().getIsSellableOnline();
    }

}
