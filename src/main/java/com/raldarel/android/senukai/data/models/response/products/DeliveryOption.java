/*
 * Delivery choice for a product, carrying an identifier string, an optional period, a price and an
 * image URL; it is parsed from JSON through typeAdapter and parceled as a Parcelable. Helper
 * methods turn the raw values into data for display: the identifier into a
 * ShippingMethodIdentifier constant, and the period and price into display strings.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.checkout.ShippingMethodIdentifier;
import com.raldarel.android.senukai.utils.CurrencyUtils;
import com.raldarel.android.senukai.utils.TextUtils;

@AutoValue
public abstract class DeliveryOption implements Parcelable {

    @NonNull
    public abstract String getIdentifier();

    @Nullable
    public abstract String getPeriod();

    public abstract double getPrice();

    /**
     * Mapped to the JSON key image_url.
     */
    @NonNull
    @SerializedName("image_url")
    public abstract String getImageUrl();

    public static TypeAdapter<DeliveryOption> typeAdapter(Gson gson) {
        return new $AutoValue_DeliveryOption.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $$AutoValue_DeliveryOption.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder identifier(String value);

        public abstract Builder period(String value);

        public abstract Builder price(double value);

        public abstract Builder imageUrl(String value);

        public abstract DeliveryOption build();
    }

    @NonNull
    public ShippingMethodIdentifier getShippingMethodIdentifier() {
        ShippingMethodIdentifier identifier;
        // valueOf needs an exact, case-sensitive match with a constant name, so an identifier that
        // differs from a constant only in case still falls back to UNKNOWN; catching the exception
        // keeps unrecognised identifiers from reaching the caller as errors.
        try {
            identifier = ShippingMethodIdentifier.valueOf(getIdentifier());
        } catch (IllegalArgumentException e) {
            identifier = ShippingMethodIdentifier.UNKNOWN;
        }
        return identifier;
    }

    /** The period in days, or the empty string when the option has none. */
    @NonNull
    public String getPeriodText(Context context) {
        // The raw period string is passed as the format argument of R.string.delivery_days.
        return TextUtils.isEmpty(getPeriod()) ? "" : context.getString(R.string.delivery_days, getPeriod());
    }

    @NonNull
    public String getPriceText(Context context) {
        return CurrencyUtils.formatCurrency(getPrice());
    }
}
