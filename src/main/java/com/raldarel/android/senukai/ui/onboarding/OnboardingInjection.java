/*
 * Dagger wiring for the onboarding screen. A per-activity component depends on
 * ApplicationComponent, includes ActivityModule and OnboardingModule, and injects the onboarding
 * activity, the bottom bar and the generic content layout. The module builds three presenters from
 * the logger, dispatcher and Prefs taken from the graph. The container and bottom bar presenters
 * carry @PerActivity, so one component hands out a single instance of each. The generic presenter
 * has no scope and is built anew on every request.
 */
package com.raldarel.android.senukai.ui.onboarding;

import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.ui.onboarding.content.OnboardingGenericLayout;
import com.raldarel.android.senukai.ui.onboarding.content.OnboardingGenericPresenter;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import dagger.Provides;

public class OnboardingInjection {

  /**
   * OnboardingBottomBar.injectComponent casts its component to this type, so the bar can only be
   * injected through it.
   */
  @PerActivity
  @dagger.Component(
      dependencies = {ApplicationComponent.class},
      modules = {ActivityModule.class, OnboardingModule.class}
  )
  public interface Component extends BaseActivityComponent {

    void inject(OnboardingActivity target);

    void inject(OnboardingBottomBar target);

    void inject(OnboardingGenericLayout target);
  }

  @dagger.Module
  public static class OnboardingModule {

    @PerActivity
    @Provides
    public OnboardingContainerPresenter provideOnboadringContainerPresenter(
        final AnalyticsLogger analyticsLogger,
        final Dispatcher dispatcher,
        final Prefs prefs
    ) {
      return new OnboardingContainerPresenter(analyticsLogger, dispatcher, prefs);
    }

    @PerActivity
    @Provides
    public OnboardingBottomBarPresenter provideOnboardingBottomBarPresenter(
        final AnalyticsLogger analyticsLogger,
        final Dispatcher dispatcher,
        final Prefs prefs
    ) {
      return new OnboardingBottomBarPresenter(analyticsLogger, dispatcher, prefs);
    }

    /**
     * This method has no scope annotation, so each request calls it again and gets a new
     * OnboardingGenericPresenter.
     */
    @Provides
    public OnboardingGenericPresenter provideOnboardingGenericPresenter(
        final AnalyticsLogger analyticsLogger,
        final Dispatcher dispatcher
    ) {
      return new OnboardingGenericPresenter(analyticsLogger, dispatcher);
    }
  }
}
