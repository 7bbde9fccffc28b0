/*
 * Represents one purchasable version of a product with its pricing, photos and inventory, read
 * from JSON as an immutable AutoValue type. Its derived prices all come from the nested Pricing:
 * getActivePrice follows the active-price marker, getMemberPrice exposes a positive reduced price
 * and getFullPrice the regular one. Each of these returns 0 when pricing is absent. Product
 * delegates its price, stock and photo getters to its default variant through these methods.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.utils.stream.ListStream;

import java.util.List;

@AutoValue
public abstract class Variant implements Parcelable {

  public static Builder builder() {
    // Presets the four primitive properties AutoValue requires before build(). The top-level price
    // and regularPrice fields are separate from Pricing and are not read by the price methods
    // below.
    return new AutoValue_Variant.Builder()
        .id(0)
        .price(0)
        .regularPrice(0)
        .isSellableOnline(false);
  }

  public static Variant empty() {
    return builder().build();
  }

  public static TypeAdapter<Variant> typeAdapter(Gson gson) {
    return new AutoValue_Variant.GsonTypeAdapter(gson);
  }

  public abstract long getId();

  @Nullable
  public abstract String getName();

  public abstract double getPrice();

  @SerializedName("regular_price")
  public abstract double getRegularPrice();

  @Nullable
  public abstract List<Photo> getPhotos();

  @SerializedName("pricing")
  @Nullable
  public abstract Pricing getPricing();

  @SerializedName("discount")
  @Nullable
  public abstract String getSavings();

  @SerializedName("created_at")
  @Nullable
  public abstract String getCreatedAt();

  @SerializedName("updated_at")
  @Nullable
  public abstract String getUpdatedAt();

  @SerializedName("is_sellable_online")
  public abstract boolean getIsSellableOnline();

  @Nullable
  public abstract Inventory getInventory();

  public double getMemberPrice() {
    // Returns the reduced price only when it is present and above 0. For example, reduced 12.5
    // gives 12.5, while a null, 0 or negative reduced price gives 0.
    return getPricing() != null && getPricing().getReduced() != null && getPricing().getReduced() > 0
        ? getPricing().getReduced() : 0;
  }

  /**
   * Gives 0 without pricing. The price type comes from the active_price string, so anything but
   * "reduced" returns the regular price, as does "reduced" without a reduced value.
   */
  public double getActivePrice() {
    if (getPricing() == null) {
      return 0;
    }
    switch (getPricing().getActivePriceType()) {
      case REDUCED:
        // Example: marker "reduced", reduced 8, regular 10 gives 8; with reduced null it gives 10.
        return getPricing().getReduced() != null
            ? getPricing().getReduced() : getPricing().getRegular();
      case REGULAR:
      default:
        return getPricing().getRegular();
    }

  }

  @Nullable
  public double getDiscountAmount() {
    // Missing pricing or a missing discounted amount gives 0, which makes Product.hasDiscount
    // false.
    return getPricing() == null || getPricing().getDiscountedAmount() == null
        ? 0 : getPricing().getDiscountedAmount();
  }

  public double getFullPrice() {
    return getPricing() != null ? getPricing().getRegular() : 0;
  }

  public boolean isUsingDiscountPrice() {
    return getPricing() != null
        && getPricing().getActivePriceType() == Pricing.ActivePriceType.REDUCED;
  }

  @NonNull
  public Photo getPreviewPhoto() {
    // Takes the first non-null photo, falling back to an empty photo with URL "" so callers get a
    // non-null result.
    Photo url = ListStream.from(getPhotos())
        .findFirst(Variant::isPhotoPresent);
    return url != null ? url : Photo.empty();
  }

  public static Boolean isPhotoPresent(Photo photo) {
    return photo != null;
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder id(long value);

    public abstract Builder name(String value);

    public abstract Builder price(double value);

    public abstract Builder regularPrice(double value);

    public abstract Builder photos(List<Photo> value);

    public abstract Builder pricing(Pricing value);

    public abstract Builder savings(String value);

    public abstract Builder createdAt(String value);

    public abstract Builder updatedAt(String value);

    public abstract Builder inventory(Inventory value);

    public abstract Builder isSellableOnline(boolean value);

    public abstract Variant build();
  }
}
