/*
 * Holds an immutable pair of an optional online product and an optional retail product, with
 * field-by-field equality, a matching hash and a readable string. Instances come from the nested
 * builder, which hands both values to the concrete subclass. Neither value is required, so an
 * empty builder still builds an instance holding two nulls.
 */
package com.raldarel.android.senukai.data.models.response.scanner;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.retail.RetailProduct;

abstract class $$AutoValue_ScannerProduct extends ScannerProduct {

  private final Product onlineProduct;

  private final RetailProduct retailProduct;

  public $$AutoValue_ScannerProduct(
      @Nullable Product onlineProduct,
      @Nullable RetailProduct retailProduct) {
    this.onlineProduct = onlineProduct;
    this.retailProduct = retailProduct;
  }

  @Nullable
  @Override
  public Product getOnlineProduct() {
    return onlineProduct;
  }

  @Nullable
  @Override
  public RetailProduct getRetailProduct() {
    return retailProduct;
  }

  @Override
  public String toString() {
    return "ScannerProduct{"
        + "onlineProduct=" + onlineProduct + ", "
        + "retailProduct=" + retailProduct
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ScannerProduct, not only this class, and compares through the other side's
    // getters; two nulls count as equal, a null against a non-null does not.
    if (o instanceof ScannerProduct) {
      ScannerProduct that = (ScannerProduct) o;
      return ((this.onlineProduct == null) ? (that.getOnlineProduct() == null) : this.onlineProduct.equals(that.getOnlineProduct()))
           && ((this.retailProduct == null) ? (that.getRetailProduct() == null) : this.retailProduct.equals(that.getRetailProduct()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in by multiplying by 1000003 and XOR-ing its hash, with null adding 0, so
    // instances that are equal under equals get equal hashes; with both fields null the result is
    // 1000003 squared, wrapped to 32 bits.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (onlineProduct == null) ? 0 : this.onlineProduct.hashCode();
    h$ *= 1000003;
    h$ ^= (retailProduct == null) ? 0 : this.retailProduct.hashCode();
    return h$;
  }

  public static class Builder extends ScannerProduct.Builder {
    private Product onlineProduct;
    private RetailProduct retailProduct;
    @Override
    public ScannerProduct.Builder onlineProduct(@Nullable Product onlineProduct) {
      this.onlineProduct = onlineProduct;
      return this;
    }
    @Override
    public ScannerProduct.Builder retailProduct(@Nullable RetailProduct retailProduct) {
      this.retailProduct = retailProduct;
      return this;
    }
    @Override
    public ScannerProduct build() {
      return new AutoValue_ScannerProduct(
          this.onlineProduct,
          this.retailProduct);
    }
  }

}
