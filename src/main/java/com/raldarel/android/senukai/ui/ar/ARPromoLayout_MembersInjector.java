/*
 * Sets ARPromoLayout.presenterProvider from a Provider, wrapped so that the presenter is made only
 * when first requested.
 */
package com.raldarel.android.senukai.ui.ar;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ARPromoLayout_MembersInjector implements MembersInjector<ARPromoLayout> {
  public final Provider<ARPromoPresenter> presenterProvider;

  public ARPromoLayout_MembersInjector(Provider<ARPromoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ARPromoLayout> create(
      Provider<ARPromoPresenter> presenterProvider) {
    return new ARPromoLayout_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ARPromoLayout instance) {
    // DoubleCheck.lazy memoizes: the first get() calls the provider, and each later get() returns
    // that same presenter.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectPresenter(ARPromoLayout instance,
      Lazy<ARPromoPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
