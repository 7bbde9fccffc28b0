/*
 * Holds an immutable cart value that is read from JSON and passed through Parcels. The abstract
 * accessors define the fields, and @SerializedName maps them to snake_case JSON keys. builder()
 * presets the totals, the checkout flag and items, so missing data gives zeros and an empty list.
 * getProductByVariantId searches the items for a product.
 */
package com.raldarel.android.senukai.data.models.response.cart;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.products.Product;

import java.util.Collections;
import java.util.List;

public abstract class Cart implements Parcelable {

  @Nullable
  public abstract String getToken();

  @Nullable
  public abstract String getState();

  @Nullable
  public abstract List<String> getErrors();

  @Nullable
  public abstract List<String> getWarnings();

  @Nullable
  public abstract List<CartItem> getItems();

  public abstract long getId();

  @SerializedName("total_price")
  public abstract double getTotalPrice();

  @SerializedName("total_items")
  public abstract int getTotalItems();

  @SerializedName("total_products")
  public abstract int getTotalProducts();

  @SerializedName("checkout_possible?")
  public abstract boolean isCheckoutPossible();

  @Nullable
  @SerializedName("created_at")
  public abstract String getCreatedAt();

  @Nullable
  @SerializedName("updated_at")
  public abstract String getUpdatedAt();

  /**
   * Only items gets an empty list here; token, state, errors, warnings and both dates are left
   * without a preset value.
   */
  public static Builder builder() {
    return new $$AutoValue_Cart.Builder()
        .id(0)
        .totalPrice(0)
        .totalItems(0)
        .totalProducts(0)
        .checkoutPossible(false)
        .items(Collections.emptyList());
  }

  /**
   * Returns a cart with id 0, zero totals, checkout not possible and no items.
   */
  public static Cart empty() {
    return builder().build();
  }

  /**
   * Scans the items in order and returns the first product whose default variant id equals
   * variantId. It compares the product's default variant, not the item's own variant. It returns
   * null when items is null, when nothing matches, or when entries or their products are null.
   */
  @Nullable
  public Product getProductByVariantId(long variantId) {
    if (getItems() != null) {
      for (CartItem item : getItems()) {
        if (item != null) {
          Product product = item.getProduct();
          if (product != null && product.getDefaultVariantId() == variantId) {
            return product;
          }
        }
      }
    }
    return null;
  }

  /**
   * Each call creates a new adapter bound to the given Gson.
   */
  public static TypeAdapter<Cart> typeAdapter(Gson gson) {
    return new $AutoValue_Cart.GsonTypeAdapter(gson);
  }

  public abstract static class Builder {
    public abstract Builder id(long id);

    public abstract Builder items(List<CartItem> items);

    public abstract Builder token(String token);

    public abstract Builder state(String state);

    public abstract Builder errors(List<String> errors);

    public abstract Builder warnings(List<String> warnings);

    public abstract Builder totalPrice(double price);

    public abstract Builder totalItems(int items);

    public abstract Builder totalProducts(int products);

    public abstract Builder checkoutPossible(boolean possible);

    public abstract Builder createdAt(String createdAt);

    public abstract Builder updatedAt(String updatedAt);

    public abstract Cart build();
  }
}
