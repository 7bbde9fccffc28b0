/*
 * Holds an immutable product variant record with a required id and eight optional values: name,
 * price, photos, related product, inventory, compare price and two timestamps kept as strings. The
 * constructor rejects a null id, so every instance has one, and equals and hashCode dereference it
 * without checks. The nested builder collects values through chained setters and enforces the same
 * rule at two points. Passing null to the id setter fails at once with NullPointerException, and
 * building without ever setting an id fails with IllegalStateException. Nested objects and the
 * photo list are stored by reference as passed in.
 */
package com.raldarel.android.senukai.data.models.response.scanner;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.products.Inventory;
import com.raldarel.android.senukai.data.models.response.products.Photo;
import com.raldarel.android.senukai.data.models.response.products.Product;

import java.util.List;

abstract class $$AutoValue_ScannerVariant extends ScannerVariant {

  private final Long id;

  private final String name;

  private final Double price;

  private final List<Photo> photos;

  private final Product product;

  private final Inventory inventory;

  private final Double comparePrice;

  private final String createdAt;

  private final String updatedAt;

  public $$AutoValue_ScannerVariant(
      Long id,
      @Nullable String name,
      @Nullable Double price,
      @Nullable List<Photo> photos,
      @Nullable Product product,
      @Nullable Inventory inventory,
      @Nullable Double comparePrice,
      @Nullable String createdAt,
      @Nullable String updatedAt) {
    // Checked before any assignment, so a null id aborts construction with NullPointerException
    // and no half-built instance exists.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.name = name;
    this.price = price;
    this.photos = photos;
    this.product = product;
    this.inventory = inventory;
    this.comparePrice = comparePrice;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Nullable
  @Override
  public String getName() {
    return name;
  }

  @Nullable
  @Override
  public Double getPrice() {
    return price;
  }

  @Nullable
  @Override
  public List<Photo> getPhotos() {
    return photos;
  }

  @Nullable
  @Override
  public Product getProduct() {
    return product;
  }

  @Nullable
  @Override
  public Inventory getInventory() {
    return inventory;
  }

  /**
   * The serialized names on these three getters match the JSON keys compare_at_price, created_at
   * and updated_at that this type's Gson adapter writes and reads; the other properties use their
   * own names as keys.
   */
  @Nullable
  @SerializedName(value = "compare_at_price")
  @Override
  public Double getComparePrice() {
    return comparePrice;
  }

  @Nullable
  @SerializedName(value = "created_at")
  @Override
  public String getCreatedAt() {
    return createdAt;
  }

  @Nullable
  @SerializedName(value = "updated_at")
  @Override
  public String getUpdatedAt() {
    return updatedAt;
  }

  @Override
  public String toString() {
    return "ScannerVariant{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "price=" + price + ", "
        + "photos=" + photos + ", "
        + "product=" + product + ", "
        + "inventory=" + inventory + ", "
        + "comparePrice=" + comparePrice + ", "
        + "createdAt=" + createdAt + ", "
        + "updatedAt=" + updatedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ScannerVariant) {
      ScannerVariant that = (ScannerVariant) o;
      // id is dereferenced directly because the constructor guarantees it is non-null, and each
      // optional field treats two nulls as equal. Double values compare through Double.equals, so
      // NaN equals NaN but 0.0 and -0.0 differ. Photos compare as lists, element by element in
      // order.
      return this.id.equals(that.getId())
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && ((this.price == null) ? (that.getPrice() == null) : this.price.equals(that.getPrice()))
           && ((this.photos == null) ? (that.getPhotos() == null) : this.photos.equals(that.getPhotos()))
           && ((this.product == null) ? (that.getProduct() == null) : this.product.equals(that.getProduct()))
           && ((this.inventory == null) ? (that.getInventory() == null) : this.inventory.equals(that.getInventory()))
           && ((this.comparePrice == null) ? (that.getComparePrice() == null) : this.comparePrice.equals(that.getComparePrice()))
           && ((this.createdAt == null) ? (that.getCreatedAt() == null) : this.createdAt.equals(that.getCreatedAt()))
           && ((this.updatedAt == null) ? (that.getUpdatedAt() == null) : this.updatedAt.equals(that.getUpdatedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in turn: multiply by 1000003, then XOR the field's hash, with null adding
    // 0. The order of steps matters, so swapping the name and price steps would change the hashes,
    // although equality would stay the same.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.id.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    h$ ^= (price == null) ? 0 : this.price.hashCode();
    h$ *= 1000003;
    h$ ^= (photos == null) ? 0 : this.photos.hashCode();
    h$ *= 1000003;
    h$ ^= (product == null) ? 0 : this.product.hashCode();
    h$ *= 1000003;
    h$ ^= (inventory == null) ? 0 : this.inventory.hashCode();
    h$ *= 1000003;
    h$ ^= (comparePrice == null) ? 0 : this.comparePrice.hashCode();
    h$ *= 1000003;
    h$ ^= (createdAt == null) ? 0 : this.createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : this.updatedAt.hashCode();
    return h$;
  }

  public static class Builder extends ScannerVariant.Builder {
    private Long id;
    private String name;
    private Double price;
    private List<Photo> photos;
    private Product product;
    private Inventory inventory;
    private Double comparePrice;
    private String createdAt;
    private String updatedAt;
    @Override
    public ScannerVariant.Builder id(Long id) {
      // Rejects null eagerly, so the error points at the caller that passed it rather than
      // surfacing later in build.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public ScannerVariant.Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }
    @Override
    public ScannerVariant.Builder price(@Nullable Double price) {
      this.price = price;
      return this;
    }
    @Override
    public ScannerVariant.Builder photos(@Nullable List<Photo> photos) {
      this.photos = photos;
      return this;
    }
    @Override
    public ScannerVariant.Builder product(@Nullable Product product) {
      this.product = product;
      return this;
    }
    @Override
    public ScannerVariant.Builder inventory(@Nullable Inventory inventory) {
      this.inventory = inventory;
      return this;
    }
    @Override
    public ScannerVariant.Builder comparePrice(@Nullable Double comparePrice) {
      this.comparePrice = comparePrice;
      return this;
    }
    @Override
    public ScannerVariant.Builder createdAt(@Nullable String createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public ScannerVariant.Builder updatedAt(@Nullable String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
    @Override
    public ScannerVariant build() {
      // Collects the names of unset required properties. With id unset, missing becomes " id" and
      // the message reads "Missing required properties: id". Only id is checked, so every other
      // property may stay null.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ScannerVariant(
          this.id,
          this.name,
          this.price,
          this.photos,
          this.product,
          this.inventory,
          this.comparePrice,
          this.createdAt,
          this.updatedAt);
    }
  }

}
