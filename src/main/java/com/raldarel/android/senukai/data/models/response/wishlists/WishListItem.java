/*
 * Represents one wish list entry with an optional product, an optional variant and two timestamps,
 * and derives display values from them. Each helper copes with missing parts by falling back to 0,
 * an empty string or null instead of throwing.
 */
package com.raldarel.android.senukai.data.models.response.wishlists;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.products.Photo;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.Variant;

public abstract class WishListItem implements Parcelable {

    public static WishListItem empty() {
        return builder().build();
    }

    public static Builder builder() {
        // Items start with id 0 unless it is set; product, variant and timestamps are not set
        // here.
        return new $$AutoValue_WishListItem.Builder().id(0);
    }

    public static TypeAdapter<WishListItem> typeAdapter(final Gson gson) {
        return new $AutoValue_WishListItem.GsonTypeAdapter(gson);
    }

    public abstract long getId();

    @Nullable
    public abstract Product getProduct();

    @Nullable
    public abstract Variant getVariant();

    @SerializedName("created_at")
    @Nullable
    public abstract String getCreatedAt();

    @SerializedName("updated_at")
    @Nullable
    public abstract String getUpdatedAt();

    /**
     * Always 0, whatever the product or variant.
     */
    public double getPriceDiscount(){
        return 0;
    }

    public double getPrice(){
        // The price comes only from the variant; without a variant it is 0.
        return (getVariant() != null)
            ? getVariant().getPrice()
            : 0;
    }

    public String getName(){
        // The name comes only from the product; without a product it is an empty string, not null.
        return (getProduct() != null)
            ? getProduct().getName()
            : "";
    }

    @Nullable
    public String getPreviewPhotoUrl() {
        final Variant variant = getVariant();
        // Only the first photo is checked: a null variant, a null or empty photo list, or a null
        // first photo all give null, even when later photos exist.
        if (variant != null
            && variant.getPhotos() != null
            && variant.getPhotos().size() > 0) {
            final Photo photo = variant.getPhotos().get(0);
            return (photo != null) ? photo.getUrl() : null;
        }
        return null;
    }

    public static abstract class Builder {

        public abstract Builder id(long id);

        public abstract Builder product(Product product);

        public abstract Builder variant(Variant variant);

        public abstract Builder createdAt(String createdAt);

        public abstract Builder updatedAt(String updatedAt);

        public abstract WishListItem build();

    }

}
