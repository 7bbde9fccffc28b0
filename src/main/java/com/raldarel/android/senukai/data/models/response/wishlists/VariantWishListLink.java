/*
 * Holds a variant id together with a list of wish list ids as a Parcelable value. It is built
 * through Builder and mapped to the JSON keys variant_id and wishlist_ids.
 */
package com.raldarel.android.senukai.data.models.response.wishlists;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class VariantWishListLink implements Parcelable {

    public static VariantWishListLink create(final long variantId,
                                             final List<Long> wishListIds) {
        return builder()
            .variantId(variantId)
            .wishListIds(wishListIds)
            .build();
    }

    public static VariantWishListLink empty() {
        return builder().build();
    }

    public static Builder builder() {
        // Every builder starts with variantId 0, so empty() and builders that never set it give id
        // 0; the id list is left unset.
        return new $$AutoValue_VariantWishListLink.Builder().variantId(0);
    }

    public static TypeAdapter<VariantWishListLink> typeAdapter(final Gson gson) {
        return new $AutoValue_VariantWishListLink.GsonTypeAdapter(gson);
    }

    @SerializedName("variant_id")
    public abstract long getVariantId();

    @SerializedName("wishlist_ids")
    @Nullable
    public abstract List<Long> getWishListIds();

    public boolean hasLinks(){
        // True only for a non-null, non-empty list: null or [] give false, and [42] gives true.
        return (getWishListIds() != null && getWishListIds().size() > 0);
    }

    public static abstract class Builder {

        public abstract Builder variantId(long variantId);

        public abstract Builder wishListIds(List<Long> wishListIds);

        public abstract VariantWishListLink build();

    }
}
