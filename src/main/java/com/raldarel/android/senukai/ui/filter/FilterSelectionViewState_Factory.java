/*
 * Provides a new FilterSelectionViewState on each get(). The factory itself is a single instance
 * held in InstanceHolder, created when that holder class is first loaded.
 */
package com.raldarel.android.senukai.ui.filter;

import dagger.internal.Factory;

public final class FilterSelectionViewState_Factory implements Factory<FilterSelectionViewState> {
  public static FilterSelectionViewState_Factory create() {
    return InstanceHolder.instance;
  }

  public static FilterSelectionViewState newInstance() {
    return new FilterSelectionViewState();
  }

  @Override
  public FilterSelectionViewState get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final FilterSelectionViewState_Factory instance = new FilterSelectionViewState_Factory();

    private InstanceHolder() {
    }
  }
}
