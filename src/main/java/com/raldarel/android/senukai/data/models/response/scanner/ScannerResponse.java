package com.raldarel.android.senukai.data.models.response.scanner;

import com.raldarel.android.senukai.data.models.response.products.Product;

/**
 * The variant that /v1/scanner.json finds for a barcode, with its product.
 */
public class ScannerResponse {

  private long id;
  private Product product;

  public long getId() {
    return id;
  }

  public Product getProduct() {
    return product;
  }
}
