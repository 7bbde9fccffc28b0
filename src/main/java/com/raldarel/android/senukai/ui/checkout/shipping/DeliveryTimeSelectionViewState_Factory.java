/*
 * A Dagger provider that makes a new, empty DeliveryTimeSelectionViewState on every get(), while
 * create() hands back one shared factory held in InstanceHolder.
 */
package com.raldarel.android.senukai.ui.checkout.shipping;

import javax.inject.Provider;

public final class DeliveryTimeSelectionViewState_Factory implements Provider<DeliveryTimeSelectionViewState> {
  @Override
  public DeliveryTimeSelectionViewState get() {
    return newInstance();
  }

  public static DeliveryTimeSelectionViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeliveryTimeSelectionViewState newInstance() {
    return new DeliveryTimeSelectionViewState();
  }

  /**
   * The JVM initialises this holder on its first use in create(), so the single factory is built
   * lazily, and class loading keeps that single build thread-safe.
   */
  public static final class InstanceHolder {
    public static final DeliveryTimeSelectionViewState_Factory INSTANCE = new DeliveryTimeSelectionViewState_Factory();

    private InstanceHolder() {
    }
  }
}
