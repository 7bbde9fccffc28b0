/*
 * Immutable value pairing a required Product with a loggedIn flag; two models with the same
 * product but different flags are unequal.
 */
package com.raldarel.android.senukai.data.models.presentation;

import com.raldarel.android.senukai.data.models.response.products.Product;

abstract class $$AutoValue_ProductPricePresentationModel extends ProductPricePresentationModel {

  private final Product product;

  private final boolean loggedIn;

  public $$AutoValue_ProductPricePresentationModel(
      Product product,
      boolean loggedIn) {
    // Null product is rejected so equality and hashing can call its methods directly.
    if (product == null) {
      throw new NullPointerException("Null product");
    }
    this.product = product;
    this.loggedIn = loggedIn;
  }

  @Override
  public Product getProduct() {
    return product;
  }

  @Override
  public boolean isLoggedIn() {
    return loggedIn;
  }

  @Override
  public String toString() {
    return "ProductPricePresentationModel{"
        + "product=" + product + ", "
        + "loggedIn=" + loggedIn
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductPricePresentationModel) {
      ProductPricePresentationModel that = (ProductPricePresentationModel) o;
      return this.product.equals(that.getProduct())
          && this.loggedIn == that.isLoggedIn();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes ((1000003 ^ product.hashCode()) * 1000003) ^ (loggedIn ? 1231 : 1237) in int
    // arithmetic, with overflow wrapping silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= product.hashCode();
    h$ *= 1000003;
    h$ ^= loggedIn ? 1231 : 1237;
    return h$;
  }

}
