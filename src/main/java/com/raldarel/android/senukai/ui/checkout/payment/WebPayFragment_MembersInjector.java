/*
 * Dagger members injector for WebPayFragment. injectMembers wraps the presenter provider in
 * DoubleCheck.lazy and stores it in lazyPresenter, so the presenter is built on the first get from
 * createPresenter and reused after that.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class WebPayFragment_MembersInjector implements MembersInjector<WebPayFragment> {
  public final Provider<WebPayPresenter> presenterProvider;

  public WebPayFragment_MembersInjector(Provider<WebPayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebPayFragment> create(Provider<WebPayPresenter> presenterProvider) {
    return new WebPayFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebPayFragment instance) {
    // A fresh Lazy is made for each injected fragment, so each fragment memoizes its own
    // presenter.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectLazyPresenter(WebPayFragment instance,
      Lazy<WebPayPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }
}
