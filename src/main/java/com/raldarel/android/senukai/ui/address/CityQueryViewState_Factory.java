/*
 * Provider that creates a new CityQueryViewState on each get, while create returns one shared
 * provider kept in a holder class that is set up on first use.
 */
package com.raldarel.android.senukai.ui.address;

import javax.inject.Provider;

public final class CityQueryViewState_Factory implements Provider<CityQueryViewState> {
  @Override
  public CityQueryViewState get() {
    return newInstance();
  }

  public static CityQueryViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CityQueryViewState newInstance() {
    return new CityQueryViewState();
  }

  public static final class InstanceHolder {
    public static final CityQueryViewState_Factory INSTANCE = new CityQueryViewState_Factory();

    private InstanceHolder() {
    }
  }
}
