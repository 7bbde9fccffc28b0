/*
 * Builds the object graph for the city selection layout and injects three kinds of views:
 * CitySelectLayout, InfoStateView and SmartNetBanner. The Builder collects an ActivityModule, an
 * ApplicationComponent and an optional CityLayoutModule. The private constructor passes them to
 * initialize, which wires every provider field once. The dispatcher, activity, banner presenter
 * and city presenter are wrapped in DoubleCheck, so each is created at most once per component.
 * Application-level objects are fetched from ApplicationComponent on every request. The inject and
 * accessor methods only read these shared fields, so initialize must finish before any of them
 * runs.
 */
package com.raldarel.android.senukai.ui.checkout.city;

import dagger.internal.DoubleCheck;

import android.app.Activity;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.infostate.InfoStateView_MembersInjector;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ActivityModule_ActivityFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideDispatcherFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideSmartNetBannerPresenterFactory;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBannerPresenter;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner_MembersInjector;

import java.util.Objects;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCityLayoutInjection_Component implements CityLayoutInjection.Component {
  /**
   * Scoped in initialize, so dispatcher() and every InfoStateView injection from this component
   * share one Dispatcher.
   */
  public Provider<Dispatcher> dispatcherProvider;

  /**
   * Not cached here; each get delegates to ApplicationComponent. Both presenter factories receive
   * this same provider.
   */
  public Provider<AnalyticsLogger> analyticsLoggerProvider;

  public Provider<Prefs> prefsProvider;

  public Provider<AppRemoteConfig> appRemoteConfigProvider;

  public Provider<SmartNetBannerPresenter> smartNetBannerPresenterProvider;

  public Provider<Activity> activityProvider;

  public Provider<MobileAPI> mobileApiProvider;

  public Provider<CitySelectPresenter> citySelectPresenterProvider;

  /**
   * Entry point; build() on the returned Builder fails unless both activityModule and
   * applicationComponent were set.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ActivityModule activityModuleParam,
      final CityLayoutInjection.CityLayoutModule cityLayoutModuleParam,
      final ApplicationComponent applicationComponent) {
    // Assigned before the banner presenter factory below, which captures this field's current
    // value; if the order were swapped it would capture null.
    this.dispatcherProvider =
        DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModuleParam));
    this.analyticsLoggerProvider =
        new com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(
            applicationComponent);
    this.prefsProvider =
        new com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(applicationComponent);
    this.appRemoteConfigProvider =
        new com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(
            applicationComponent);
    // Takes the four providers above as they stand at this point, so they must already be
    // assigned. DoubleCheck makes the factory run only on the first get, and later gets return
    // that same presenter.
    this.smartNetBannerPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSmartNetBannerPresenterFactory.create(
                activityModuleParam,
                analyticsLoggerProvider,
                dispatcherProvider,
                prefsProvider,
                appRemoteConfigProvider));
    // Scoped, so activity() returns the same object from the ActivityModule on every call.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    this.mobileApiProvider =
        new com_raldarel_android_senukai_dagger_ApplicationComponent_mobileApi(applicationComponent);
    // Depends only on the city module, the analytics logger and MobileAPI. Being scoped, every
    // CitySelectLayout injected by this component resolves the same presenter.
    this.citySelectPresenterProvider =
        DoubleCheck.provider(
            CityLayoutInjection_CityLayoutModule_ProvideCitySelectPresenterFactory.create(
                cityLayoutModuleParam, analyticsLoggerProvider, mobileApiProvider));
  }

  private CitySelectLayout injectCitySelectLayout(CitySelectLayout instance) {
    // The presenter is passed as a Lazy, so it is not created until the layout first calls get on
    // it.
    CitySelectLayout_MembersInjector.injectLazyPresenter(
        instance, DoubleCheck.lazy(citySelectPresenterProvider));
    // The view state provider has no scope, and a new Lazy is made on each injection, so two
    // layouts never share one Lazy.
    CitySelectLayout_MembersInjector.injectLazyViewState(
        instance, DoubleCheck.lazy(CitySelectViewState_Factory.create()));
    return instance;
  }

  private InfoStateView injectInfoStateView(InfoStateView instance) {
    // Unlike the other injectors, this resolves the dispatcher immediately. Because the provider
    // is scoped, it is the same instance that dispatcher() returns.
    InfoStateView_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    return instance;
  }

  private SmartNetBanner injectSmartNetBanner(SmartNetBanner instance) {
    SmartNetBanner_MembersInjector.injectLazyPresenter(
        instance, DoubleCheck.lazy(smartNetBannerPresenterProvider));
    return instance;
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public Dispatcher dispatcher() {
    return dispatcherProvider.get();
  }

  @Override
  public void inject(InfoStateView view) {
    injectInfoStateView(view);
  }

  /**
   * Private, so instances come only from Builder.build(), which has already checked or defaulted
   * every argument.
   */
  private DaggerCityLayoutInjection_Component(final ActivityModule activityModuleParam,
      final CityLayoutInjection.CityLayoutModule cityLayoutModuleParam,
      final ApplicationComponent applicationComponent) {

    initialize(activityModuleParam, cityLayoutModuleParam, applicationComponent);
  }

  @Override
  public void inject(SmartNetBanner view) {
    injectSmartNetBanner(view);
  }

  @Override
  public void inject(CitySelectLayout target) {
    injectCitySelectLayout(target);
  }

  /**
   * Adapts an ApplicationComponent accessor to a Provider. It keeps no value, so every get() asks
   * the parent component again. A null result throws NullPointerException with the message below
   * instead of reaching a presenter.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger
      implements Provider<AnalyticsLogger> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsLogger get() {
      return Objects.requireNonNull(
          applicationComponent.analyticsLogger(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation and null check as the analytics adapter, for Prefs.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_prefs
      implements Provider<Prefs> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Prefs get() {
      return Objects.requireNonNull(
          applicationComponent.prefs(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation and null check as the analytics adapter, for AppRemoteConfig.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig
      implements Provider<AppRemoteConfig> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppRemoteConfig get() {
      return Objects.requireNonNull(
          applicationComponent.appRemoteConfig(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation and null check as the analytics adapter, for MobileAPI.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_mobileApi
      implements Provider<MobileAPI> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_mobileApi(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MobileAPI get() {
      return Objects.requireNonNull(
          applicationComponent.mobileApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the constructor inputs. Each setter rejects null at once through requireNonNull and
   * returns this for chaining.
   */
  public static final class Builder {
    public ApplicationComponent applicationComponent;

    public ActivityModule activityModule;

    public CityLayoutInjection.CityLayoutModule cityLayoutModule;

    private Builder() {}

    /**
     * Only null-checks the BaseModule; the value is not stored and has no part in the graph.
     */
    @Deprecated
    public Builder baseModule(BaseModule baseModule) {
      Objects.requireNonNull(baseModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Objects.requireNonNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
      return this;
    }

    public Builder cityLayoutModule(CityLayoutInjection.CityLayoutModule cityLayoutModule) {
      this.cityLayoutModule = Objects.requireNonNull(cityLayoutModule);
      return this;
    }

    /**
     * activityModule is checked first, then applicationComponent, and checkBuilderRequirement
     * throws if either is missing. When cityLayoutModule was never set, a default instance is
     * used.
     */
    public CityLayoutInjection.Component build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (cityLayoutModule == null) {
        this.cityLayoutModule = new CityLayoutInjection.CityLayoutModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerCityLayoutInjection_Component(activityModule, cityLayoutModule, applicationComponent);
    }
  }
}
