/*
 * Dagger factory for ConfirmationViewState that returns a new instance on every get(). create()
 * returns one shared factory kept in a nested holder class, which the JVM initialises on first
 * access.
 */
package com.raldarel.android.senukai.ui.checkout.summary;

import javax.inject.Provider;

public final class ConfirmationViewState_Factory implements Provider<ConfirmationViewState> {
  @Override
  public ConfirmationViewState get() {
    return newInstance();
  }

  public static ConfirmationViewState_Factory create() {
    return ConfirmationViewState_Factory.InstanceHolder.instance;
  }

  public static ConfirmationViewState newInstance() {
    return new ConfirmationViewState();
  }

  public static final class InstanceHolder {
    public static final ConfirmationViewState_Factory instance = new ConfirmationViewState_Factory();

    private InstanceHolder() {
    }
  }
}
