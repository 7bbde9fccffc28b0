/*
 * Fills the fragment's presenterProvider field, wrapping the supplied Provider in DoubleCheck.lazy
 * so the presenter is created on the first get and the same instance is returned after that.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BillPaymentFragment_MembersInjector
    implements MembersInjector<BillPaymentFragment> {
  public final Provider<BillPaymentPresenter> presenterProvider;

  public BillPaymentFragment_MembersInjector(Provider<BillPaymentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillPaymentFragment> create(
      Provider<BillPaymentPresenter> presenterProvider) {
    return new BillPaymentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillPaymentFragment instance) {
    // A new Lazy is made for each injected fragment, so the memoizing is per fragment.
    injectPresenterProvider(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectPresenterProvider(BillPaymentFragment instance,
      Lazy<BillPaymentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
