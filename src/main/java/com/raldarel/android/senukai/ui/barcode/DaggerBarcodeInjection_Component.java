/*
 * Builds the object graph for the barcode screen and injects it into a BarcodeActivity, an
 * InfoStateView or a SmartNetBanner. The Builder collects an activity module, an optional barcode
 * module and an application component, and build() hands them to the private constructor. The
 * constructor runs initialize() once, which assigns one Provider per dependency before any
 * accessor or inject method can be reached. The dispatcher, banner presenter, activity and barcode
 * presenter are wrapped in DoubleCheck, so each is created once per component. The logger, prefs
 * and remote config are fetched from the application component again on every get().
 */
package com.raldarel.android.senukai.ui.barcode;

import android.app.Activity;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.infostate.InfoStateView_MembersInjector;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ActivityModule_ActivityFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideDispatcherFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideSmartNetBannerPresenterFactory;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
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

public final class DaggerBarcodeInjection_Component implements BarcodeInjection.Component {
  public Provider<Dispatcher> dispatcherProvider;

  public Provider<AnalyticsLogger> analyticsLoggerProvider;

  public Provider<Prefs> prefsProvider;

  public Provider<AppRemoteConfig> appRemoteConfigProvider;

  public Provider<SmartNetBannerPresenter> smartNetBannerPresenterProvider;

  public Provider<Activity> activityProvider;

  public Provider<BarcodePresenter> barcodePresenterProvider;

  private DaggerBarcodeInjection_Component(ActivityModule activityModuleParam,
      BarcodeInjection.BarcodeModule barcodeModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(activityModuleParam, barcodeModuleParam, applicationComponentParam);
  }

  /**
   * Only way to get a component: the constructor is private, so every instance comes through
   * Builder.build() and its requirement checks.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ActivityModule activityModuleParam,
      final BarcodeInjection.BarcodeModule barcodeModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck.provider caches the first result, so every later get() from this component
    // returns the same Dispatcher.
    this.dispatcherProvider = DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModuleParam));
    // Not cached here: each get() calls back into the application component, and whether it
    // returns a shared instance is up to that component.
    this.analyticsLoggerProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(applicationComponentParam);
    this.prefsProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(applicationComponentParam);
    this.appRemoteConfigProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(applicationComponentParam);
    // Must stay after the four assignments above, because it captures those provider fields as
    // they are at this moment; moving it earlier would pass nulls.
    this.smartNetBannerPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSmartNetBannerPresenterFactory.create(activityModuleParam, analyticsLoggerProvider, dispatcherProvider, prefsProvider, appRemoteConfigProvider));
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    // The barcode presenter depends only on the analytics logger; wrapping in DoubleCheck makes
    // every Lazy handed out below resolve to one shared presenter.
    this.barcodePresenterProvider = DoubleCheck.provider(BarcodeInjection_BarcodeModule_ProvideBarcodePresenterFactory.create(barcodeModuleParam, analyticsLoggerProvider));
  }

  private BarcodeActivity injectBarcodeActivity(BarcodeActivity instance) {
    // DoubleCheck.lazy delays building the presenter until the activity first calls get() on the
    // Lazy, instead of at injection time.
    BarcodeActivity_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(barcodePresenterProvider));
    // The view-state factory is not scoped, so each injected activity gets its own view state,
    // created once on its first get().
    BarcodeActivity_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(BarcodeViewState_Factory.create()));
    return instance;
  }

  private InfoStateView injectInfoStateView(InfoStateView instance) {
    // Unlike the other two inject paths, this resolves the dispatcher at injection time rather
    // than wrapping it in a Lazy.
    InfoStateView_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    return instance;
  }

  private SmartNetBanner injectSmartNetBanner(SmartNetBanner instance) {
    SmartNetBanner_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(smartNetBannerPresenterProvider));
    return instance;
  }

  /**
   * Returns the same Activity on each call, because activityProvider is double-checked.
   */
  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public Dispatcher dispatcher() {
    return dispatcherProvider.get();
  }

  @Override
  public void inject(SmartNetBanner smartNetBanner) {
    injectSmartNetBanner(smartNetBanner);
  }

  @Override
  public void inject(InfoStateView infoStateView) {
    injectInfoStateView(infoStateView);
  }

  @Override
  public void inject(BarcodeActivity barcodeActivity) {
    injectBarcodeActivity(barcodeActivity);
  }

  /**
   * Collects constructor arguments; each setter rejects null immediately with
   * NullPointerException, so a missing module can only come from never calling its setter.
   */
  public static final class Builder {
    public ActivityModule activityModule;

    public BarcodeInjection.BarcodeModule barcodeModule;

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

    public Builder barcodeModule(BarcodeInjection.BarcodeModule barcodeModule) {
      this.barcodeModule = Objects.requireNonNull(barcodeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
      return this;
    }

    /**
     * activityModule and applicationComponent are required, and checkBuilderRequirement throws if
     * either was never set. barcodeModule is optional.
     */
    public BarcodeInjection.Component build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // When no barcode module was supplied, a default one is created, so initialize() never
      // receives null for it.
      if (barcodeModule == null) {
        this.barcodeModule = new BarcodeInjection.BarcodeModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBarcodeInjection_Component(activityModule, barcodeModule, applicationComponent);
    }
  }

  /**
   * Adapts the application component's analyticsLogger() method to the Provider interface used by
   * the factories in initialize().
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger implements Provider<AnalyticsLogger> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsLogger get() {
      AnalyticsLogger provided = applicationComponent.analyticsLogger();
      // Turns a null from the application component into a NullPointerException with this message,
      // so consumers of the provider never receive null.
      return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for prefs(), with the same null rejection in get().
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_prefs implements Provider<Prefs> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Prefs get() {
      Prefs provided = applicationComponent.prefs();
      return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for appRemoteConfig(), with the same null rejection in get().
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig implements Provider<AppRemoteConfig> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppRemoteConfig get() {
      AppRemoteConfig provided = applicationComponent.appRemoteConfig();
      return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }
}
