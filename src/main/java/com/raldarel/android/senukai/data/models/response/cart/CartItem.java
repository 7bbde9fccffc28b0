/*
 * Holds an immutable cart line: price, quantity, availability, optional variant and product, and
 * error messages. Sibling classes read it from JSON and Parcels, and builder() presets its numeric
 * fields and availability. The helper methods derive display values from the nested Variant and
 * Product and tolerate null references.
 */
package com.raldarel.android.senukai.data.models.response.cart;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.products.InfoTag;
import com.raldarel.android.senukai.data.models.response.products.Photo;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.Variant;
import com.raldarel.android.senukai.utils.Joiner;

import java.util.Collections;
import java.util.List;

public abstract class CartItem implements Parcelable {
  /**
   * This raw-typed alias of AutoValue_CartItem.CREATOR gives callers the Parcel creator through
   * the public abstract type.
   */
  public static final Creator PARCELABLE_CREATOR = AutoValue_CartItem.CREATOR;

  public abstract long getId();

  @Nullable
  public abstract String getName();

  public abstract double getPrice();

  public abstract int getQuantity();

  @Nullable
  public abstract List<String> getErrors();

  @Nullable
  public abstract Variant getVariant();

  @Nullable
  public abstract Product getProduct();

  @SerializedName("available?")
  public abstract boolean isAvailable();

  @Nullable
  @SerializedName("created_at")
  public abstract String getCreatedAt();

  @Nullable
  @SerializedName("updated_at")
  public abstract String getUpdatedAt();

  /**
   * Only the primitives are preset; name, errors, variant, product and the dates stay unset.
   * empty() therefore gives an item with id 0, price 0, quantity 0 that is not available.
   */
  public static Builder builder() {
    return new $$AutoValue_CartItem.Builder()
        .id(0)
        .price(0)
        .quantity(0)
        .available(false);
  }

  public static CartItem empty() {
    return builder().build();
  }

  public static TypeAdapter<CartItem> typeAdapter(Gson gson) {
    return new $AutoValue_CartItem.GsonTypeAdapter(gson);
  }

  /**
   * Returns true only for a non-null, non-empty list; both null and [] count as having no errors.
   */
  public boolean hasErrors() {
    return getErrors() != null && !getErrors().isEmpty();
  }

  @NonNull
  public String getFormattedErrors() {
    if (hasErrors()) {
      return Joiner.on(", ").join(getErrors());
    }
    return "";
  }

  @Nullable
  public String getPreviewPhotoUrl() {
    Variant variant = getVariant();
    if (variant != null
        && variant.getPhotos() != null
        && variant.getPhotos().size() > 0) {
      Photo photo = variant.getPhotos().get(0);
      if (photo != null) {
        return photo.getUrl();
      }
    }
    return null;
  }

  @NonNull
  public long getProductId() {
    // Falls back to 0 when no product is attached, so 0 also means there is no product.
    return getProduct() != null ? getProduct().getId() : 0;
  }

  @SuppressWarnings("unchecked")
  public List<InfoTag> getTags() {
    // The raw Collections.EMPTY_LIST is why unchecked warnings are suppressed; without a product,
    // callers get that shared immutable empty list.
    return getProduct() != null ? getProduct().getValidInfoTags() : Collections.EMPTY_LIST;
  }

  public abstract static class Builder {
    public abstract Builder id(long id);

    public abstract Builder name(String name);

    public abstract Builder price(double price);

    public abstract Builder quantity(int quantity);

    public abstract Builder errors(List<String> errors);

    public abstract Builder variant(Variant variant);

    public abstract Builder product(Product product);

    public abstract Builder available(boolean available);

    public abstract Builder createdAt(String createdAt);

    public abstract Builder updatedAt(String updatedAt);

    public abstract CartItem build();
  }
}
