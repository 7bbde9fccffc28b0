/*
 * A provider that makes a new OnboardingContainerViewState on every get. The factory itself is one
 * shared instance held in a nested class, which Java initialises on the first access through
 * create.
 */
package com.raldarel.android.senukai.ui.onboarding;

import javax.inject.Provider;

public final class OnboardingContainerViewState_Factory implements Provider<OnboardingContainerViewState> {
  @Override
  public OnboardingContainerViewState get() {
    return newInstance();
  }

  public static OnboardingContainerViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnboardingContainerViewState newInstance() {
    return new OnboardingContainerViewState();
  }

  /**
   * The holder class is loaded on first use, so INSTANCE is built lazily and only once.
   */
  public static final class InstanceHolder {
    public static final OnboardingContainerViewState_Factory INSTANCE = new OnboardingContainerViewState_Factory();

    private InstanceHolder() {
    }
  }
}
