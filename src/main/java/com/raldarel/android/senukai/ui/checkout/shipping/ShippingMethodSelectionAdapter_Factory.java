/*
 * A Dagger provider that makes a new ShippingMethodSelectionAdapter on every get(), while create()
 * returns one shared factory held in InstanceHolder.
 */
package com.raldarel.android.senukai.ui.checkout.shipping;

import javax.inject.Provider;

public final class ShippingMethodSelectionAdapter_Factory implements Provider<ShippingMethodSelectionAdapter> {
  @Override
  public ShippingMethodSelectionAdapter get() {
    return newInstance();
  }

  public static ShippingMethodSelectionAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShippingMethodSelectionAdapter newInstance() {
    return new ShippingMethodSelectionAdapter();
  }

  /**
   * The JVM initialises this holder on its first use in create(), so the single factory is built
   * lazily and only once.
   */
  public static final class InstanceHolder {
    public static final ShippingMethodSelectionAdapter_Factory INSTANCE = new ShippingMethodSelectionAdapter_Factory();

    private InstanceHolder() {
    }
  }
}
