/*
 * Provider that builds a new OrderListViewState on each get(). create() hands out one shared
 * factory instance, which the nested holder class creates the first time create() touches it.
 */
package com.raldarel.android.senukai.ui.orders;

import javax.inject.Provider;

public final class OrderListViewState_Factory implements Provider<OrderListViewState> {
  @Override
  public OrderListViewState get() {
    return newInstance();
  }

  public static OrderListViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderListViewState newInstance() {
    return new OrderListViewState();
  }

  /**
   * The JVM initializes this holder class on first access, so INSTANCE is built once and lazily
   * without explicit locking.
   */
  public static final class InstanceHolder {
    public static final OrderListViewState_Factory INSTANCE = new OrderListViewState_Factory();

    private InstanceHolder() {
    }
  }
}
