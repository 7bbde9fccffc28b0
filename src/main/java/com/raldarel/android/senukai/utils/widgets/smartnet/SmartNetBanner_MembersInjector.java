/*
 * Dagger members injector that gives a SmartNetBanner its lazy presenter. injectMembers wraps the
 * provider in DoubleCheck.lazy, so each injected banner gets its own Lazy, which creates the
 * presenter once on the first get() and returns that instance afterwards.
 */
package com.raldarel.android.senukai.utils.widgets.smartnet;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class SmartNetBanner_MembersInjector implements MembersInjector<SmartNetBanner> {
  public final Provider<SmartNetBannerPresenter> presenterProvider;

  public SmartNetBanner_MembersInjector(Provider<SmartNetBannerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SmartNetBanner> create(
      Provider<SmartNetBannerPresenter> presenterProvider) {
    return new SmartNetBanner_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SmartNetBanner instance) {
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectLazyPresenter(SmartNetBanner instance,
      Lazy<SmartNetBannerPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }
}
