/*
 * Provider that returns a new CityListSelectionViewState, with an empty city list, on each get;
 * create always hands out the same provider, kept in a holder class that is set up on first use.
 */
package com.raldarel.android.senukai.ui.address;

import javax.inject.Provider;

public final class CityListSelectionViewState_Factory implements Provider<CityListSelectionViewState> {
  @Override
  public CityListSelectionViewState get() {
    return newInstance();
  }

  public static CityListSelectionViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CityListSelectionViewState newInstance() {
    return new CityListSelectionViewState();
  }

  public static final class InstanceHolder {
    public static final CityListSelectionViewState_Factory INSTANCE = new CityListSelectionViewState_Factory();

    private InstanceHolder() {
    }
  }
}
