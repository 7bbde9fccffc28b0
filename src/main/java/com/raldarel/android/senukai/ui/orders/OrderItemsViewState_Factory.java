/*
 * Provider that returns a new, empty OrderItemsViewState on every get. The provider itself is one
 * shared INSTANCE, which the holder class creates the first time create is called.
 */
package com.raldarel.android.senukai.ui.orders;

import javax.inject.Provider;

public final class OrderItemsViewState_Factory implements Provider<OrderItemsViewState> {

  public static final class InstanceHolder {
    public static final OrderItemsViewState_Factory INSTANCE = new OrderItemsViewState_Factory();

    private InstanceHolder() {
    }
  }

  public static OrderItemsViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderItemsViewState newInstance() {
    return new OrderItemsViewState();
  }

  @Override // javax.inject.Provider
  public OrderItemsViewState get() {
    return newInstance();
  }
}
