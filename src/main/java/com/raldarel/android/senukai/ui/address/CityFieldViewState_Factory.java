/*
 * Provider that builds a fresh CityFieldViewState on each get, while the provider itself is one
 * shared instance kept in a nested holder class.
 */
package com.raldarel.android.senukai.ui.address;

import javax.inject.Provider;

public final class CityFieldViewState_Factory implements Provider<CityFieldViewState> {
  @Override
  public CityFieldViewState get() {
    return newInstance();
  }

  public static CityFieldViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CityFieldViewState newInstance() {
    return new CityFieldViewState();
  }

  /**
   * Holder idiom: INSTANCE is created when the holder class is first used, which happens inside
   * create.
   */
  public static final class InstanceHolder {
    public static final CityFieldViewState_Factory INSTANCE = new CityFieldViewState_Factory();

    private InstanceHolder() {
    }
  }
}
