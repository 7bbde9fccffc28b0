/*
 * Abstract contract for a product's stock at one store, read from a JSON response: nullable
 * getters, a Builder, and static factories that hand out the concrete Builder and Gson adapter.
 * Its helper methods turn null store name, address and item into empty strings for display, and
 * decide success by comparing status with "ok".
 */
package com.raldarel.android.senukai.data.models.response.retail;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.utils.Joiner;

public abstract class RetailProduct implements Parcelable {

    @NonNull
    public String getRetailName() {
        return getStoreName() != null ? getStoreName() : "";
    }

    @NonNull
    public String getRetailAddress() {
        return getStoreAddress() != null ? getStoreAddress() : "";
    }

    /**
     * Exact, case-sensitive match, so "OK" gives false; calling equals on the literal avoids a
     * null dereference.
     */
    public boolean isOk() {
        return "ok".equals(getStatus());
    }

    @NonNull
    public String getRetailStock() {
        // Passes the nullable balance and unit, in that order, to the project's Joiner with a
        // space separator; how a null is rendered depends on Joiner.
        return Joiner.on(" ").join(getBalance(), getUnit());
    }

    @NonNull
    public String getName() {
        return getItem() != null ? getItem() : "";
    }

    public abstract String getStatus();

    @Nullable
    public abstract Integer getErrorCode();

    @Nullable
    public abstract String getItem();

    @SerializedName("store_id")
    public abstract long getStoreId();

    @SerializedName("store_name")
    @Nullable
    public abstract String getStoreName();

    @SerializedName("store_address")
    @Nullable
    public abstract String getStoreAddress();

    @Nullable
    public abstract String getUnit();

    @Nullable
    public abstract Integer getBalance();

    @Nullable
    public abstract String getPrice();

    public static Builder builder() {
        // Returns a new Builder on every call; status and storeId must be set before build().
        return new $$AutoValue_RetailProduct.Builder();
    }

    public static TypeAdapter<RetailProduct> typeAdapter(final Gson gson) {
        // Returns a new adapter on every call; its delegate adapters come from the given Gson.
        return new $AutoValue_RetailProduct.GsonTypeAdapter(gson);
    }

    public abstract static class Builder {
        public abstract Builder status(String status);

        public abstract Builder errorCode(@Nullable Integer errorCode);

        public abstract Builder item(@Nullable String item);

        public abstract Builder storeId(long storeId);

        public abstract Builder storeName(@Nullable String storeName);

        public abstract Builder storeAddress(@Nullable String address);

        public abstract Builder unit(@Nullable String unit);

        public abstract Builder balance(@Nullable Integer balance);

        public abstract Builder price(@Nullable String price);

        public abstract RetailProduct build();
    }
}
