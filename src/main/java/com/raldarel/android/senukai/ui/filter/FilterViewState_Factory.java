/*
 * Dagger factory that hands out a new FilterViewState on every get call. create returns one shared
 * factory, held lazily in a nested holder class.
 */
package com.raldarel.android.senukai.ui.filter;

public final class FilterViewState_Factory implements dagger.internal.Factory<FilterViewState> {
  public static FilterViewState_Factory create() {
    return InstanceHolder.instance;
  }

  public static FilterViewState newInstance() {
    return new FilterViewState();
  }

  @Override
  public FilterViewState get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final FilterViewState_Factory instance = new FilterViewState_Factory();

    private InstanceHolder() {
    }
  }
}
