/*
 * Immutable shipping option with name, description, image, an identifier string and an
 * availability flag, read from JSON by a Gson adapter and passed as a Parcelable.
 * getShippingMethodIdentifier turns the identifier string into a ShippingMethodIdentifier and
 * falls back to UNKNOWN.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ShippingMethod implements Parcelable {

    public static ShippingMethod empty() {
        return ShippingMethod.builder().build();
    }

    public static Builder builder() {
        // Presets id to 0 and available to true, so a method counts as available unless its data
        // sets the flag otherwise.
        return new AutoValue_ShippingMethod.Builder()
                .id(0)
                .available(true);
    }

    public static TypeAdapter<ShippingMethod> typeAdapter(Gson gson) {
        return new AutoValue_ShippingMethod.GsonTypeAdapter(gson);
    }

    public abstract long getId();

    @Nullable
    public abstract String getName();

    @Nullable
    public abstract String getDescription();

    /**
     * Read from the JSON key mobile_image_url.
     */
    @SerializedName("mobile_image_url")
    @Nullable
    public abstract String getMobileImageUrl();

    @Nullable
    public abstract String getIdentifier();

    public abstract boolean isAvailable();

    public ShippingMethodIdentifier getShippingMethodIdentifier() {
        if (getIdentifier() == null) {
            return ShippingMethodIdentifier.UNKNOWN;
        }
        try {
            // valueOf needs the exact constant name: "COURIER" gives COURIER, while "courier" or
            // "DRONE" throws and lands on UNKNOWN below.
            return ShippingMethodIdentifier.valueOf(getIdentifier());
        } catch (IllegalArgumentException e) {
            return ShippingMethodIdentifier.UNKNOWN;
        }
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract ShippingMethod build();

        public abstract Builder id(long id);

        public abstract Builder name(String name);

        public abstract Builder description(String description);

        public abstract Builder mobileImageUrl(String mobileImageUrl);

        public abstract Builder identifier(String identifier);

        public abstract Builder available(boolean available);
    }
}
