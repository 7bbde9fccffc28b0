/*
 * Supplies CitySelectViewState instances for injection. get and newInstance create a new state
 * with position 0 and no cities on each call, and create returns one shared factory kept in a
 * nested holder class.
 */
package com.raldarel.android.senukai.ui.checkout.city;

import javax.inject.Provider;

public final class CitySelectViewState_Factory implements Provider<CitySelectViewState> {
  @Override
  public CitySelectViewState get() {
    return newInstance();
  }

  public static CitySelectViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CitySelectViewState newInstance() {
    return new CitySelectViewState();
  }

  public static final class InstanceHolder {
    public static final CitySelectViewState_Factory INSTANCE = new CitySelectViewState_Factory();

    private InstanceHolder() {
    }
  }
}
