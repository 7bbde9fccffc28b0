/*
 * Immutable value bundling a required Product, its required ProductPricePresentationModel and a
 * required VariantWishListResponse. The constructor rejects each null in turn, which lets equals,
 * hashCode and toString use all three fields without null checks; no builder is declared.
 */
package com.raldarel.android.senukai.data.models.presentation;

import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.wishlists.VariantWishListResponse;

abstract class $$AutoValue_ProductPresentationModel extends ProductPresentationModel {

  private final Product product;

  private final ProductPricePresentationModel priceModel;

  private final VariantWishListResponse variantWishList;

  public $$AutoValue_ProductPresentationModel(
      Product product,
      ProductPricePresentationModel priceModel,
      VariantWishListResponse variantWishList) {
    // Validation follows parameter order: with product and variantWishList both null, the
    // exception message is "Null product".
    if (product == null) {
      throw new NullPointerException("Null product");
    }
    this.product = product;
    if (priceModel == null) {
      throw new NullPointerException("Null priceModel");
    }
    this.priceModel = priceModel;
    if (variantWishList == null) {
      throw new NullPointerException("Null variantWishList");
    }
    this.variantWishList = variantWishList;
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
  public VariantWishListResponse getVariantWishList() {
    return variantWishList;
  }

  @Override
  public String toString() {
    return "ProductPresentationModel{"
        + "product=" + product + ", "
        + "priceModel=" + priceModel + ", "
        + "variantWishList=" + variantWishList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ProductPresentationModel subclass and compares through its getters, stopping at
    // the first unequal field.
    if (o instanceof ProductPresentationModel) {
      ProductPresentationModel that = (ProductPresentationModel) o;
      return this.product.equals(that.getProduct())
          && this.priceModel.equals(that.getPriceModel())
          && this.variantWishList.equals(that.getVariantWishList());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as h = (h * 1000003) ^ field.hashCode(), starting from 1, so the
    // order of the fields affects the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= product.hashCode();
    h$ *= 1000003;
    h$ ^= priceModel.hashCode();
    h$ *= 1000003;
    h$ ^= variantWishList.hashCode();
    return h$;
  }

}
