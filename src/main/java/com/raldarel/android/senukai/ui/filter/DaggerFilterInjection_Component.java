/*
 * Builds the object graph for the filter screens and injects it into the two filter activities,
 * the smart-net banner and the info-state view. The Builder collects an activity module, an
 * optional filter module and the application component, then the constructor calls initialize once
 * to wire every provider field. Objects owned by the application component are fetched through
 * small adapter providers that ask it on each get and reject null. Activity-level objects are
 * wrapped in DoubleCheck.provider, so each is built at most once per component instance. The
 * inject methods hand out DoubleCheck.lazy wrappers, so presenters and view states are only
 * created on their first get.
 */
package com.raldarel.android.senukai.ui.filter;

import android.app.Activity;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.infostate.InfoStateView_MembersInjector;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ActivityModule_ActivityFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideDispatcherFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideSmartNetBannerPresenterFactory;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBannerPresenter;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFilterInjection_Component implements FilterInjection.Component {
  // Provider fields are filled only by initialize; before the constructor returns they are null.
  public Provider<Prefs> prefsProvider;

  public Provider<AnalyticsLogger> analyticsLoggerProvider;

  public Provider<Dispatcher> dispatcherProvider;

  public Provider<AppRemoteConfig> appRemoteConfigProvider;

  public Provider<SmartNetBannerPresenter> smartNetBannerPresenterProvider;

  public Provider<Activity> activityProvider;

  public Provider<ProductRepository> productRepositoryProvider;

  public Provider<FilterPresenter> filterPresenterProvider;

  public Provider<FilterSelectionPresenter> filterSelectionPresenterProvider;

  private DaggerFilterInjection_Component(ActivityModule activityModuleParam,
      FilterInjection.FilterModule filterModuleParam,
      ApplicationComponent applicationComponentParam) {

    // All providers are wired here and never reassigned, so every injection from this component
    // shares the same memoized instances.
    initialize(activityModuleParam, filterModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam,
      final FilterInjection.FilterModule filterModuleParam,
      final ApplicationComponent applicationComponentParam) {

    // The dispatcher provider is memoized, so dispatcher(), the banner presenter and every
    // InfoStateView get one shared Dispatcher.
    this.dispatcherProvider = DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModuleParam));
    // These three adapters do not cache; each get calls the application component again and keeps
    // whatever scoping it applies.
    this.analyticsLoggerProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(applicationComponentParam);
    this.prefsProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(applicationComponentParam);
    this.appRemoteConfigProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(applicationComponentParam);
    // The factory captures the provider references it is given when this line runs, so the
    // dispatcher, logger, prefs and remote-config fields must already be assigned above;
    // reordering would hand it nulls.
    this.smartNetBannerPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSmartNetBannerPresenterFactory.create(activityModuleParam, analyticsLoggerProvider, dispatcherProvider, prefsProvider, appRemoteConfigProvider));
    // Memoized, so activity() returns the same Activity the ActivityModule supplies on every call.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    this.productRepositoryProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_productRepository(applicationComponentParam);
    // One FilterPresenter per component; since FilterActivity caches its component, a given
    // activity instance always gets the same presenter.
    this.filterPresenterProvider = DoubleCheck.provider(FilterInjection_FilterModule_ProvideFilterPresenterFactory.create(filterModuleParam, analyticsLoggerProvider, prefsProvider, productRepositoryProvider));
    // Built from the filter module with only the logger and prefs, unlike FilterPresenter, which
    // also needs the product repository.
    this.filterSelectionPresenterProvider = DoubleCheck.provider(FilterInjection_FilterModule_ProvideFilterSelectionPresenterFactory.create(filterModuleParam, analyticsLoggerProvider, prefsProvider));
  }

  @Override
  public void inject(SmartNetBanner smartNetBanner) {
    // Each inject overload delegates to a private helper that sets only the fields that type
    // declares for injection.
    injectSmartNetBanner(smartNetBanner);
  }

  @Override
  public void inject(InfoStateView infoStateView) {
    injectInfoStateView(infoStateView);
  }

  @Override
  public void inject(FilterActivity filterActivity) {
    injectFilterActivity(filterActivity);
  }

  @Override
  public void inject(FilterSelectionActivity filterSelectionActivity) {
    injectFilterSelectionActivity(filterSelectionActivity);
  }

  @Override
  public Activity activity() {
    // Returns the memoized Activity, so repeated calls give the same object.
    return activityProvider.get();
  }

  @Override
  public Dispatcher dispatcher() {
    return dispatcherProvider.get();
  }

  private SmartNetBanner injectSmartNetBanner(SmartNetBanner instance) {
    // The banner gets a Lazy rather than the presenter itself, so the shared presenter is only
    // built when the banner first calls get.
    SmartNetBanner_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(smartNetBannerPresenterProvider));
    return instance;
  }

  private InfoStateView injectInfoStateView(InfoStateView instance) {
    // Unlike the other injections, this resolves the dispatcher eagerly at injection time.
    InfoStateView_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    return instance;
  }

  private FilterActivity injectFilterActivity(FilterActivity instance) {
    // The view state factory is not memoized in this component; each injected activity gets its
    // own Lazy, which caches the first value it produces.
    FilterActivity_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(FilterViewState_Factory.create()));
    FilterActivity_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(filterPresenterProvider));
    return instance;
  }

  private FilterSelectionActivity injectFilterSelectionActivity(FilterSelectionActivity instance) {
    // Same pattern as FilterActivity: presenter Lazy backed by the memoized provider, view state
    // Lazy backed by an unscoped factory.
    FilterSelectionActivity_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(filterSelectionPresenterProvider));
    FilterSelectionActivity_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(FilterSelectionViewState_Factory.create()));
    return instance;
  }

  // Setters reject null immediately through checkNotNull, and build checks that the required parts
  // were set.
  public static final class Builder {
    public ActivityModule activityModule;

    public ApplicationComponent applicationComponent;

    public FilterInjection.FilterModule filterModule;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Throws NullPointerException at once for a null module instead of failing later in build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder filterModule(FilterInjection.FilterModule filterModule) {
      this.filterModule = Preconditions.checkNotNull(filterModule);
      return this;
    }

    /**
     * @deprecated An instance of this module is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder baseModule(BaseModule baseModule) {
      Preconditions.checkNotNull(baseModule);
      return this;
    }

    public FilterInjection.Component build() {
      // Throws IllegalStateException if activityModule was never set; applicationComponent is
      // checked the same way below.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // The filter module is optional: when absent a default instance is created, so callers that
      // skip filterModule still get a working graph.
      if (filterModule == null) {
        this.filterModule = new FilterInjection.FilterModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Argument order matches the private constructor: activity module, filter module,
      // application component.
      return new DaggerFilterInjection_Component(activityModule, filterModule, applicationComponent);
    }
  }

  // Adapts the application component's analyticsLogger() method to a Provider so factories can
  // depend on it.
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger implements Provider<AnalyticsLogger> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsLogger get() {
      AnalyticsLogger instance = applicationComponent.analyticsLogger();
      if (instance == null) {
        // A null from the application component fails here with NullPointerException instead of
        // being injected.
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  // Adapts prefs() to a Provider; each get calls the application component again.
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_prefs implements Provider<Prefs> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Prefs get() {
      Prefs instance = applicationComponent.prefs();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  // Adapts appRemoteConfig() to a Provider, used only by the smart-net banner presenter factory.
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig implements Provider<AppRemoteConfig> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppRemoteConfig get() {
      AppRemoteConfig instance = applicationComponent.appRemoteConfig();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  // Adapts productRepository() to a Provider, used only by the FilterPresenter factory.
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_productRepository implements Provider<ProductRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_productRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProductRepository get() {
      ProductRepository instance = applicationComponent.productRepository();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }
}
