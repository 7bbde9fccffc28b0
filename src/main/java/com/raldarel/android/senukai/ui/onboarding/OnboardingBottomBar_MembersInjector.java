package com.raldarel.android.senukai.ui.onboarding;

import dagger.Lazy;
import dagger.MembersInjector;

import se.a_2;

/**
 * Fills OnboardingBottomBar.lazyPresenter. The presenter is handed over as a dagger.Lazy, so the
 * bar obtains it only when createPresenter calls get().
 */
public final class OnboardingBottomBar_MembersInjector implements MembersInjector<OnboardingBottomBar> {
  public final a_2<OnboardingBottomBarPresenter> presenterProvider;

  public OnboardingBottomBar_MembersInjector(a_2<OnboardingBottomBarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingBottomBar> create(
      a_2<OnboardingBottomBarPresenter> presenterProvider) {
    return new OnboardingBottomBar_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingBottomBar instance) {
    injectLazyPresenter(instance, kd.a_2.a(presenterProvider));
  }

  public static void injectLazyPresenter(OnboardingBottomBar instance,
      Lazy<OnboardingBottomBarPresenter> lazyPresenter) {
    // Writes the public field directly, because the bar has no setter.
    instance.lazyPresenter = lazyPresenter;
  }
}
