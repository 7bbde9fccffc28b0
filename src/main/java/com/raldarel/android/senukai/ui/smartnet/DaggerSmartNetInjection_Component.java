/*
 * Wires the SmartNet screen's dependency graph for one activity: the builder takes an activity
 * module, an optional SmartNet module and the application component, and initialize turns them
 * into providers. Shared objects such as the logger, prefs, config, repository and feature flags
 * come from the application component on each request, while the dispatcher, activity and both
 * presenters are wrapped so each is made once per component. The inject methods then hand these to
 * the activity, the banner and the info state view, the presenters as lazy handles so they are
 * only built on first use.
 */
package com.raldarel.android.senukai.ui.smartnet;

import android.app.Activity;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.infostate.InfoStateView_MembersInjector;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ActivityModule_ActivityFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideDispatcherFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideSmartNetBannerPresenterFactory;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.data.repository.SmartNetRepository;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Features;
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

public final class DaggerSmartNetInjection_Component implements SmartNetInjection.Component {
  /**
   * Providers are set once in initialize and then read by the inject methods and accessors.
   */
  public Provider<Activity> activityProvider;

  public Provider<Dispatcher> dispatcherProvider;

  public Provider<AppRemoteConfig> appRemoteConfigProvider;

  public Provider<AnalyticsLogger> analyticsLoggerProvider;

  public Provider<Prefs> prefsProvider;

  public Provider<SmartNetBannerPresenter> smartNetBannerPresenterProvider;

  public Provider<SmartNetRepository> smartNetRepositoryProvider;

  public Provider<Features> featuresProvider;

  public Provider<SmartNetPresenter> smartNetPresenterProvider;

  private DaggerSmartNetInjection_Component(
      ActivityModule activityModuleParam,
      SmartNetInjection.SmartNetModule smartNetModuleParam,
      ApplicationComponent applicationComponentParam) {

    // All providers are built here in the constructor, so every accessor and inject method can be
    // used as soon as build returns.
    initialize(activityModuleParam, smartNetModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final ActivityModule activityModuleParam,
      final SmartNetInjection.SmartNetModule smartNetModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The order of these assignments matters: each provider must exist before it is passed to a
    // factory, so the dispatcher, logger, prefs and config come before the banner presenter, and
    // the logger, prefs, repository and features come before the SmartNet presenter.
    this.dispatcherProvider = DoubleCheck.provider(
        ActivityModule_ProvideDispatcherFactory.create(activityModuleParam));
    // These wrappers hold no cache, so each get asks the application component again.
    this.analyticsLoggerProvider =
        new com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(applicationComponentParam);
    this.prefsProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(applicationComponentParam);
    this.appRemoteConfigProvider =
        new com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(applicationComponentParam);
    // DoubleCheck makes the banner presenter a single instance for this component, created on the
    // first get.
    this.smartNetBannerPresenterProvider =
        DoubleCheck.provider(ActivityModule_ProvideSmartNetBannerPresenterFactory.create(activityModuleParam, analyticsLoggerProvider, dispatcherProvider, prefsProvider, appRemoteConfigProvider));
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    this.smartNetRepositoryProvider =
        new com_raldarel_android_senukai_dagger_ApplicationComponent_smartNetRepository(applicationComponentParam);
    this.featuresProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_features(applicationComponentParam);
    // Also a single instance per component, matching the per-activity scope on the module method;
    // the factory itself runs only on the first get.
    this.smartNetPresenterProvider =
        DoubleCheck.provider(SmartNetInjection_SmartNetModule_ProvideSmartNetPresenterFactory.create(smartNetModuleParam, analyticsLoggerProvider, prefsProvider, smartNetRepositoryProvider, featuresProvider));
  }

  @Override
  public void inject(SmartNetBanner view) {
    injectSmartNetBanner(view);
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public void inject(SmartNetActivity view) {
    injectSmartNetActivity(view);
  }

  @Override
  public Dispatcher dispatcher() {
    return dispatcherProvider.get();
  }

  @Override
  public void inject(InfoStateView view) {
    injectInfoStateView(view);
  }

  private SmartNetBanner injectSmartNetBanner(SmartNetBanner instance) {
    // A lazy handle over the scoped provider: the banner gets the same presenter instance as any
    // other caller of this component, created on its first get.
    SmartNetBanner_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(smartNetBannerPresenterProvider));
    return instance;
  }

  private SmartNetActivity injectSmartNetActivity(SmartNetActivity instance) {
    SmartNetActivity_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(smartNetPresenterProvider));
    // The view state factory is not scoped, so the Lazy is what keeps one view state per
    // injection; a second injection would create another.
    SmartNetActivity_MembersInjector.injectLazySmartNetViewState(instance, DoubleCheck.lazy(SmartNetViewState_Factory.create()));
    return instance;
  }

  private InfoStateView injectInfoStateView(InfoStateView instance) {
    // Unlike the presenters, the dispatcher is fetched right away, so injecting the info state
    // view creates it if it was not yet made.
    InfoStateView_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    return instance;
  }

  public static final class Builder {
    public ActivityModule activityModule;

    public SmartNetInjection.SmartNetModule smartNetModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null arguments fail here with a NullPointerException rather than later in build.
      this.activityModule = Objects.requireNonNull(activityModule);
      return this;
    }

    public Builder smartNetModule(SmartNetInjection.SmartNetModule smartNetModule) {
      this.smartNetModule = Objects.requireNonNull(smartNetModule);
      return this;
    }

    @Deprecated
    public Builder baseModule(BaseModule baseModule) {
      // Takes no part in the graph: the module is checked for null and then dropped.
      Objects.requireNonNull(baseModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
      return this;
    }

    public SmartNetInjection.Component build() {
      // The activity module and application component are required and build throws if either was
      // not set, while a missing SmartNet module is replaced by a new default one.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (smartNetModule == null) {
        this.smartNetModule = new SmartNetInjection.SmartNetModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSmartNetInjection_Component(activityModule, smartNetModule, applicationComponent);
    }
  }

  /**
   * Adapts one application component method to a Provider so factories can take it like any other
   * dependency.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger implements Provider<AnalyticsLogger> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsLogger get() {
      // A null from the application component throws a NullPointerException with this message
      // instead of passing null into a presenter.
      return Objects.requireNonNull(applicationComponent.analyticsLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig implements Provider<AppRemoteConfig> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppRemoteConfig get() {
      // Same pattern as the logger wrapper: one call through to the application component per get,
      // with null rejected.
      return Objects.requireNonNull(applicationComponent.appRemoteConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_features implements Provider<Features> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_features(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Features get() {
      return Objects.requireNonNull(applicationComponent.features(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_smartNetRepository implements Provider<SmartNetRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_smartNetRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SmartNetRepository get() {
      // Repository lookups go through the application component on every get, so the SmartNet
      // presenter factory receives whatever instance it returns.
      return Objects.requireNonNull(applicationComponent.smartNetRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
