/*
 * Holds the optional number of a physical card, read from the card_number JSON key, and offers a
 * Gson type adapter factory and a builder.
 */
package com.raldarel.android.senukai.data.models.response.smartnet;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class PhysicalCard implements Parcelable {

    public static TypeAdapter<PhysicalCard> typeAdapter(Gson gson) {
        return new $AutoValue_PhysicalCard.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $$AutoValue_PhysicalCard.Builder();
    }

    /**
     * Builds an instance without calling cardNumber on the builder.
     */
    public static PhysicalCard empty() {
        return builder().build();
    }

    @SerializedName("card_number")
    @Nullable
    public abstract String getCardNumber();

    public static abstract class Builder {

        public abstract Builder cardNumber(String cardNum);

        public abstract PhysicalCard build();

    }

}
