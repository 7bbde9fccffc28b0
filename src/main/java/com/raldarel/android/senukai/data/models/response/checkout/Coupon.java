/*
 * Describes a coupon with an id, an optional code and a discount amount, created through the
 * Builder, the Gson adapter or a Parcel. The builder presets id and discount to 0, and isEmpty
 * treats id 0 as the marker for no coupon.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Coupon implements Parcelable {

    public static Builder builder() {
        return new $$AutoValue_Coupon.Builder()
                .id(0)
                .discountAmount(0D);
    }

    public static TypeAdapter<Coupon> typeAdapter(Gson gson) {
        return new $AutoValue_Coupon.GsonTypeAdapter(gson);
    }

    public abstract long getId();

    @Nullable
    public abstract String getCode();

    @SerializedName("discount_amount")
    public abstract double getDiscountAmount();

    /**
     * A coupon built with the defaults reports empty; any nonzero id, even a negative one, counts
     * as present.
     */
    public boolean isEmpty() {
        return getId() == 0L;
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(long id);

        public abstract Builder code(String code);

        public abstract Builder discountAmount(double discountAmount);

        public abstract Coupon build();
    }
}
