/*
 * Provider that builds a new view state on every get, through newInstance. create returns one
 * shared factory held in InstanceHolder, which is built when the holder class is first accessed.
 */
package com.raldarel.android.senukai.ui.advert;

import javax.inject.Provider;

public final class AdvertCategoryFragmentViewState_Factory
    implements Provider<AdvertCategoryFragmentViewState> {
  @Override
  public AdvertCategoryFragmentViewState get() {
    return newInstance();
  }

  public static AdvertCategoryFragmentViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdvertCategoryFragmentViewState newInstance() {
    return new AdvertCategoryFragmentViewState();
  }

  public static final class InstanceHolder {
    public static final AdvertCategoryFragmentViewState_Factory INSTANCE =
        new AdvertCategoryFragmentViewState_Factory();

    private InstanceHolder() {}
  }
}
