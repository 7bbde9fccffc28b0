/*
 * Gives an OnboardingGenericLayout its presenter. injectMembers wraps the presenter provider in a
 * DoubleCheck lazy and stores it in the layout's lazyPresenter field. The presenter is only
 * created on the first get(), and that same instance is returned afterwards.
 */
package com.raldarel.android.senukai.ui.onboarding.content;

import dagger.internal.DoubleCheck;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingGenericLayout_MembersInjector implements MembersInjector<OnboardingGenericLayout> {
  public final Provider<OnboardingGenericPresenter> presenterProvider;

  public OnboardingGenericLayout_MembersInjector(
      Provider<OnboardingGenericPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingGenericLayout> create(
      Provider<OnboardingGenericPresenter> presenterProvider) {
    return new OnboardingGenericLayout_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingGenericLayout instance) {
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  /**
   * Static, so a component can pass in its own Lazy without going through injectMembers.
   */
  public static void injectLazyPresenter(OnboardingGenericLayout instance,
      Lazy<OnboardingGenericPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }
}
