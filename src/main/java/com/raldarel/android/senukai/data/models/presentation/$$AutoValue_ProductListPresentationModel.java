/*
 * Immutable value pairing a Product with its ProductPricePresentationModel and a flag marking a
 * different in-store price. Product and price model are required and checked in constructor order,
 * while the boolean takes part directly in equality and hashing. No builder is declared, so
 * instances are created through the constructor.
 */
package com.raldarel.android.senukai.data.models.presentation;

import com.raldarel.android.senukai.data.models.response.products.Product;

abstract class $$AutoValue_ProductListPresentationModel extends ProductListPresentationModel {

  private final Product product;

  private final ProductPricePresentationModel priceModel;

  private final boolean differentPriceInStore;

  public $$AutoValue_ProductListPresentationModel(
      Product product,
      ProductPricePresentationModel priceModel,
      boolean differentPriceInStore) {
    // Checks run in parameter order, so if both product and priceModel are null, the error names
    // product.
    if (product == null) {
      throw new NullPointerException("Null product");
    }
    this.product = product;
    if (priceModel == null) {
      throw new NullPointerException("Null priceModel");
    }
    this.priceModel = priceModel;
    this.differentPriceInStore = differentPriceInStore;
  }

  @Override
  public Product getProduct() {
    return product;
  }

  @Override
  public ProductPricePresentationModel getPriceModel() {
    return priceModel;
  }

  @Override
  public boolean isDifferentPriceInStore() {
    return differentPriceInStore;
  }

  @Override
  public String toString() {
    return "ProductListPresentationModel{"
        + "product=" + product + ", "
        + "priceModel=" + priceModel + ", "
        + "differentPriceInStore=" + differentPriceInStore
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductListPresentationModel) {
      ProductListPresentationModel that = (ProductListPresentationModel) o;
      return this.product.equals(that.getProduct())
          && this.priceModel.equals(that.getPriceModel())
          && this.differentPriceInStore == that.isDifferentPriceInStore();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= product.hashCode();
    h$ *= 1000003;
    h$ ^= priceModel.hashCode();
    h$ *= 1000003;
    // Uses 1231 for true and 1237 for false, the same values as Boolean.hashCode, so flipping the
    // flag alone changes the last step of the hash.
    h$ ^= differentPriceInStore ? 1231 : 1237;
    return h$;
  }

}
