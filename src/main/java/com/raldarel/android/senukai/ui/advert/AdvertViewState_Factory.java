/*
 * Provides fresh AdvertViewState objects. create always returns the one shared factory held in
 * InstanceHolder, while get and newInstance each build a new empty state.
 */
package com.raldarel.android.senukai.ui.advert;

import javax.inject.Provider;

public final class AdvertViewState_Factory implements Provider {
  @Override
  public AdvertViewState get() {
    return newInstance();
  }

  public static AdvertViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdvertViewState newInstance() {
    return new AdvertViewState();
  }

  public static final class InstanceHolder {
    public static final AdvertViewState_Factory INSTANCE = new AdvertViewState_Factory();

    private InstanceHolder() {
    }
  }
}
