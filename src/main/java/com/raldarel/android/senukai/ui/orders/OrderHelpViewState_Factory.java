/*
 * Provider that returns a new, empty OrderHelpViewState on every get. The provider itself is one
 * shared INSTANCE, which the holder class creates the first time create is called.
 */
package com.raldarel.android.senukai.ui.orders;

import javax.inject.Provider;

public final class OrderHelpViewState_Factory implements Provider<OrderHelpViewState> {

  public static final class InstanceHolder {
    public static final OrderHelpViewState_Factory INSTANCE = new OrderHelpViewState_Factory();

    private InstanceHolder() {
    }
  }

  public static OrderHelpViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderHelpViewState newInstance() {
    return new OrderHelpViewState();
  }

  @Override // javax.inject.Provider
  public OrderHelpViewState get() {
    return newInstance();
  }
}
