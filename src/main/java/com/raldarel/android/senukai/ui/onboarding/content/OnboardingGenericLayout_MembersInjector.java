package com.raldarel.android.senukai.ui.onboarding.content;

import dagger.Lazy;
import dagger.MembersInjector;

import se.a_2;

/**
 * Sets lazyPresenter on a layout. The layout's createPresenter calls lazyPresenter.get(), so this
 * must run before the presenter is created.
 */
public final class OnboardingGenericLayout_MembersInjector implements MembersInjector<OnboardingGenericLayout> {
  public final a_2<OnboardingGenericPresenter> presenterProvider;

  public OnboardingGenericLayout_MembersInjector(
      a_2<OnboardingGenericPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingGenericLayout> create(
      a_2<OnboardingGenericPresenter> presenterProvider) {
    return new OnboardingGenericLayout_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingGenericLayout instance) {
    injectLazyPresenter(instance, kd.a_2.a(presenterProvider));
  }

  public static void injectLazyPresenter(OnboardingGenericLayout instance,
      Lazy<OnboardingGenericPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }
}
