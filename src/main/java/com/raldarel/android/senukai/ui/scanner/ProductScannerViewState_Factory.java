/*
 * Supplies ProductScannerViewState objects for injection, building a new one on every get() while
 * sharing one factory object through a lazily loaded holder class.
 */
package com.raldarel.android.senukai.ui.scanner;

import javax.inject.Provider;

public final class ProductScannerViewState_Factory implements Provider<ProductScannerViewState> {
  @Override
  public ProductScannerViewState get() {
    return newInstance();
  }

  public static ProductScannerViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductScannerViewState newInstance() {
    return new ProductScannerViewState();
  }

  /**
   * The JVM initialises this holder on the first create() call, so INSTANCE is built once even
   * when calls overlap.
   */
  public static final class InstanceHolder {
    public static final ProductScannerViewState_Factory INSTANCE = new ProductScannerViewState_Factory();

    private InstanceHolder() {
    }
  }
}
