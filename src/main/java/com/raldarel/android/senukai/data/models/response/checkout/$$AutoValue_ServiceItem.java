/*
 * Holds one service line as an immutable value: id, quantity and price as primitives, plus a name,
 * an image URL and two timestamp strings, all nullable. Builder requires id, quantity and price
 * and passes every value to the AutoValue_ServiceItem constructor. equals and hashCode both treat
 * price by its bit pattern rather than by ==, which keeps the two consistent with each other.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_ServiceItem extends ServiceItem {

  private final long id;

  private final String name;

  private final int quantity;

  private final double price;

  private final String imageUrl;

  /**
   * createdAt and updatedAt are kept as raw strings; nothing here parses or validates them.
   */
  private final String createdAt;

  private final String updatedAt;

  public $$AutoValue_ServiceItem(
      long id,
      @Nullable String name,
      int quantity,
      double price,
      @Nullable String imageUrl,
      @Nullable String createdAt,
      @Nullable String updatedAt) {
    this.id = id;
    this.name = name;
    this.quantity = quantity;
    this.price = price;
    this.imageUrl = imageUrl;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  @Override
  public long getId() {
    return id;
  }

  @Nullable
  @Override
  public String getName() {
    return name;
  }

  @Override
  public int getQuantity() {
    return quantity;
  }

  @Override
  public double getPrice() {
    return price;
  }

  /**
   * Here imageUrl carries the serialized name mobile_image_url, not the image_url used for
   * imageUrl in PickUpPoint.
   */
  @SerializedName("mobile_image_url")
  @Nullable
  @Override
  public String getImageUrl() {
    return imageUrl;
  }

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
    return "ServiceItem{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "quantity=" + quantity + ", "
        + "price=" + price + ", "
        + "imageUrl=" + imageUrl + ", "
        + "createdAt=" + createdAt + ", "
        + "updatedAt=" + updatedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ServiceItem) {
      ServiceItem that = (ServiceItem) o;
      // price compares through Double.doubleToLongBits, so NaN equals NaN while 0.0 and -0.0
      // differ, which matches the hash below; plain == would give the opposite on both counts.
      return this.id == that.getId()
          && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
          && this.quantity == that.getQuantity()
          && Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.getPrice())
          && (this.imageUrl == null ? that.getImageUrl() == null : this.imageUrl.equals(that.getImageUrl()))
          && (this.createdAt == null ? that.getCreatedAt() == null : this.createdAt.equals(that.getCreatedAt()))
          && (this.updatedAt == null ? that.getUpdatedAt() == null : this.updatedAt.equals(that.getUpdatedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    // quantity, an int, is XORed in directly as its own hash.
    h ^= quantity;
    h *= 1000003;
    // Folds the 64 price bits into 32, as Double.hashCode does. For price 0.0 all bits are 0, so
    // it contributes 0; -0.0 sets the sign bit and contributes 0x80000000 instead.
    h ^= (int) ((Double.doubleToLongBits(price) >>> 32) ^ Double.doubleToLongBits(price));
    h *= 1000003;
    h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    h *= 1000003;
    h ^= (createdAt == null) ? 0 : createdAt.hashCode();
    h *= 1000003;
    h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    return h;
  }

  /**
   * The Integer and Double boxes let build tell an unset quantity or price apart from an explicit
   * 0 or 0.0.
   */
  public static class Builder extends ServiceItem.Builder {
    private Long id;
    private String name;
    private Integer quantity;
    private Double price;
    private String imageUrl;
    private String createdAt;
    private String updatedAt;
    @Override
    public ServiceItem.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public ServiceItem.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public ServiceItem.Builder quantity(int quantity) {
      this.quantity = quantity;
      return this;
    }
    @Override
    public ServiceItem.Builder price(double price) {
      this.price = price;
      return this;
    }
    @Override
    public ServiceItem.Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public ServiceItem.Builder createdAt(String createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public ServiceItem.Builder updatedAt(String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
    @Override
    public ServiceItem build() {
      // Each missing required name is appended in order. For example, a builder with only name set
      // gives Missing required properties: id quantity price.
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (quantity == null) {
        missing += " quantity";
      }
      if (price == null) {
        missing += " price";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ServiceItem(
          id,
          name,
          quantity,
          price,
          imageUrl,
          createdAt,
          updatedAt);
    }
  }

}
