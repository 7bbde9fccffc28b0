/*
 * Injects OnboardingBottomBar by wrapping the stored presenter provider in DoubleCheck.lazy and
 * assigning the result to the bar's lazyPresenter field. Each injected bar gets its own Lazy. That
 * Lazy calls the provider at most once, on its first get.
 */
package com.raldarel.android.senukai.ui.onboarding;

import dagger.internal.DoubleCheck;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingBottomBar_MembersInjector implements MembersInjector<OnboardingBottomBar> {
  public final Provider<OnboardingBottomBarPresenter> presenterProvider;

  public OnboardingBottomBar_MembersInjector(Provider<OnboardingBottomBarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingBottomBar> create(
      Provider<OnboardingBottomBarPresenter> presenterProvider) {
    return new OnboardingBottomBar_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingBottomBar instance) {
    // A new Lazy is made on each injectMembers call, so caching is per bar and not shared between
    // bars.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectLazyPresenter(OnboardingBottomBar instance,
      Lazy<OnboardingBottomBarPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }
}
