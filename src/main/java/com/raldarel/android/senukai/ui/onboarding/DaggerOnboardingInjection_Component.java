/*
 * Builds the object graph for the onboarding screen and hands its pieces to the activity and views
 * that ask for them. The builder requires an activity module and an application component, and the
 * onboarding module is optional. The constructor wires every provider once in initialize. Each
 * inject method then writes providers or lazy wrappers into the target's fields. Application-wide
 * services come through small adapters that call the application component on every get, while the
 * dispatcher, the activity and most presenters are cached for the life of this component.
 */
package com.raldarel.android.senukai.ui.onboarding;

import android.app.Activity;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.infostate.InfoStateView_MembersInjector;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ActivityModule_ActivityFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideDispatcherFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideSmartNetBannerPresenterFactory;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.ui.onboarding.content.OnboardingGenericLayout;
import com.raldarel.android.senukai.ui.onboarding.content.OnboardingGenericLayout_MembersInjector;
import com.raldarel.android.senukai.ui.onboarding.content.OnboardingGenericPresenter;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBannerPresenter;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner_MembersInjector;

import java.util.Objects;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOnboardingInjection_Component implements OnboardingInjection.Component {
  /**
   * Wrapped in DoubleCheck, so every consumer of this component shares one dispatcher:
   * dispatcher(), injectInfoStateView and the presenter factories all read this same instance.
   */
  public Provider<Dispatcher> dispatcherProvider;

  public Provider<AnalyticsLogger> analyticsLoggerProvider;

  public Provider<Prefs> prefsProvider;

  public Provider<AppRemoteConfig> appRemoteConfigProvider;

  public Provider<SmartNetBannerPresenter> smartNetBannerPresenterProvider;

  public Provider<Activity> activityProvider;

  public Provider<OnboardingContainerPresenter> onboardingContainerPresenterProvider;

  public Provider<OnboardingBottomBarPresenter> onboardingBottomBarPresenterProvider;

  /**
   * Unlike the other presenter providers this one is not wrapped in DoubleCheck, so each get()
   * calls the module's provide method again rather than returning a cached presenter.
   */
  public Provider<OnboardingGenericPresenter> onboardingGenericPresenterProvider;

  private void initialize(final ActivityModule activityModuleParam,
      final OnboardingInjection.OnboardingModule onboardingModuleParam, final ApplicationComponent applicationComponentParam) {
    // Assignment order matters here: each factory receives the provider fields as they stand at
    // that moment. The dispatcher, analytics, prefs and remote config providers must therefore be
    // set before the factories that take them; moving a line below its consumer would pass null.
    this.dispatcherProvider = DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModuleParam));
    this.analyticsLoggerProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(applicationComponentParam);
    this.prefsProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(applicationComponentParam);
    this.appRemoteConfigProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(applicationComponentParam);
    // Memoized, so the banner presenter is built once from the shared dispatcher and the three
    // application-level services, then reused by every banner injected through this component.
    this.smartNetBannerPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSmartNetBannerPresenterFactory.create(activityModuleParam, analyticsLoggerProvider, dispatcherProvider, prefsProvider, appRemoteConfigProvider));
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    this.onboardingContainerPresenterProvider = DoubleCheck.provider(OnboardingInjection_OnboardingModule_ProvideOnboadringContainerPresenterFactory.create(onboardingModuleParam, analyticsLoggerProvider, dispatcherProvider, prefsProvider));
    this.onboardingBottomBarPresenterProvider = DoubleCheck.provider(OnboardingInjection_OnboardingModule_ProvideOnboardingBottomBarPresenterFactory.create(onboardingModuleParam, analyticsLoggerProvider, dispatcherProvider, prefsProvider));
    this.onboardingGenericPresenterProvider = OnboardingInjection_OnboardingModule_ProvideOnboardingGenericPresenterFactory.create(onboardingModuleParam, analyticsLoggerProvider, dispatcherProvider);
  }

  private InfoStateView injectInfoStateView(InfoStateView instance) {
    InfoStateView_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    return instance;
  }

  private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
    // Both fields get Lazy wrappers, so neither the presenter nor the view state is built during
    // injection; the first get() creates it and the Lazy keeps that instance. The presenter
    // provider is memoized as well, so repeated injections share one container presenter.
    OnboardingActivity_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(onboardingContainerPresenterProvider));
    // The view state factory is not memoized, so each injected activity ends up with its own view
    // state once its Lazy is first read.
    OnboardingActivity_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(OnboardingContainerViewState_Factory.create()));
    return instance;
  }

  private OnboardingBottomBar injectOnboardingBottomBar(OnboardingBottomBar instance) {
    OnboardingBottomBar_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(onboardingBottomBarPresenterProvider));
    return instance;
  }

  private OnboardingGenericLayout injectOnboardingGenericLayout(OnboardingGenericLayout instance) {
    // Each layout gets its own Lazy over the unmemoized provider, so two layouts end up with two
    // separate presenters.
    OnboardingGenericLayout_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(onboardingGenericPresenterProvider));
    return instance;
  }

  private SmartNetBanner injectSmartNetBanner(SmartNetBanner instance) {
    SmartNetBanner_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(smartNetBannerPresenterProvider));
    return instance;
  }

  private DaggerOnboardingInjection_Component(ActivityModule activityModuleParam,
      OnboardingInjection.OnboardingModule onboardingModuleParam, ApplicationComponent applicationComponentParam) {

    initialize(activityModuleParam, onboardingModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Activity activity() {
    // Returns the memoized activity, the same instance on every call.
    return activityProvider.get();
  }

  @Override
  public Dispatcher dispatcher() {
    return dispatcherProvider.get();
  }

  @Override
  public void inject(InfoStateView fragment) {
    injectInfoStateView(fragment);
  }

  @Override
  public void inject(SmartNetBanner banner) {
    injectSmartNetBanner(banner);
  }

  @Override
  public void inject(OnboardingActivity activity) {
    injectOnboardingActivity(activity);
  }

  @Override
  public void inject(OnboardingBottomBar view) {
    injectOnboardingBottomBar(view);
  }

  @Override
  public void inject(OnboardingGenericLayout genericScreen) {
    injectOnboardingGenericLayout(genericScreen);
  }

  public static final class Builder {
    public ActivityModule activityModule;

    public OnboardingInjection.OnboardingModule onboardingModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder baseModule(BaseModule baseModule) {
      Objects.requireNonNull(baseModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Objects.requireNonNull(activityModule);
      return this;
    }

    public Builder onboardingModule(OnboardingInjection.OnboardingModule onboardingModule) {
      this.onboardingModule = Objects.requireNonNull(onboardingModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
      return this;
    }

    public OnboardingInjection.Component build() {
      // Throws if activityModule was never set, and applicationComponent is checked the same way
      // below. A missing onboarding module is instead replaced with a default instance, which
      // getComponent in the activity relies on since it never sets one.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (onboardingModule == null) {
        this.onboardingModule = new OnboardingInjection.OnboardingModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerOnboardingInjection_Component(activityModule, onboardingModule, applicationComponent);
    }
  }

  /**
   * Adapter that forwards each get() to the application component without caching. A null return
   * raises NullPointerException with the message below instead of letting null reach a consumer.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger
      implements Provider<AnalyticsLogger> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsLogger get() {
      return Objects.requireNonNull(applicationComponent.analyticsLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding adapter as the analytics logger one, for the remote config, with the same null
   * check on every call.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig
      implements Provider<AppRemoteConfig> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppRemoteConfig get() {
      return Objects.requireNonNull(applicationComponent.appRemoteConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding adapter for prefs; nothing is cached, so each get() asks the application
   * component again.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_prefs implements Provider<Prefs> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Prefs get() {
      return Objects.requireNonNull(applicationComponent.prefs(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
