/*
 * Represents a catalog product read from JSON, with most price, stock and photo data delegated to
 * its default variant. Most convenience getters follow the same pattern: read the default variant
 * if present, otherwise return a neutral value such as 0, an empty string or an empty model. It
 * also filters info tags by TagType validity and converts itself to a Google Analytics ecommerce
 * product. A copy with an AR product attached is made through toBuilder.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.ar.ARProduct;
import com.raldarel.android.senukai.utils.Joiner;
import com.raldarel.android.senukai.utils.stream.ListStream;

import java.util.List;

@AutoValue
public abstract class Product implements Parcelable {

  public static final Creator PARCELABLE_CREATOR = AutoValue_Product.CREATOR;

  public static Builder builder() {
    // id and hasManyVariants are primitive properties that AutoValue requires before build(). All
    // other properties are nullable, so empty() yields a product with id 0.
    return new AutoValue_Product.Builder()
        .id(0)
        .hasManyVariants(false);
  }

  public static Product empty() {
    return builder().build();
  }

  public static TypeAdapter<Product> typeAdapter(Gson gson) {
    return new AutoValue_Product.GsonTypeAdapter(gson);
  }

  /**
   * A product counts as valid only when it is non-null and has a default variant, which the price
   * and stock getters depend on.
   */
  public static boolean valid(Product product) {
    if (product == null) {
      return false;
    }
    return product.hasDefaultVariant();
  }

  public abstract long getId();

  @Nullable
  public abstract String getName();

  @Nullable
  public abstract String getDescription();

  @SerializedName("has_many_variants")
  public abstract boolean getHasManyVariants();

  @SerializedName("categories")
  @Nullable
  public abstract List<Category> getCategories();

  @SerializedName("default_variant")
  @Nullable
  public abstract Variant getDefaultVariant();

  @SerializedName("energy_label")
  @Nullable
  public abstract EnergyLabel getEnergyLabel();

  @SerializedName("delivery_options")
  @Nullable
  public abstract List<DeliveryOption> getDeliveryOptions();

  @SerializedName("available_in_shops")
  @Nullable
  public abstract List<StoreSupply> getStoreSupply();

  @SerializedName("coupon")
  @Nullable
  public abstract DiscountCoupon getDiscountCoupon();

  @SerializedName("extra")
  @Nullable
  public abstract List<InfoTag> getInfoTags();

  @Nullable
  public abstract List<Variant> getVariants();

  @SerializedName("share_url")
  @Nullable
  public abstract String getShareUrl();

  @Nullable
  public abstract List<Attribute> getAttributes();

  @SerializedName("created_at")
  @Nullable
  public abstract String getCreatedAt();

  @SerializedName("updated_at")
  @Nullable
  public abstract String getUpdatedAt();

  @Nullable
  public abstract ARProduct getARProduct();

  public long getDefaultVariantId() {
    if (getDefaultVariant() != null) {
      return getDefaultVariant().getId();
    }
    return 0L;
  }

  public double getFullPrice() {
    return getDefaultVariant() == null ? 0 : getDefaultVariant().getFullPrice();
  }

  public double getDiscountPrice() {
    // Returns the variant's member price: the reduced price when it is above 0, otherwise 0. This
    // differs from getActivePrice, which follows the active-price marker.
    return getDefaultVariant() == null ? 0 : getDefaultVariant().getMemberPrice();
  }

  public double getActivePrice() {
    if (getDefaultVariant() != null) {
      return getDefaultVariant().getActivePrice();
    }
    return 0;
  }

  public String getEAN() {
    // Returns "" when there is no inventory or EAN list. Otherwise it joins the codes, e.g.
    // ["111", "222"] gives "111, 222".
    if (getInventory() == null || getInventory().getEan() == null) {
      return "";
    } else {
      return Joiner.on(", ").join(getInventory().getEan());
    }
  }

  public String getGTIN() {
    // The "" fallback applies only when there is no inventory; an inventory without a GTIN yields
    // its own value, which may be null.
    if (getInventory() != null) {
      return getInventory().getGtin();
    }
    return "";
  }

  @Nullable
  public Inventory getInventory() {
    // Without a default variant this returns an empty Inventory (minimum quantity 1) instead of
    // null. With a default variant it returns that variant's inventory, which may be null.
    if (getDefaultVariant() != null) {
      return getDefaultVariant().getInventory();
    }
    return Inventory.empty();
  }

  @NonNull
  public Photo getPreviewPhoto() {
    Variant variant = getDefaultVariant();
    if (variant != null) {
      return variant.getPreviewPhoto();
    }
    return Photo.empty();
  }

  public boolean hasDefaultVariant() {
    return getDefaultVariant() != null;
  }

  public boolean hasDiscount() {
    // Based on the discounted amount in the variant's pricing, not on comparing regular and
    // reduced prices.
    return getDefaultVariant() != null && getDefaultVariant().getDiscountAmount() > 0;
  }

  public boolean isEmpty() {
    // Relies on id 0 as the marker set by builder() and empty().
    return getId() == 0;
  }

  public boolean isSellableOnline() {
    return getDefaultVariant() != null && getDefaultVariant().getIsSellableOnline();
  }

  public boolean isUsingDiscountPrice() {
    return getDefaultVariant() != null && getDefaultVariant().isUsingDiscountPrice();
  }

  @NonNull
  public List<InfoTag> getValidInfoTags() {
    // Drops null tags and tags whose type is UNKNOWN or COUPON_DISCOUNT.
    return ListStream.from(getInfoTags()).filter(Product::isValidTag).collect();
  }

  // Analytics fields: variant id, name, quantity and price
  public com.google.android.gms.analytics.ecommerce.Product toAnalyticsProduct(int quantity) {
    // The id is the default variant's id, or "0" without one. Price is set only when a default
    // variant exists, using its active price.
    com.google.android.gms.analytics.ecommerce.Product ecommerceProduct =
        new com.google.android.gms.analytics.ecommerce.Product()
            .setId(String.valueOf(getDefaultVariantId()))
            .setName(getName())
            .setQuantity(quantity);
    Variant defaultVariant = getDefaultVariant();
    if (defaultVariant != null) {
      ecommerceProduct.setPrice(defaultVariant.getActivePrice());
    }
    return ecommerceProduct;
  }

  public abstract Builder toBuilder();

  /**
   * Returns a modified copy; the original stays unchanged because AutoValue values are immutable.
   */
  public Product withARProduct(ARProduct ARProduct) {
    return toBuilder()
        .ARProduct(ARProduct)
        .build();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder id(long id);

    public abstract Builder name(String name);

    public abstract Builder description(String description);

    public abstract Builder hasManyVariants(boolean hasManyVariants);

    public abstract Builder categories(List<Category> categories);

    public abstract Builder defaultVariant(Variant defaultVariant);

    public abstract Builder energyLabel(EnergyLabel energyLabel);

    public abstract Builder deliveryOptions(List<DeliveryOption> deliveryOptions);

    public abstract Builder storeSupply(List<StoreSupply> storeSupply);

    public abstract Builder discountCoupon(DiscountCoupon discountCoupon);

    public abstract Builder infoTags(List<InfoTag> infoTags);

    public abstract Builder variants(List<Variant> variants);

    public abstract Builder shareUrl(String shareUrl);

    public abstract Builder attributes(List<Attribute> attributes);

    public abstract Builder createdAt(String createdAt);

    public abstract Builder updatedAt(String updatedAt);

    public abstract Builder ARProduct(ARProduct ARProduct);

    public abstract Product build();
  }

  public static Boolean isValidTag(InfoTag infoTag) {
    return infoTag != null && infoTag.getTagType().isValid();
  }
}
