/*
 * Builds and holds the object graph for one address or city screen. initialize wraps each needed
 * source in a Provider once. Activity-level objects and every presenter go into
 * DoubleCheck.provider, so each is created on first use and then reused. Objects owned by the
 * application go into small adapters that ask ApplicationComponent on every get. The inject
 * methods then give targets either a direct value or a Lazy over these providers, and Builder
 * checks that the required module and parent component were supplied before construction.
 */
package com.raldarel.android.senukai.ui.address;

import android.app.Activity;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.infostate.InfoStateView_MembersInjector;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ActivityModule_ActivityFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideDispatcherFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideSmartNetBannerPresenterFactory;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.data.repository.AddressRepository;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBannerPresenter;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner_MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Per-activity component for the address and city screens; each of their activities builds its own
 * instance.
 */
public final class DaggerAddressInjection_Component implements AddressInjection.Component {
  /**
   * The activity, dispatcher and banner presenter come from ActivityModule; the logger, prefs,
   * remote config and repositories come from the application component.
   */
  public Provider<Activity> activityProvider;

  public Provider<AnalyticsLogger> analyticsLogger;

  public Provider<AppRemoteConfig> appRemoteConfig;

  public Provider<Dispatcher> dispatcher;

  public Provider<Prefs> prefs;

  public Provider<SmartNetBannerPresenter> smartNetBannerPresenter;

  public Provider<AddressRepository> addressRepository;

  public Provider<UserRepository> userRepository;

  /**
   * Each presenter provider is cached, so every get on this component returns the same presenter.
   */
  public Provider<AddressesListPresenter> addressesListPresenterProvider;

  public Provider<AddressCreationPresenter> addressCreationPresenterProvider;

  public Provider<AddressEditPresenter> addressEditPresenterProvider;

  public Provider<CityFieldPresenter> cityFieldPresenterProvider;

  public Provider<CityQueryPresenter> cityQueryPresenterProvider;

