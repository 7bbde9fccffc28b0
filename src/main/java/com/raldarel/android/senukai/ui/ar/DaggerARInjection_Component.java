/*
 * Implements ARInjection.Component by wiring javax.inject Providers by hand. A Builder collects
 * ActivityModule, ApplicationComponent and an optional ARModule. build() checks the required two
 * and constructs the component, whose initialize() creates each provider once. Activity-level
 * objects are wrapped in DoubleCheck, so one component instance hands out a single dispatcher,
 * activity, banner presenter and pair of AR presenters. App-wide objects are fetched from
 * ApplicationComponent on every get(). The inject methods store Lazy handles or, for
 * InfoStateView, the dispatcher itself.
 */
package com.raldarel.android.senukai.ui.ar;

import android.app.Activity;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.infostate.InfoStateView_MembersInjector;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ActivityModule_ActivityFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideDispatcherFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideSmartNetBannerPresenterFactory;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.data.repository.ARModelRepository;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBannerPresenter;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner_MembersInjector;

import java.util.Objects;

import dagger.internal.DoubleCheck;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerARInjection_Component implements ARInjection.Component {

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {

    public ARInjection.ARModule aRModule;

    public ActivityModule activityModule;

    public ApplicationComponent applicationComponent;

    /**
     * Optional: build() creates a default ARModule when this is never called, which works because
     * ARModule holds no state.
     */
    public Builder aRModule(ARInjection.ARModule aRModule) {
      Objects.requireNonNull(aRModule);
      this.aRModule = aRModule;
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

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder baseModule(BaseModule baseModule) {
      // The argument is still null-checked, so passing null throws even though the module is then
      // discarded.
      Objects.requireNonNull(baseModule);
      return this;
    }

    public ARInjection.Component build() {
      // Throws IllegalStateException naming ActivityModule when activityModule() was never called.
      // A missing ActivityModule is therefore reported before a missing ApplicationComponent.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (aRModule == null) {
        this.aRModule = new ARInjection.ARModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerARInjection_Component(activityModule, aRModule, applicationComponent);
    }

    private Builder() {
    }
  }

  /**
   * initialize() fills these once and nothing reassigns them. The scoped ones are DoubleCheck
   * wrappers that cache their first result for the life of this component.
   */
  public Provider<Activity> activityProvider;

  public Provider<Dispatcher> dispatcherProvider;

  public Provider<AnalyticsLogger> loggerProvider;

  public Provider<Prefs> prefsProvider;

  public Provider<AppRemoteConfig> remoteConfigProvider;

  public Provider<SmartNetBannerPresenter> smartNetBannerPresenterProvider;

  public Provider<FirebaseTracker> trackerProvider;

  public Provider<ARModelRepository> repositoryProvider;

  public Provider<ProductsArPresenter> productsArPresenterProvider;

  public Provider<ARPromoPresenter> arPromoPresenterProvider;

  private DaggerARInjection_Component(ActivityModule activityModuleParam, ARInjection.ARModule aRModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(activityModuleParam, aRModuleParam, applicationComponentParam);
  }

  private void initialize(final ActivityModule activityModuleParam,
      final ARInjection.ARModule aRModuleParam, final ApplicationComponent applicationComponentParam) {
    // Order matters because each provider must exist before it is passed into a factory. The
    // dispatcher, logger, prefs and remote config are set before the banner presenter, which needs
    // all four.
    this.dispatcherProvider = DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModuleParam));
    // App-level providers are not cached here; each get() asks ApplicationComponent again.
    this.loggerProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(applicationComponentParam);
    this.prefsProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(applicationComponentParam);
    this.remoteConfigProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(applicationComponentParam);
    this.smartNetBannerPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSmartNetBannerPresenterFactory.create(activityModuleParam, loggerProvider, dispatcherProvider, prefsProvider, remoteConfigProvider));
    // The activity is only created when activity() is first called, then cached.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    this.repositoryProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_ARModelRepository(applicationComponentParam);
    // Cached by DoubleCheck, so every ProductsArActivity injected by this component ends up with
    // one shared ProductsArPresenter.
    this.productsArPresenterProvider = DoubleCheck.provider(ARInjection_ARModule_ProvideProductsArPresenterFactory.create(aRModuleParam, loggerProvider, repositoryProvider));
    this.trackerProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_firebaseTracker(applicationComponentParam);
    // Built last because it needs the cached dispatcher, which it shares with the banner presenter
    // and InfoStateView.
    this.arPromoPresenterProvider = DoubleCheck.provider(ARInjection_ARModule_ProvideARPromoPresenterFactory.create(aRModuleParam, loggerProvider, dispatcherProvider, trackerProvider));
  }

  @Override
  public void inject(ProductsArActivity injectedProductsArActivity) {
    injectProductsArActivity(injectedProductsArActivity);
  }

  @Override
  public void inject(ARPromoLayout injectedARPromoLayout) {
    injectARPromoLayout(injectedARPromoLayout);
  }

  @Override
  public void inject(InfoStateView injectedInfoStateView) {
    injectInfoStateView(injectedInfoStateView);
  }

  @Override
  public void inject(SmartNetBanner injectedSmartNetBanner) {
    injectSmartNetBanner(injectedSmartNetBanner);
  }

  @Override
  public Dispatcher dispatcher() {
    // The first call makes the dispatcher through ActivityModule; later calls and injected views
    // get the same instance.
    return dispatcherProvider.get();
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  private ProductsArActivity injectProductsArActivity(ProductsArActivity instance) {
    // Each injection gets a fresh Lazy, but every Lazy wraps the scoped provider, so all of them
    // yield the same presenter.
    ProductsArActivity_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(productsArPresenterProvider));
    return instance;
  }

  private ARPromoLayout injectARPromoLayout(ARPromoLayout instance) {
    ARPromoLayout_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(arPromoPresenterProvider));
    return instance;
  }

  private InfoStateView injectInfoStateView(InfoStateView instance) {
    // Unlike the other targets, InfoStateView receives the dispatcher itself, which is created now
    // if nothing has requested it yet.
    InfoStateView_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    return instance;
  }

  private SmartNetBanner injectSmartNetBanner(SmartNetBanner instance) {
    // The banner presenter is not built until the banner first calls get() on its Lazy.
    SmartNetBanner_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(smartNetBannerPresenterProvider));
    return instance;
  }

  /**
   * Exposes one ApplicationComponent accessor as a Provider and turns a null return into a
   * NullPointerException. The remote config reaches only the banner presenter factory.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig implements Provider<AppRemoteConfig> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppRemoteConfig get() {
      return Objects.requireNonNull(applicationComponent.appRemoteConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape for the AR model repository, which feeds only the ProductsArPresenter
   * factory.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_ARModelRepository implements Provider<ARModelRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_ARModelRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ARModelRepository get() {
      return Objects.requireNonNull(applicationComponent.ARModelRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same shape for FirebaseTracker, used only by the ARPromoPresenter factory.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_firebaseTracker implements Provider<FirebaseTracker> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_firebaseTracker(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FirebaseTracker get() {
      return Objects.requireNonNull(applicationComponent.firebaseTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same shape for Prefs, which only the SmartNetBanner presenter factory receives.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_prefs implements Provider<Prefs> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Prefs get() {
      return Objects.requireNonNull(applicationComponent.prefs(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The analytics logger is shared by the banner presenter factory and both AR presenter
   * factories.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger implements Provider<AnalyticsLogger> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsLogger get() {
      return Objects.requireNonNull(applicationComponent.analyticsLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
