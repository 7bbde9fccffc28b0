/*
 * Supplies AddressSelectionViewState instances for injection. get and newInstance build a new,
 * empty view state on each call, while create always returns one shared factory kept in a nested
 * holder class that is initialised on first use.
 */
package com.raldarel.android.senukai.ui.checkout.address;

import javax.inject.Provider;

public final class AddressSelectionViewState_Factory implements Provider<AddressSelectionViewState> {
  @Override
  public AddressSelectionViewState get() {
    return newInstance();
  }

  public static AddressSelectionViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressSelectionViewState newInstance() {
    return new AddressSelectionViewState();
  }

  public static final class InstanceHolder {
    public static final AddressSelectionViewState_Factory INSTANCE = new AddressSelectionViewState_Factory();

    private InstanceHolder() {
    }
  }
}
