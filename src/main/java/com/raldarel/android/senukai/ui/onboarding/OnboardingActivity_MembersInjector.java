/*
 * Writes lazy handles for the container presenter and view state into an OnboardingActivity's
 * public fields. injectMembers wraps each provider in its own DoubleCheck.lazy, so nothing is
 * built until the activity first reads the handle. The static setters let a component assign the
 * fields directly with handles it built itself.
 */
package com.raldarel.android.senukai.ui.onboarding;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  public final Provider<OnboardingContainerPresenter> presenterProvider;

  public final Provider<OnboardingContainerViewState> viewStateProvider;

  public OnboardingActivity_MembersInjector(Provider<OnboardingContainerPresenter> presenterProvider,
      Provider<OnboardingContainerViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<OnboardingContainerPresenter> presenterProvider,
      Provider<OnboardingContainerViewState> viewStateProvider) {
    return new OnboardingActivity_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // A new Lazy on every call, so each injection caches its own instance even when the provider
    // behind it is not memoized.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }

  public static void injectLazyPresenter(OnboardingActivity instance,
      Lazy<OnboardingContainerPresenter> lazyPresenter) {
    instance.presenterLazy = lazyPresenter;
  }

  public static void injectLazyViewState(OnboardingActivity instance,
      Lazy<OnboardingContainerViewState> lazyViewState) {
    instance.viewStateLazy = lazyViewState;
  }
}
