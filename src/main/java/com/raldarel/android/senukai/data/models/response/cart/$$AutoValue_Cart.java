/*
 * Holds the values of a Cart in final fields and implements Cart's getters, value equality,
 * hashing and text form over them. Its nested Builder collects values in boxed or reference
 * fields, so an unset required primitive shows up as null. build() refuses to go on until id,
 * totalPrice, totalItems, totalProducts and checkoutPossible are all set, then passes every
 * collected value, in constructor order, to AutoValue_Cart.
 */
package com.raldarel.android.senukai.data.models.response.cart;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_Cart extends Cart {

  private final long id;
  private final String token;
  private final String state;
  private final List<String> errors;
  private final List<String> warnings;
  private final List<CartItem> items;
  private final double totalPrice;
  private final int totalItems;
  private final int totalProducts;
  private final boolean checkoutPossible;
  private final String createdAt;
  private final String updatedAt;

  /**
   * Stores each argument as given; the lists are kept by reference, so a list changed by its owner
   * after construction changes this cart too.
   */
  public $$AutoValue_Cart(
      long id,
      @Nullable String token,
      @Nullable String state,
      @Nullable List<String> errors,
      @Nullable List<String> warnings,
      @Nullable List<CartItem> items,
      double totalPrice,
      int totalItems,
      int totalProducts,
      boolean checkoutPossible,
      @Nullable String createdAt,
      @Nullable String updatedAt) {
    this.id = id;
    this.token = token;
    this.state = state;
    this.errors = errors;
    this.warnings = warnings;
    this.items = items;
    this.totalPrice = totalPrice;
    this.totalItems = totalItems;
    this.totalProducts = totalProducts;
    this.checkoutPossible = checkoutPossible;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  @Override
  public long getId() {
    return id;
  }

  @Nullable
  @Override
  public String getToken() {
    return token;
  }

  @Nullable
  @Override
  public String getState() {
    return state;
  }

  @Nullable
  @Override
  public List<String> getErrors() {
    return errors;
  }

  @Nullable
  @Override
  public List<String> getWarnings() {
    return warnings;
  }

  @Nullable
  @Override
  public List<CartItem> getItems() {
    return items;
  }

  @SerializedName("total_price")
  @Override
  public double getTotalPrice() {
    return totalPrice;
  }

  @SerializedName("total_items")
  @Override
  public int getTotalItems() {
    return totalItems;
  }

  @SerializedName("total_products")
  @Override
  public int getTotalProducts() {
    return totalProducts;
  }

  /**
   * The key name includes the trailing question mark, so it must be kept character for character.
   */
  @SerializedName("checkout_possible?")
  @Override
  public boolean isCheckoutPossible() {
    return checkoutPossible;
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
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Cart through its getters, not only this class, so another Cart
    // implementation with the same values is equal; anything else, including null, gives false.
    if (o instanceof Cart) {
      Cart that = (Cart) o;
      // Nullable fields are equal when both are null or equals() holds; totalPrice is compared by
      // its bit pattern, so NaN equals NaN while 0.0 and -0.0 differ.
      return (this.id == that.getId())
          && ((this.token == null) ? (that.getToken() == null) : this.token.equals(that.getToken()))
          && ((this.state == null) ? (that.getState() == null) : this.state.equals(that.getState()))
          && ((this.errors == null) ? (that.getErrors() == null) : this.errors.equals(that.getErrors()))
          && ((this.warnings == null) ? (that.getWarnings() == null) : this.warnings.equals(that.getWarnings()))
          && ((this.items == null) ? (that.getItems() == null) : this.items.equals(that.getItems()))
          && (Double.doubleToLongBits(this.totalPrice) == Double.doubleToLongBits(that.getTotalPrice()))
          && (this.totalItems == that.getTotalItems())
          && (this.totalProducts == that.getTotalProducts())
          && (this.checkoutPossible == that.isCheckoutPossible())
          && ((this.createdAt == null) ? (that.getCreatedAt() == null) : this.createdAt.equals(that.getCreatedAt()))
          && ((this.updatedAt == null) ? (that.getUpdatedAt() == null) : this.updatedAt.equals(that.getUpdatedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 then XORs in
    // that field's hash, with 0 for null; equal carts hash equally, and reordering fields changes
    // every hash.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its high half into its low half: for id (1L <<
    // 32) | 1 the high half is 1, and 1 XOR the id leaves 1L << 32, which casts to int 0.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (token == null) ? 0 : token.hashCode();
    h *= 1000003;
    h ^= (state == null) ? 0 : state.hashCode();
    h *= 1000003;
    h ^= (errors == null) ? 0 : errors.hashCode();
    h *= 1000003;
    h ^= (warnings == null) ? 0 : warnings.hashCode();
    h *= 1000003;
    h ^= (items == null) ? 0 : items.hashCode();
    h *= 1000003;
    // Hashes the double through its bit pattern, folded the same way as id, matching how equals()
    // compares totalPrice.
    h ^= (int) ((Double.doubleToLongBits(totalPrice) >>> 32) ^ Double.doubleToLongBits(totalPrice));
    h *= 1000003;
    h ^= totalItems;
    h *= 1000003;
    h ^= totalProducts;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode() gives for true and false.
    h ^= checkoutPossible ? 1231 : 1237;
    h *= 1000003;
    h ^= (createdAt == null) ? 0 : createdAt.hashCode();
    h *= 1000003;
    h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Lists every field in declaration order, and null fields print as "null", e.g. "Cart{id=5,
    // token=null, state=...".
    return "Cart{"
        + "id=" + id + ", "
        + "token=" + token + ", "
        + "state=" + state + ", "
        + "errors=" + errors + ", "
        + "warnings=" + warnings + ", "
        + "items=" + items + ", "
        + "totalPrice=" + totalPrice + ", "
        + "totalItems=" + totalItems + ", "
        + "totalProducts=" + totalProducts + ", "
        + "checkoutPossible=" + checkoutPossible + ", "
        + "createdAt=" + createdAt + ", "
        + "updatedAt=" + updatedAt
        + "}";
  }

  /**
   * Required primitives are held as Long, Double, Integer and Boolean so that null means never
   * set; the nullable reference fields need no such check.
   */
  public static class Builder extends Cart.Builder {
    private Long id;
    private String token;
    private String state;
    private List<String> errors;
    private List<String> warnings;
    private List<CartItem> items;
    private Double totalPrice;
    private Integer totalItems;
    private Integer totalProducts;
    private Boolean checkoutPossible;
    private String createdAt;
    private String updatedAt;
    /**
     * Each setter stores its value and returns this so calls can be chained; setting a value twice
     * keeps the last one.
     */
    @Override
    public Cart.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Cart.Builder token(@Nullable String token) {
      this.token = token;
      return this;
    }
    @Override
    public Cart.Builder state(@Nullable String state) {
      this.state = state;
      return this;
    }
    @Override
    public Cart.Builder errors(@Nullable List<String> errors) {
      this.errors = errors;
      return this;
    }
    @Override
    public Cart.Builder warnings(@Nullable List<String> warnings) {
      this.warnings = warnings;
      return this;
    }
    @Override
    public Cart.Builder items(@Nullable List<CartItem> items) {
      this.items = items;
      return this;
    }
    @Override
    public Cart.Builder totalPrice(double totalPrice) {
      this.totalPrice = totalPrice;
      return this;
    }
    @Override
    public Cart.Builder totalItems(int totalItems) {
      this.totalItems = totalItems;
      return this;
    }
    @Override
    public Cart.Builder totalProducts(int totalProducts) {
      this.totalProducts = totalProducts;
      return this;
    }
    @Override
    public Cart.Builder checkoutPossible(boolean checkoutPossible) {
      this.checkoutPossible = checkoutPossible;
      return this;
    }
    @Override
    public Cart.Builder createdAt(@Nullable String createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public Cart.Builder updatedAt(@Nullable String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
    @Override
    public Cart build() {
      // Collects the names of every unset required field before failing, so one exception reports
      // them all: with only id set the message is "Missing required properties: totalPrice
      // totalItems totalProducts checkoutPossible".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.totalPrice == null) {
        missing += " totalPrice";
      }
      if (this.totalItems == null) {
        missing += " totalItems";
      }
      if (this.totalProducts == null) {
        missing += " totalProducts";
      }
      if (this.checkoutPossible == null) {
        missing += " checkoutPossible";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes the required values into the primitive constructor parameters; the checks above
      // ensure none is null here, so unboxing cannot throw.
      return new AutoValue_Cart(
          this.id,
          this.token,
          this.state,
          this.errors,
          this.warnings,
          this.items,
          this.totalPrice,
          this.totalItems,
          this.totalProducts,
          this.checkoutPossible,
          this.createdAt,
          this.updatedAt);
    }
  }

}
