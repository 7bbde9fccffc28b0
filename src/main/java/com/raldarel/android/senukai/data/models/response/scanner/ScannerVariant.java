/*
 * Describes one product variant as an immutable Parcelable value. It has a Long id and nullable
 * name, price, compare price, photos, product, inventory, and creation and update strings.
 * builder() and typeAdapter(Gson) return this package's implementations. @SerializedName maps the
 * compare_at_price, created_at and updated_at JSON keys onto the camel-case getters.
 */
package com.raldarel.android.senukai.data.models.response.scanner;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.products.Inventory;
import com.raldarel.android.senukai.data.models.response.products.Photo;
import com.raldarel.android.senukai.data.models.response.products.Product;

import java.util.List;

public abstract class ScannerVariant implements Parcelable {

    public static Builder builder() {
        return new $$AutoValue_ScannerVariant.Builder();
    }

    public static TypeAdapter<ScannerVariant> typeAdapter(Gson gson) {
        return new $AutoValue_ScannerVariant.GsonTypeAdapter(gson);
    }

    public abstract Long getId();

    @Nullable
    public abstract String getName();

    @Nullable
    public abstract Double getPrice();

    @SerializedName("compare_at_price")
    @Nullable
    public abstract Double getComparePrice();

    @Nullable
    public abstract List<Photo> getPhotos();

    @Nullable
    public abstract Product getProduct();

    /**
     * Kept as the raw JSON string; nothing in this type parses it into a date.
     */
    @SerializedName("created_at")
    @Nullable
    public abstract String getCreatedAt();

    @SerializedName("updated_at")
    @Nullable
    public abstract String getUpdatedAt();

    @Nullable
    public abstract Inventory getInventory();

    public abstract static class Builder {
        public abstract Builder id(Long productId);

        public abstract Builder name(String name);

        public abstract Builder price(Double price);

        public abstract Builder comparePrice(Double comparePrice);

        public abstract Builder photos(List<Photo> photos);

        public abstract Builder product(Product product);

        public abstract Builder createdAt(String createdAt);

        public abstract Builder updatedAt(String updatedAt);

        public abstract Builder inventory(Inventory inventory);

        public abstract ScannerVariant build();
    }

}
