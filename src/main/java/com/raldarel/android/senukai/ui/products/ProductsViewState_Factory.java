/*
 * Provider that returns a new ProductsViewState on every get(). The factory itself is one shared
 * instance, created when InstanceHolder is first used.
 */
package com.raldarel.android.senukai.ui.products;

import javax.inject.Provider;

public final class ProductsViewState_Factory implements Provider<ProductsViewState> {
  @Override
  public ProductsViewState get() {
    return newInstance();
  }

  public static ProductsViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductsViewState newInstance() {
    return new ProductsViewState();
  }

  public static final class InstanceHolder {
    public static final ProductsViewState_Factory INSTANCE = new ProductsViewState_Factory();

    private InstanceHolder() {
    }
  }
}