  public Provider<CityListSelectionPresenter> citySelectionPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked the arguments.
   */
  private DaggerAddressInjection_Component(ActivityModule activityModuleParam,
      AddressInjection.AddressModule addressModuleParam,
      ApplicationComponent applicationComponentParam) {
    // initialize runs once, so all providers are fixed for the life of the component.
    initialize(activityModuleParam, addressModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam,
      final AddressInjection.AddressModule addressModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Each create() call receives the field values as they stand at that moment, so a provider is
    // assigned before the factories that take it.
    this.dispatcher = DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModuleParam));
    // The application adapters are plain providers; any caching is left to the application
    // component.
    this.analyticsLogger = new com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(applicationComponentParam);
    this.prefs = new com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(applicationComponentParam);
    this.appRemoteConfig = new com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(applicationComponentParam);
    // For example, the banner presenter factory takes analyticsLogger, dispatcher, prefs and
    // appRemoteConfig, all assigned on the lines above. Moving this line up would pass it nulls.
    this.smartNetBannerPresenter = DoubleCheck.provider(ActivityModule_ProvideSmartNetBannerPresenterFactory.create(activityModuleParam, analyticsLogger, dispatcher, prefs, appRemoteConfig));
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    this.addressRepository = new com_raldarel_android_senukai_dagger_ApplicationComponent_addressRepository(applicationComponentParam);
    this.userRepository = new com_raldarel_android_senukai_dagger_ApplicationComponent_userRepository(applicationComponentParam);
    // The presenters are created last because their factories take the logger, dispatcher and
    // repository providers.
    this.addressesListPresenterProvider = DoubleCheck.provider(AddressInjection_AddressModule_ProvideAddressesListPresenterFactory.create(addressModuleParam, analyticsLogger, dispatcher, addressRepository));
    this.addressCreationPresenterProvider = DoubleCheck.provider(AddressInjection_AddressModule_ProvideAddressCreationPresenterFactory.create(addressModuleParam, analyticsLogger, addressRepository, userRepository));
    this.addressEditPresenterProvider = DoubleCheck.provider(AddressInjection_AddressModule_ProvideAddressEditPresenterFactory.create(addressModuleParam, analyticsLogger, dispatcher, addressRepository));
    this.cityFieldPresenterProvider = DoubleCheck.provider(AddressInjection_AddressModule_ProvideCityFieldPresenterFactory.create(addressModuleParam, analyticsLogger, dispatcher));
    this.cityQueryPresenterProvider = DoubleCheck.provider(AddressInjection_AddressModule_ProvideCityQueryPresenterFactory.create(addressModuleParam, analyticsLogger, dispatcher));
    this.citySelectionPresenterProvider = DoubleCheck.provider(AddressInjection_AddressModule_ProvideCitySelectionPresenterFactory.create(addressModuleParam, analyticsLogger, dispatcher, addressRepository));
  }

  @Override
  public Activity activity() {
    // Returns the one Activity cached by activityProvider for this component.
    return activityProvider.get();
  }

  @Override
  public Dispatcher dispatcher() {
    // Returns the cached dispatcher, the same one passed to the presenters and to InfoStateView.
    return dispatcher.get();
  }

  @Override
  public void inject(InfoStateView target) {
    // Unlike the other targets, InfoStateView gets the dispatcher itself at injection time, not a
    // Lazy.
    InfoStateView_MembersInjector.injectDispatcher(target, dispatcher.get());
  }

  @Override
  public void inject(SmartNetBanner target) {
    // Each call builds a new Lazy, but every Lazy reads the same cached provider, so all banners
    // injected here share one presenter.
    SmartNetBanner_MembersInjector.injectLazyPresenter(target, DoubleCheck.lazy(smartNetBannerPresenter));
  }

  /**
   * Nothing is set on this activity, so the call has no effect.
   */
  @Override
  public void inject(AddressesListActivity target) {
  }

  @Override
  public void inject(AddressesListFragment target) {
    // The list fragment gets its presenter lazily, so nothing is created until the fragment calls
    // get.
    AddressesListFragment_MembersInjector.injectLazyPresenter(target, DoubleCheck.lazy(addressesListPresenterProvider));
  }

  @Override
  public void inject(AddressCreationActivity target) {
  }

  @Override
  public void inject(AddressCreationFragment target) {
    // The creation presenter is built on its first get and then reused; its factory also needs the
    // user repository, read from the application component.
    AddressCreationFragment_MembersInjector.injectLazyPresenter(target, DoubleCheck.lazy(addressCreationPresenterProvider));
  }

  @Override
  public void inject(AddressEditActivity target) {
  }

  @Override
  public void inject(AddressEditFragment target) {
    // Two fragments injected through the same component would receive the same
    // AddressEditPresenter, since each Lazy wraps the cached provider.
    AddressEditFragment_MembersInjector.injectLazyPresenter(target, DoubleCheck.lazy(addressEditPresenterProvider));
  }

  @Override
  public void inject(CitySelectionActivity target) {
    // The presenter is shared per component. The view state comes from a factory wrapped in a new
    // Lazy on each call and is not cached by this component.
    CitySelectionActivity_MembersInjector.injectLazyPresenter(target, DoubleCheck.lazy(cityQueryPresenterProvider));
    CitySelectionActivity_MembersInjector.injectLazyViewState(target, DoubleCheck.lazy(CityQueryViewState_Factory.create()));
  }

  @Override
  public void inject(CitySelectionFragment target) {
    // The selection fragment gets its own presenter type, distinct from the activity's query
    // presenter, plus a fresh Lazy over its view state factory.
    CitySelectionFragment_MembersInjector.injectLazyPresenter(target, DoubleCheck.lazy(citySelectionPresenterProvider));
    CitySelectionFragment_MembersInjector.injectLazyViewState(target, DoubleCheck.lazy(CityListSelectionViewState_Factory.create()));
  }

  @Override
  public void inject(CityFieldLayout target) {
    CityFieldLayout_MembersInjector.injectLazyPresenter(target, DoubleCheck.lazy(cityFieldPresenterProvider));
    // Two CityFieldLayouts injected here share one CityFieldPresenter, but each gets its own Lazy
    // view state.
    CityFieldLayout_MembersInjector.injectLazyViewState(target, DoubleCheck.lazy(CityFieldViewState_Factory.create()));
  }

  /**
   * Adapts ApplicationComponent.analyticsLogger to a Provider without caching, so each get asks
   * the component again.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger implements Provider<AnalyticsLogger> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsLogger get() {
      // A null result throws NullPointerException with this message instead of being injected.
      return Objects.requireNonNull(applicationComponent.analyticsLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same uncached adapter for appRemoteConfig; a null result throws.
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
   * The same uncached adapter for prefs; a null result throws.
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
   * The same uncached adapter for addressRepository; a null result throws.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_addressRepository implements Provider<AddressRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_addressRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AddressRepository get() {
      return Objects.requireNonNull(applicationComponent.addressRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same uncached adapter for userRepository; a null result throws.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_userRepository implements Provider<UserRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_userRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Objects.requireNonNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters reject null. addressModule is optional: build() creates a default AddressModule when
   * none was set.
   */
  public static final class Builder {
    /**
     * Unset fields stay null until build checks them.
     */
    public ActivityModule activityModule;

    public ApplicationComponent applicationComponent;

    public AddressInjection.AddressModule addressModule;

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

    public Builder addressModule(AddressInjection.AddressModule addressModule) {
      this.addressModule = Objects.requireNonNull(addressModule);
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

    public AddressInjection.Component build() {
      // checkBuilderRequirement fails with an exception naming the missing class when the value is
      // null, so forgetting activityModule or applicationComponent stops the build here.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (addressModule == null) {
        // AddressModule holds no fields, so a fresh default works the same as a supplied one.
        this.addressModule = new AddressInjection.AddressModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerAddressInjection_Component(activityModule, addressModule, applicationComponent);
    }
  }
}
