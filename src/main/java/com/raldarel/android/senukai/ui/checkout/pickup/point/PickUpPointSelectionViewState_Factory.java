/*
 * Provider for the view state. Each get builds a new PickUpPointSelectionViewState, while create
 * hands out one shared factory kept in InstanceHolder and built when that holder class is first
 * loaded.
 */
package com.raldarel.android.senukai.ui.checkout.pickup.point;

import javax.inject.Provider;

public final class PickUpPointSelectionViewState_Factory implements Provider<PickUpPointSelectionViewState> {
  @Override
  public PickUpPointSelectionViewState get() {
    return newInstance();
  }

  public static PickUpPointSelectionViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PickUpPointSelectionViewState newInstance() {
    return new PickUpPointSelectionViewState();
  }

  public static final class InstanceHolder {
    public static final PickUpPointSelectionViewState_Factory INSTANCE = new PickUpPointSelectionViewState_Factory();

    private InstanceHolder() {}
  }
}
