/*
 * Injects PrivacyFragment by storing a Lazy presenter in its public field. DoubleCheck.lazy defers
 * the provider call until the first get() and returns that same instance on later calls, so
 * createPresenter sees one presenter per injection.
 */
package com.raldarel.android.senukai.ui.account.profile;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class PrivacyFragment_MembersInjector implements MembersInjector<PrivacyFragment> {
  public final Provider<PrivacyPresenter> presenterProvider;

  public PrivacyFragment_MembersInjector(Provider<PrivacyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PrivacyFragment> create(
      Provider<PrivacyPresenter> presenterProvider) {
    return new PrivacyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PrivacyFragment instance) {
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectLazyPresenter(PrivacyFragment instance,
      Lazy<PrivacyPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }
}
