/*
 * Dagger members injector that gives WebPayContainerActivity a lazy presenter. injectMembers wraps
 * the provider with DoubleCheck.lazy, so the presenter is obtained on the first get and the same
 * instance is returned afterwards.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class WebPayContainerActivity_MembersInjector implements MembersInjector<WebPayContainerActivity> {
  public final Provider<WebPayContainerPresenter> presenterProvider;

  public WebPayContainerActivity_MembersInjector(Provider<WebPayContainerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebPayContainerActivity> create(
      Provider<WebPayContainerPresenter> presenterProvider) {
    return new WebPayContainerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebPayContainerActivity instance) {
    // A new Lazy is made on each call, so the memoized presenter belongs to the activity being
    // injected.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectLazyPresenter(WebPayContainerActivity instance,
      Lazy<WebPayContainerPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }
}
