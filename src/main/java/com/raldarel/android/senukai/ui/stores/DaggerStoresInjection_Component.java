/*
 * Wires the stores screens together. The builder collects an ActivityModule and the application
 * component, plus an optional StoresModule, and initialize creates one provider per dependency.
 * Providers wrapped in DoubleCheck.provider give out a single instance for the life of this
 * component. The nested adapter classes instead ask the application component on every get and
 * reject null. The inject methods write Lazy wrappers into the target's fields, so presenters are
 * only built when first read.
 */
package com.raldarel.android.senukai.ui.stores;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import android.app.Activity;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.infostate.InfoStateView_MembersInjector;
import com.raldarel.android.senukai.base.location.LocationPresenter;
import com.raldarel.android.senukai.base.location.LocationViewState_Factory;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ActivityModule_ActivityFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideDispatcherFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideSmartNetBannerPresenterFactory;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.data.repository.StoreRepository;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBannerPresenter;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner_MembersInjector;

import java.util.Objects;

import dagger.internal.Preconditions;

public final class DaggerStoresInjection_Component implements StoresInjection.Component {
  public Provider<Activity> activityProvider;

  public Provider<AnalyticsLogger> analyticsLogger;

  public Provider<AppRemoteConfig> appRemoteConfig;

  public Provider<Dispatcher> dispatcher;

  public Provider<Prefs> prefs;

  public Provider<SmartNetBannerPresenter> smartNetBannerPresenter;

  public Provider<LocationPresenter> storePresenterProvider;

  public Provider<StoreDetailsPresenter> storeDetailsPresenterProvider;

  public Provider<StoreListPresenter> storeListPresenterProvider;

  public Provider<StoreMapPresenter> storeMapPresenterProvider;

  public Provider<StoreRepository> storeRepositoryProvider;

  private DaggerStoresInjection_Component(ActivityModule activityModuleParam,
      StoresInjection.StoresModule storesModuleParam, ApplicationComponent applicationComponentParam) {
    initialize(activityModuleParam, storesModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam,
      final StoresInjection.StoresModule storesModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Order matters: each field is assigned before any factory that takes it, because create
    // captures the field's current value. The dispatcher goes first since most presenters use it.
    this.dispatcher = DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModuleParam));
    // These adapters are not cached, so every get goes back to the application component.
    this.analyticsLogger = new com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(applicationComponentParam);
    this.prefs = new com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(applicationComponentParam);
    this.appRemoteConfig = new com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(applicationComponentParam);
    // All four providers it needs are assigned on the lines above; the banner presenter is created
    // once per component.
    this.smartNetBannerPresenter = DoubleCheck.provider(ActivityModule_ProvideSmartNetBannerPresenterFactory.create(activityModuleParam, analyticsLogger, dispatcher, prefs, appRemoteConfig));
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    // LocationPresenter for StoreActivity, built from the stores module with the shared logger and
    // dispatcher.
    this.storePresenterProvider = DoubleCheck.provider(StoresInjection_StoresModule_ProvideStorePresenterFactory.create(storesModuleParam, analyticsLogger, dispatcher));
    this.storeRepositoryProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_storeRepository(applicationComponentParam);
    // The list and map presenters are cached separately, but both receive the same dispatcher
    // instance and the same repository provider.
    this.storeListPresenterProvider = DoubleCheck.provider(StoresInjection_StoresModule_ProvideStoreListPresenterFactory.create(storesModuleParam, analyticsLogger, dispatcher, storeRepositoryProvider));
    this.storeMapPresenterProvider = DoubleCheck.provider(StoresInjection_StoresModule_ProvideStoreMapPresenterFactory.create(storesModuleParam, analyticsLogger, dispatcher, storeRepositoryProvider));
    // Unlike the list and map presenters, the details presenter takes no dispatcher.
    this.storeDetailsPresenterProvider = DoubleCheck.provider(StoresInjection_StoresModule_ProvideStoreDetailsPresenterFactory.create(storesModuleParam, analyticsLogger, storeRepositoryProvider));
  }

  private InfoStateView injectInfoStateView(InfoStateView instance) {
    // Resolves the dispatcher right away rather than lazily, so the view receives the same
    // instance every other consumer in this component gets.
    InfoStateView_MembersInjector.injectDispatcher(instance, dispatcher.get());
    return instance;
  }

  private SmartNetBanner injectSmartNetBanner(SmartNetBanner instance) {
    // DoubleCheck.lazy over an already cached provider: the presenter is built on the first
    // Lazy.get(), and later calls return it again.
    SmartNetBanner_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(smartNetBannerPresenter));
    return instance;
  }

  private StoreActivity injectStoreActivity(StoreActivity instance) {
    StoreActivity_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(storePresenterProvider));
    // The view state factory is not cached, so each activity injected gets a Lazy that makes its
    // own LocationViewState on first get.
    StoreActivity_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(LocationViewState_Factory.create()));
    return instance;
  }

  private StoreDetailsFragment injectStoreDetailsFragment(StoreDetailsFragment instance) {
    StoreDetailsFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(storeDetailsPresenterProvider));
    return instance;
  }

  private StoreListFragment injectStoreListFragment(StoreListFragment instance) {
    StoreListFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(storeListPresenterProvider));
    // As with the activity, each list fragment gets its own view state instance.
    StoreListFragment_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(StoreListViewState_Factory.create()));
    return instance;
  }

  private StoreMapFragment injectStoreMapFragment(StoreMapFragment instance) {
    StoreMapFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(storeMapPresenterProvider));
    return instance;
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public Dispatcher dispatcher() {
    return dispatcher.get();
  }

  @Override
  public void inject(InfoStateView target) {
    injectInfoStateView(target);
  }

  /**
   * Writes nothing into StoreDetailsActivity; the call only satisfies the component interface.
   */
  @Override
  public void inject(StoreDetailsActivity target) {
  }

  @Override
  public void inject(SmartNetBanner target) {
    injectSmartNetBanner(target);
  }

  @Override
  public void inject(StoreActivity target) {
    injectStoreActivity(target);
  }

  @Override
  public void inject(StoreListFragment target) {
    injectStoreListFragment(target);
  }

  @Override
  public void inject(StoreMapFragment target) {
    injectStoreMapFragment(target);
  }

  @Override
  public void inject(StoreDetailsFragment target) {
    injectStoreDetailsFragment(target);
  }

  /**
   * Bridges an application-wide object into this component. Each get calls the application
   * component, and requireNonNull throws a NullPointerException with the given message if that
   * returns null. The three classes below work the same way.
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

  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_storeRepository implements Provider<StoreRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_storeRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public StoreRepository get() {
      return Objects.requireNonNull(applicationComponent.storeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each setter rejects null at once, so a missing module is reported at build time rather than
   * during injection.
   */
  public static final class Builder {
    public ActivityModule activityModule;

    public ApplicationComponent applicationComponent;

    public StoresInjection.StoresModule storesModule;

    private Builder() {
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
      Objects.requireNonNull(baseModule);
      return this;
    }

    public StoresInjection.Component build() {
      // Throws IllegalStateException if activityModule was never set; the application component is
      // checked the same way below.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // StoresModule is optional; without one, a default instance is created.
      if (storesModule == null) {
        this.storesModule = new StoresInjection.StoresModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerStoresInjection_Component(activityModule, storesModule, applicationComponent);
    }

    public Builder storesModule(StoresInjection.StoresModule storesModule) {
      this.storesModule = Objects.requireNonNull(storesModule);
      return this;
    }
  }
}
