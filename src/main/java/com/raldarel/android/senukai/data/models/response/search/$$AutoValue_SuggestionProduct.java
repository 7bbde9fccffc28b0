/*
 * Holds one required Product as an immutable value, and its getter carries the Gson name
 * suggestion. Equality and hash depend on that product alone, and Builder.build refuses to finish
 * until product has been set.
 */
package com.raldarel.android.senukai.data.models.response.search;

import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.products.Product;

/**
 * Value class for SuggestionProduct: fields, equals, hashCode and toString, and its Builder.
 */
abstract class $$AutoValue_SuggestionProduct extends SuggestionProduct {

  private final Product product;

  $$AutoValue_SuggestionProduct(
      Product product) {
    // Rejecting null here lets equals, hashCode and toString dereference product without a check.
    if (product == null) {
      throw new NullPointerException("Null product");
    }
    this.product = product;
  }

  @SerializedName("suggestion")
  @Override
  public Product getProduct() {
    return product;
  }

  @Override
  public String toString() {
    return "SuggestionProduct{"
        + "product=" + product
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SuggestionProduct, not only this class, and compares through getProduct.
    if (o instanceof SuggestionProduct) {
      SuggestionProduct that = (SuggestionProduct) o;
      return (this.product.equals(that.getProduct()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 1000003 before XORing in the product hash, so a product
    // hashing to 0 gives 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= product.hashCode();
    return h$;
  }

  static class Builder extends SuggestionProduct.Builder {
    private Product product;

    Builder() {
    }

    @Override
    public SuggestionProduct.Builder product(Product product) {
      if (product == null) {
        throw new NullPointerException("Null product");
      }
      this.product = product;
      return this;
    }

    @Override
    public SuggestionProduct build() {
      // Collects the names of unset properties, giving "Missing required properties: product" when
      // the setter was never called.
      String missing = "";
      if (this.product == null) {
        missing += " product";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SuggestionProduct(
          this.product);
    }
  }
}
