/*
 * Holds one wishlist entry: a required numeric id plus an optional variant, product and two
 * timestamp strings, all stored in final fields set once by the constructor and read back through
 * getters. equals() and hashCode() both cover all five values, and a null field matches only null,
 * so two instances built from the same values can stand in for each other in sets and map keys.
 * The nested Builder accepts values in any order and checks only the id, when build() is called.
 */
package com.raldarel.android.senukai.data.models.response.wishlists;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.Variant;

abstract class $$AutoValue_WishListItem extends WishListItem {

  private final long id;

  private final Variant variant;

  private final Product product;

  private final String createdAt;

  private final String updatedAt;

  public $$AutoValue_WishListItem(
      long id,
      @Nullable Variant variant,
      @Nullable Product product,
      @Nullable String createdAt,
      @Nullable String updatedAt) {
    this.id = id;
    this.variant = variant;
    this.product = product;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  @Override
  public long getId() {
    return id;
  }

  @Nullable
  @Override
  public Variant getVariant() {
    return variant;
  }

  @Nullable
  @Override
  public Product getProduct() {
    return product;
  }

  /**
   * The getter carries the JSON key created_at, which differs from the property name createdAt.
   */
  @SerializedName("created_at")
  @Nullable
  @Override
  public String getCreatedAt() {
    return createdAt;
  }

  @SerializedName("updated_at")
  @Nullable
  @Override
  public String getUpdatedAt() {
    return updatedAt;
  }

  @Override
  public String toString() {
    return "WishListItem{"
         + "id=" + id + ", "
         + "variant=" + variant + ", "
         + "product=" + product + ", "
         + "createdAt=" + createdAt + ", "
         + "updatedAt=" + updatedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any WishListItem is compared through its getters, not only this class, so equality holds
    // across implementations that return the same values.
    if (o instanceof WishListItem) {
      WishListItem that = (WishListItem) o;
      return (this.id == that.getId())
           && ((this.variant == null) ? (that.getVariant() == null) : this.variant.equals(that.getVariant()))
           && ((this.product == null) ? (that.getProduct() == null) : this.product.equals(that.getProduct()))
           && ((this.createdAt == null) ? (that.getCreatedAt() == null) : this.createdAt.equals(that.getCreatedAt()))
           && ((this.updatedAt == null) ? (that.getUpdatedAt() == null) : this.updatedAt.equals(that.getUpdatedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field, letting int overflow wrap; with
    // id 5 the first steps give 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006, and a null
    // field contributes 0.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its high and low halves.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (variant == null) ? 0 : variant.hashCode();
    h *= 1000003;
    h ^= (product == null) ? 0 : product.hashCode();
    h *= 1000003;
    h ^= (createdAt == null) ? 0 : createdAt.hashCode();
    h *= 1000003;
    h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    return h;
  }

  public static class Builder extends WishListItem.Builder {
    /**
     * Boxed so that null can mean id() was never called; the other properties may stay null.
     */
    private Long id;
    private Variant variant;
    private Product product;
    private String createdAt;
    private String updatedAt;
    @Override
    public WishListItem.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public WishListItem.Builder variant(@Nullable Variant variant) {
      this.variant = variant;
      return this;
    }
    @Override
    public WishListItem.Builder product(@Nullable Product product) {
      this.product = product;
      return this;
    }
    @Override
    public WishListItem.Builder createdAt(@Nullable String createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public WishListItem.Builder updatedAt(@Nullable String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
    @Override
    public WishListItem build() {
      // missing collects the names of unset required properties; id is the only one checked, so
      // build() without id() throws IllegalStateException with the message Missing required
      // properties: id.
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_WishListItem(
          id,
          variant,
          product,
          createdAt,
          updatedAt);
    }
  }

}
