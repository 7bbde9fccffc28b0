/*
 * Models a card record read from JSON: identifiers, state, a formatted balance, a management URL,
 * and optional nested physical card and barcode values. builder() presets id to 0, and id 0 is the
 * mark of emptiness that empty() produces and isEmpty() tests.
 */
package com.raldarel.android.senukai.data.models.response.smartnet;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class SmartNetCard implements Parcelable {

    public static TypeAdapter<SmartNetCard> typeAdapter(Gson gson) {
        return new $AutoValue_SmartNetCard.GsonTypeAdapter(gson);
    }

    /**
     * Because the id is preset, callers may omit it, and any card built without setting an id
     * counts as empty.
     */
    public static Builder builder() {
        return new $$AutoValue_SmartNetCard.Builder()
                .id(0);
    }

    public static SmartNetCard empty() {
        return builder().build();
    }

    /**
     * Only the id is checked. A card with every other field filled in but id 0 is still empty, and
     * a card with a non-zero id and nothing else is not.
     */
    public boolean isEmpty() {
        return getId() == 0;
    }

    public abstract long getId();

    @SerializedName("card_number")
    @Nullable
    public abstract String getCardNumber();

    @SerializedName("short_card_number")
    @Nullable
    public abstract String getShortCardNumber();

    @Nullable
    public abstract String getState();

    @SerializedName("formatted_account_balance")
    @Nullable
    public abstract String getBalanceString();

    @SerializedName("manage_smart_card_url")
    @Nullable
    public abstract String getManagePhysicalCardUrl();

    /**
     * True whenever the physical_card object exists, even when its own card number is null, as
     * with one made by PhysicalCard.empty().
     */
    public boolean hasPlasticCard() {
        return getPhysicalCard() != null;
    }

    @SerializedName("physical_card")
    @Nullable
    public abstract PhysicalCard getPhysicalCard();

    @Nullable
    public abstract Barcode getBarcode();

    public abstract static class Builder {

        public abstract Builder id(long id);

        public abstract Builder cardNumber(String cardNumber);

        public abstract Builder shortCardNumber(String shortCardNumber);

        public abstract Builder state(String state);

        public abstract Builder balanceString(String balanceString);

        public abstract Builder managePhysicalCardUrl(String url);

        public abstract Builder physicalCard(PhysicalCard physicalCard);

        public abstract Builder barcode(Barcode barcode);

        public abstract SmartNetCard build();

    }

}
