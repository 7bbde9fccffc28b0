/*
 * Dagger provider for the selection view state. create returns one shared factory held in
 * InstanceHolder, and each get builds a new BaseSelectionViewState, so the factory itself keeps no
 * state.
 */
package com.raldarel.android.senukai.base.selection;

import javax.inject.Provider;

public final class BaseSelectionViewState_Factory<T> implements Provider<BaseSelectionViewState<T>> {
  @Override
  public BaseSelectionViewState<T> get() {  
    return newInstance();
  }

  public static <T> BaseSelectionViewState_Factory<T> create() {
    return InstanceHolder.INSTANCE;
  }

  public static <T> BaseSelectionViewState<T> newInstance() {
    return new BaseSelectionViewState<T>();
  }

  public static final class InstanceHolder {
    public static final BaseSelectionViewState_Factory INSTANCE = new BaseSelectionViewState_Factory();

    private InstanceHolder() {
    }
  }
}
