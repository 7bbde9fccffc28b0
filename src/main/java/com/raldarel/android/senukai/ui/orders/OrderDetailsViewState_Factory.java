/*
 * A Provider that builds a new OrderDetailsViewState on every get. create returns one shared
 * factory held in InstanceHolder, whose static field is set on first access under the JVM's
 * class-initialization rules.
 */
package com.raldarel.android.senukai.ui.orders;

import javax.inject.Provider;

public final class OrderDetailsViewState_Factory implements Provider<OrderDetailsViewState> {
  @Override
  public OrderDetailsViewState get() {
    return newInstance();
  }

  public static OrderDetailsViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderDetailsViewState newInstance() {
    return new OrderDetailsViewState();
  }

  public static final class InstanceHolder {
    public static final OrderDetailsViewState_Factory INSTANCE = new OrderDetailsViewState_Factory();

    private InstanceHolder() {
    }
  }
}
