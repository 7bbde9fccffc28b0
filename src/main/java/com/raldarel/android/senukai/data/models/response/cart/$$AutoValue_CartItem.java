/*
 * Holds one immutable cart entry with ten properties, compares and hashes it by value, and
 * assembles it through a nested builder. The builder keeps values in boxed fields so it can tell
 * an unset property from a zero or false one, and build() refuses to create the entry when any of
 * the four primitive properties (id, price, quantity, available) was never set. Reference
 * properties may stay null throughout: equals, hashCode and toString each handle null explicitly.
 * The SerializedName annotations on three accessors carry the keys "available?", "created_at" and
 * "updated_at".
 */
package com.raldarel.android.senukai.data.models.response.cart;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.Variant;

import java.util.List;

abstract class $$AutoValue_CartItem extends CartItem {

  private final long id;
  private final String name;
  private final double price;
  private final int quantity;
  private final List<String> errors;
  private final Variant variant;
  private final Product product;
  private final boolean available;
  private final String createdAt;
  private final String updatedAt;

  /**
   * Stores each argument as given; the errors list and the nested objects are held by reference,
   * so a caller that later mutates that list changes this entry as well.
   */
  public $$AutoValue_CartItem(
    long id,
      @Nullable String name,
      double price,
      int quantity,
      @Nullable List<String> errors,
      @Nullable Variant variant,
      @Nullable Product product,
      boolean available,
      @Nullable String createdAt,
      @Nullable String updatedAt) {
    this.id = id;
    this.name = name;
    this.price = price;
    this.quantity = quantity;
    this.errors = errors;
    this.variant = variant;
    this.product = product;
    this.available = available;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @Override
  public double getPrice() {
    return price;
  }

  @Override
  public int getQuantity() {
    return quantity;
  }

  @Override
  @Nullable
  public List<String> getErrors() {
    return errors;
  }

  @Override
  @Nullable
  public Variant getVariant() {
    return variant;
  }

  @Override
  @Nullable
  public Product getProduct() {
    return product;
  }

  @SerializedName("available?")
  @Override
  public boolean isAvailable() {
    return available;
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
    return "CartItem{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "price=" + price + ", "
        + "quantity=" + quantity + ", "
        + "errors=" + errors + ", "
        + "variant=" + variant + ", "
        + "product=" + product + ", "
        + "available=" + available + ", "
        + "createdAt=" + createdAt + ", "
        + "updatedAt=" + updatedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CartItem, not just this class, and reads the other side through its accessors,
    // so entries from different CartItem subclasses compare equal when all ten properties match.
    if (o instanceof CartItem) {
      CartItem that = (CartItem) o;
      return this.id == that.getId()
          && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
          && Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.getPrice())
          && this.quantity == that.getQuantity()
          && (this.errors == null ? that.getErrors() == null : this.errors.equals(that.getErrors()))
          && (this.variant == null ? that.getVariant() == null : this.variant.equals(that.getVariant()))
          && (this.product == null ? that.getProduct() == null : this.product.equals(that.getProduct()))
          && this.available == that.isAvailable()
          && (this.createdAt == null ? that.getCreatedAt() == null : this.createdAt.equals(that.getCreatedAt()))
          && (this.updatedAt == null ? that.getUpdatedAt() == null : this.updatedAt.equals(that.getUpdatedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each property into the running value by multiplying by 1000003 and XOR-ing in that
    // property's hash, in declaration order; null contributes 0. For example an id of 5
    // contributes (5 >>> 32) ^ 5 = 5, and available=true contributes 1231 against 1237 for false,
    // the same constants Boolean.hashCode uses.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((this.id >>> 32) ^ this.id);
    h$ *= 1000003;
    h$ ^= (this.name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(this.price) >>> 32) ^ Double.doubleToLongBits(this.price));
    h$ *= 1000003;
    h$ ^= this.quantity;
    h$ *= 1000003;
    h$ ^= (this.errors == null) ? 0 : this.errors.hashCode();
    h$ *= 1000003;
    h$ ^= (this.variant == null) ? 0 : this.variant.hashCode();
    h$ *= 1000003;
    h$ ^= (this.product == null) ? 0 : this.product.hashCode();
    h$ *= 1000003;
    h$ ^= this.available ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (this.createdAt == null) ? 0 : this.createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= (this.updatedAt == null) ? 0 : this.updatedAt.hashCode();
    return h$;
  }

  /**
   * Boxed fields start as null, which build() uses as the "not set" marker for the primitive
   * properties; each setter returns this so calls can be chained.
   */
  public static class Builder extends CartItem.Builder {
    private Long id;
    private String name;
    private Double price;
    private Integer quantity;
    private List<String> errors;
    private Variant variant;
    private Product product;
    private Boolean available;
    private String createdAt;
    private String updatedAt;
    @Override
    public CartItem.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public CartItem.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public CartItem.Builder price(double price) {
      this.price = price;
      return this;
    }
    @Override
    public CartItem.Builder quantity(int quantity) {
      this.quantity = quantity;
      return this;
    }
    @Override
    public CartItem.Builder errors(List<String> errors) {
      this.errors = errors;
      return this;
    }
    @Override
    public CartItem.Builder variant(Variant variant) {
      this.variant = variant;
      return this;
    }
    @Override
    public CartItem.Builder product(Product product) {
      this.product = product;
      return this;
    }
    @Override
    public CartItem.Builder available(boolean available) {
      this.available = available;
      return this;
    }
    @Override
    public CartItem.Builder createdAt(@Nullable String createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public CartItem.Builder updatedAt(@Nullable String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
    @Override
    public CartItem build() {
      // Collects every missing required name before failing, so one exception reports them all;
      // with id and price unset the message is "Missing required properties: id price".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.price == null) {
        missing += " price";
      }
      if (this.quantity == null) {
        missing += " quantity";
      }
      if (this.available == null) {
        missing += " available";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The four checked boxed values are unboxed here; the check above is what keeps this step
      // from throwing NullPointerException.
      return new AutoValue_CartItem(
          this.id,
          this.name,
          this.price,
          this.quantity,
          this.errors,
          this.variant,
          this.product,
          this.available,
          this.createdAt,
          this.updatedAt);
    }
  }

}
