/*
 * Optional discount coupon attached to a product; every field is nullable and is read from JSON
 * under keys that differ from the accessor names, for example code for the coupon code and value
 * for the amount.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DiscountCoupon implements Parcelable {

    @Nullable
    @SerializedName("code")
    public abstract String getCouponCode();

    @Nullable
    @SerializedName("value")
    public abstract String getAmount();

    @Nullable
    @SerializedName("description")
    public abstract String getDescription();

    @Nullable
    @SerializedName("info_url")
    public abstract String getInfoUrl();

    /**
     * Filled from validity_text; the value stays a String and is never parsed as a date here.
     */
    @Nullable
    @SerializedName("validity_text")
    public abstract String getValidUntil();

    public static TypeAdapter<DiscountCoupon> typeAdapter(Gson gson) {
        return new $AutoValue_DiscountCoupon.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $$AutoValue_DiscountCoupon.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder couponCode(String value);

        public abstract Builder amount(String value);

        public abstract Builder description(String value);

        public abstract Builder validUntil(String value);

        public abstract Builder infoUrl(String value);

        public abstract DiscountCoupon build();
    }

    /**
     * AutoValue_DiscountCoupon is package-private, so this public field gives code outside the
     * package access to its parcel creator.
     */
    public static final Parcelable.Creator PARCELABLE_CREATOR = AutoValue_DiscountCoupon.CREATOR;
}
