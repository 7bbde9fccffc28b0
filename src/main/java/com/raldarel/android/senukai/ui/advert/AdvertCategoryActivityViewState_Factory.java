/*
 * Supplies AdvertCategoryActivityViewState objects for injection. get returns a new object on
 * every call. create hands out one shared factory kept in a nested holder class, which the JVM
 * initialises only on first use.
 */
package com.raldarel.android.senukai.ui.advert;

import dagger.internal.Factory;

public final class AdvertCategoryActivityViewState_Factory implements Factory<AdvertCategoryActivityViewState> {
  @Override
  public AdvertCategoryActivityViewState get() {
    return newInstance();
  }

  public static AdvertCategoryActivityViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdvertCategoryActivityViewState newInstance() {
    return new AdvertCategoryActivityViewState();
  }

  public static final class InstanceHolder {
    public static final AdvertCategoryActivityViewState_Factory INSTANCE = new AdvertCategoryActivityViewState_Factory();

    private InstanceHolder() {
    }
  }
}
