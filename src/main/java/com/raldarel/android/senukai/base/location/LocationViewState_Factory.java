/*
 * Provider that makes a fresh, empty LocationViewState on each get; create always returns one
 * shared factory instance, held lazily in a nested holder class.
 */
package com.raldarel.android.senukai.base.location;

import javax.inject.Provider;

public final class LocationViewState_Factory<V extends LocationView>
    implements Provider {

  public static final class InstanceHolder {
    public static final LocationViewState_Factory INSTANCE = new LocationViewState_Factory<>();

    private InstanceHolder() {
    }
  }

  @Override
  public LocationViewState<V> get() {
    return newInstance();
  }

  /**
   * The raw shared instance is returned for any V, hence the unchecked suppression.
   */
  @SuppressWarnings("unchecked")
  public static <V extends LocationView> LocationViewState_Factory<V> create() {
    return InstanceHolder.INSTANCE;
  }

  public static <V extends LocationView> LocationViewState<V> newInstance() {
    return new LocationViewState<>();
  }
}
