/*
 * Provider for PaymentMethodSelectionViewState. The factory itself is one shared instance held in
 * InstanceHolder, while get and newInstance build a new, empty state on each call.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import javax.inject.Provider;

public final class PaymentMethodSelectionViewState_Factory implements Provider<PaymentMethodSelectionViewState> {

  public static PaymentMethodSelectionViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentMethodSelectionViewState newInstance() {
    return new PaymentMethodSelectionViewState();
  }

  @Override
  public PaymentMethodSelectionViewState get() {
    return newInstance();
  }

  /**
   * The holder class delays creating INSTANCE until create first touches it.
   */
  public static final class InstanceHolder {
    public static final PaymentMethodSelectionViewState_Factory INSTANCE = new PaymentMethodSelectionViewState_Factory();

    private InstanceHolder() {}
  }
}
