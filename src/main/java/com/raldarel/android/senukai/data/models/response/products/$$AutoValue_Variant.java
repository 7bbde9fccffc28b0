/*
 * Holds the eleven product-variant values in final fields and supplies value equality, hashing and
 * a readable dump for them. equals reads the other object only through Variant getters, and
 * hashCode mixes the same fields in the same order, so equal objects hash alike. The nested
 * Builder gathers values one setter at a time. build refuses to create an AutoValue_Variant while
 * id, price, isSellableOnline or regularPrice is unset. SerializedName on several getters ties
 * properties to JSON keys, notably savings to "discount".
 */
package com.raldarel.android.senukai.data.models.response.products;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_Variant extends Variant {

  /**
   * Each field is set once by the constructor and never changed; reference fields may hold null,
   * while the four primitives always carry a value, which is why Builder insists on them.
   */
  private final long id;
  private final String name;
  private final double price;
  private final List<Photo> photos;
  private final Inventory inventory;
  private final boolean isSellableOnline;
  private final double regularPrice;
  private final String savings;
  private final Pricing pricing;
  private final String createdAt;
  private final String updatedAt;

  /**
   * Arguments are stored without null checks or copying, so the photos field refers to the
   * caller's own list object.
   */
  public $$AutoValue_Variant(
      final long id,
      @Nullable final String name,
      final double price,
      @Nullable final List<Photo> photos,
      @Nullable final Inventory inventory,
      final boolean isSellableOnline,
      final double regularPrice,
      @Nullable final String savings,
      @Nullable final Pricing pricing,
      @Nullable final String createdAt,
      @Nullable final String updatedAt) {
    this.id = id;
    this.name = name;
    this.price = price;
    this.photos = photos;
    this.inventory = inventory;
    this.isSellableOnline = isSellableOnline;
    this.regularPrice = regularPrice;
    this.savings = savings;
    this.pricing = pricing;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is instanceof Variant, not an exact class match, so any Variant whose getters
    // return equal values compares equal to this one.
    if (o instanceof Variant) {
      Variant that = (Variant) o;
      // Doubles are compared by their bit patterns, so NaN equals NaN but 0.0 and -0.0 differ;
      // each reference field counts as equal when both sides are null or equals holds.
      return this.id == that.getId()
          && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
          && Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.getPrice())
          && (this.photos == null ? that.getPhotos() == null : this.photos.equals(that.getPhotos()))
          && (this.inventory == null ? that.getInventory() == null : this.inventory.equals(that.getInventory()))
          && this.isSellableOnline == that.getIsSellableOnline()
          && Double.doubleToLongBits(this.regularPrice) == Double.doubleToLongBits(that.getRegularPrice())
          && (this.savings == null ? that.getSavings() == null : this.savings.equals(that.getSavings()))
          && (this.pricing == null ? that.getPricing() == null : this.pricing.equals(that.getPricing()))
          && (this.createdAt == null ? that.getCreatedAt() == null : this.createdAt.equals(that.getCreatedAt()))
          && (this.updatedAt == null ? that.getUpdatedAt() == null : this.updatedAt.equals(that.getUpdatedAt()));
    }
    return false;
  }

  @Override
  @SerializedName("created_at")
  @Nullable
  public String getCreatedAt() {
    return createdAt;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  @Nullable
  public Inventory getInventory() {
    return inventory;
  }

  @Override
  @SerializedName("is_sellable_online")
  public boolean getIsSellableOnline() {
    return isSellableOnline;
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @Override
  @Nullable
  public List<Photo> getPhotos() {
    return photos;
  }

  @Override
  public double getPrice() {
    return price;
  }

  @Override
  @SerializedName("pricing")
  @Nullable
  public Pricing getPricing() {
    return pricing;
  }

  @Override
  @SerializedName("regular_price")
  public double getRegularPrice() {
    return regularPrice;
  }

  /**
   * The JSON key here is "discount", so a response's discount text ends up in savings.
   */
  @Override
  @SerializedName("discount")
  @Nullable
  public String getSavings() {
    return savings;
  }

  @Override
  @SerializedName("updated_at")
  @Nullable
  public String getUpdatedAt() {
    return updatedAt;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field multiplies the running value by 1000003 and then XORs in that
    // field's hash. A long or double is folded to 32 bits by XORing its high and low halves; for
    // example, id = 5 gives (5 >>> 32) ^ 5 = 5. A null reference contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(price) >>> 32) ^ Double.doubleToLongBits(price));
    h$ *= 1000003;
    h$ ^= (photos == null) ? 0 : photos.hashCode();
    h$ *= 1000003;
    h$ ^= (inventory == null) ? 0 : inventory.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h$ ^= isSellableOnline ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(regularPrice) >>> 32) ^ Double.doubleToLongBits(regularPrice));
    h$ *= 1000003;
    h$ ^= (savings == null) ? 0 : savings.hashCode();
    h$ *= 1000003;
    h$ ^= (pricing == null) ? 0 : pricing.hashCode();
    h$ *= 1000003;
    h$ ^= (createdAt == null) ? 0 : createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // String concatenation prints unset references as "null", so every field shows up even when
    // empty.
    return "Variant{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "price=" + price + ", "
        + "photos=" + photos + ", "
        + "inventory=" + inventory + ", "
        + "isSellableOnline=" + isSellableOnline + ", "
        + "regularPrice=" + regularPrice + ", "
        + "savings=" + savings + ", "
        + "pricing=" + pricing + ", "
        + "createdAt=" + createdAt + ", "
        + "updatedAt=" + updatedAt
        + "}";
  }

  /**
   * Required primitives are held in boxed fields so that null can mean "never set" instead of
   * being confused with 0 or false; each setter overwrites any earlier value and returns the same
   * builder for chaining.
   */
  public static class Builder extends Variant.Builder {
    private Long id;
    private String name;
    private Double price;
    private List<Photo> photos;
    private Inventory inventory;
    private Boolean isSellableOnline;
    private Double regularPrice;
    private String savings;
    private Pricing pricing;
    private String createdAt;
    private String updatedAt;
    @Override
    public Variant.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Variant.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Variant.Builder price(double price) {
      this.price = price;
      return this;
    }
    @Override
    public Variant.Builder photos(List<Photo> photos) {
      this.photos = photos;
      return this;
    }
    @Override
    public Variant.Builder inventory(Inventory inventory) {
      this.inventory = inventory;
      return this;
    }
    @Override
    public Variant.Builder isSellableOnline(boolean isSellableOnline) {
      this.isSellableOnline = isSellableOnline;
      return this;
    }
    @Override
    public Variant.Builder regularPrice(double regularPrice) {
      this.regularPrice = regularPrice;
      return this;
    }
    @Override
    public Variant.Builder savings(String savings) {
      this.savings = savings;
      return this;
    }
    @Override
    public Variant.Builder pricing(Pricing pricing) {
      this.pricing = pricing;
      return this;
    }
    @Override
    public Variant.Builder createdAt(String createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public Variant.Builder updatedAt(String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
    @Override
    public Variant build() {
      // Every missing name is collected before throwing, so one error lists them all; for example,
      // leaving price and regularPrice unset gives "Missing required properties: price
      // regularPrice".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.price == null) {
        missing += " price";
      }
      if (this.isSellableOnline == null) {
        missing += " isSellableOnline";
      }
      if (this.regularPrice == null) {
        missing += " regularPrice";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The four boxed required values were checked above, so unboxing them here cannot hit null;
      // optional values that were never set pass through as null.
      return new AutoValue_Variant(
          this.id,
          this.name,
          this.price,
          this.photos,
          this.inventory,
          this.isSellableOnline,
          this.regularPrice,
          this.savings,
          this.pricing,
          this.createdAt,
          this.updatedAt);
    }
  }

}
