/*
 * Holds a list of variant-to-wish-list links plus a list of wish lists, taken from the JSON keys
 * items and user_wishlists, and answers lookups by variant id. getWishListLink scans the links,
 * and hasLinks builds on it and on VariantWishListLink.hasLinks.
 */
package com.raldarel.android.senukai.data.models.response.wishlists;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public abstract class VariantWishListResponse implements Parcelable {

    public static VariantWishListResponse create(final List<VariantWishListLink> wishListLinks,
                                                 final List<WishList> wishLists) {
        return builder()
            .wishListLinks(wishListLinks)
            .wishLists(wishLists)
            .build();
    }

    public static VariantWishListResponse empty() {
        return builder().build();
    }

    public static Builder builder() {
        // Both lists default to Collections.emptyList(), so empty() gives a response whose getters
        // return non-null, immutable empty lists.
        return new $$AutoValue_VariantWishListResponse.Builder()
            .wishListLinks(Collections.emptyList())
            .wishLists(Collections.emptyList());
    }

    public static TypeAdapter<VariantWishListResponse> typeAdapter(final Gson gson) {
        return new $AutoValue_VariantWishListResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("items")
    public abstract List<VariantWishListLink> getWishListLinks();

    @SerializedName("user_wishlists")
    public abstract List<WishList> getWishLists();

    @Nullable
    public VariantWishListLink getWishListLink(final long variantId) {
        final List<VariantWishListLink> links = getWishListLinks();
        // A null or empty list returns null instead of throwing, even though the getter is not
        // marked nullable.
        if (links != null && !links.isEmpty()) {
            final int size = links.size();
            // Linear scan that skips null entries; the first link with a matching id wins, so when
            // ids repeat the later links are never returned.
            for (int i = 0; i < size; i++) {
                if (links.get(i) != null
                    && links.get(i).getVariantId() == variantId) {
                    return links.get(i);
                }
            }
        }
        return null;
    }

    @Nullable
    public boolean hasLinks(final long variantId) {
        // False when no link exists for the id or when that link's id list is null or empty; for
        // example a link for variant 5 holding [] gives false.
        final VariantWishListLink link = getWishListLink(variantId);
        return link != null && link.hasLinks();
    }

    public static abstract class Builder {

        public abstract Builder wishListLinks(List<VariantWishListLink> wishListLinks);

        public abstract Builder wishLists(List<WishList> wishLists);

        public abstract VariantWishListResponse build();

    }
}
