/*
 * Implements the consent component. The builder checks its inputs, the constructor wires every
 * provider once in initialize, and each inject method then fills a target's fields from those
 * providers. Activity-level objects (dispatcher, activity, banner presenter, consent presenter)
 * are wrapped in DoubleCheck, so each component yields one instance of each. Application services
 * are fetched from the application component on every get and rejected if null, so all injected
 * objects share one dispatcher for the component's lifetime.
 */
package com.raldarel.android.senukai.ui.consent;

import android.app.Activity;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.infostate.InfoStateView_MembersInjector;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ActivityModule_ActivityFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideDispatcherFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideSmartNetBannerPresenterFactory;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.data.repository.UserRepository;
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

public final class DaggerConsentInjection_Component
    implements ConsentInjection.Component
{

  @Override
  public void inject(ConsentActivity target)
  {
    injectConsentActivity(target);
  }

  /**
   * Views injected here receive the component's single dispatcher, the same one dispatcher()
   * returns.
   */
  @Override
  public void inject(InfoStateView view)
  {
    injectInfoStateView(view);
  }

  @Override
  public void inject(SmartNetBanner view)
  {
    injectSmartNetBanner(view);
  }

  /**
   * Returns the activity held by ActivityModule; DoubleCheck makes every call return the same
   * object.
   */
  @Override
  public Activity activity()
  {
    return activityProvider.get();
  }

  @Override
  public Dispatcher dispatcher()
  {
    return dispatcherProvider.get();
  }

  /**
   * Order matters here. The dispatcher and the three providers backed by the application component
   * are assigned before the banner presenter factory captures them, and the user repository and
   * features providers before the consent presenter factory. A provider read while still null
   * would be captured as null.
   */
  private void initialize(final ActivityModule activityModuleParam, final ConsentInjection.ConsentModule consentModuleParam, final ApplicationComponent applicationComponentParam)
  {
    // DoubleCheck caches the first dispatcher, so every consumer of this component shares one.
    this.dispatcherProvider = DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModuleParam));
    // Providers backed by the application component are not cached: each get asks the application
    // component again.
    this.loggerProvider = new AnalyticsLoggerProvider(applicationComponentParam);
    this.prefsProvider = new PrefsProvider(applicationComponentParam);
    this.remoteConfigProvider = new AppRemoteConfigProvider(applicationComponentParam);
    this.smartNetBannerPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSmartNetBannerPresenterFactory.create(activityModuleParam, loggerProvider, dispatcherProvider, prefsProvider, remoteConfigProvider));
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    this.userRepositoryProvider = new UserRepositoryProvider(applicationComponentParam);
    this.featuresProvider = new FeaturesProvider(applicationComponentParam);
    // Cached per component, so the activity's lazy holder and any later request receive the same
    // presenter, and it is constructed only when first asked for.
    this.consentPresenterProvider = DoubleCheck.provider(ConsentInjection_ConsentModule_ProvideConsentPresenterFactory.create(consentModuleParam, loggerProvider, userRepositoryProvider, featuresProvider));
  }

  private ConsentActivity injectConsentActivity(ConsentActivity instance)
  {
    // Each injection creates a new lazy wrapper, but it delegates to the cached provider, so two
    // wrappers still yield one presenter.
    ConsentActivity_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(consentPresenterProvider));
    // Remote config is read straight from the application component here, not through
    // remoteConfigProvider, with the same null check.
    AppRemoteConfig remoteConfig = applicationComponent.appRemoteConfig();
    Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
    ConsentActivity_MembersInjector.injectRemoteConfig(instance, remoteConfig);
    return instance;
  }

  private InfoStateView injectInfoStateView(InfoStateView instance)
  {
    InfoStateView_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    return instance;
  }

  private SmartNetBanner injectSmartNetBanner(SmartNetBanner instance)
  {
    // The lazy wrapper keeps the banner presenter from being built until the banner first asks for
    // it.
    SmartNetBanner_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(smartNetBannerPresenterProvider));
    return instance;
  }

  public Provider<Dispatcher> dispatcherProvider;
  public Provider<AnalyticsLogger> loggerProvider;
  public Provider<Prefs> prefsProvider;
  public Provider<AppRemoteConfig> remoteConfigProvider;
  public Provider<SmartNetBannerPresenter> smartNetBannerPresenterProvider;
  public Provider<Activity> activityProvider;
  public Provider<UserRepository> userRepositoryProvider;
  public Provider<Features> featuresProvider;
  public Provider<ConsentPresenter> consentPresenterProvider;
  /**
   * Kept after construction because injectConsentActivity still reads remote config from it.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Private: instances come only from Builder.build, which has already checked the activity module
   * and the application component.
   */
  private DaggerConsentInjection_Component(final ActivityModule activityModuleParam, final ConsentInjection.ConsentModule consentModuleParam, final ApplicationComponent applicationComponentParam)
  {
    this.applicationComponent = applicationComponentParam;
    initialize(activityModuleParam, consentModuleParam, applicationComponentParam);
  }

  public static Builder builder()
  {
    return new Builder();
  }

  public static final class Builder
  {

    private Builder()
    {
    }

    @Deprecated
    public Builder baseModule(BaseModule baseModule)
    {
      Objects.requireNonNull(baseModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule)
    {
      Objects.requireNonNull(activityModule);
      this.activityModule = activityModule;
      return this;
    }

    public Builder consentModule(ConsentInjection.ConsentModule consentModule)
    {
      Objects.requireNonNull(consentModule);
      this.consentModule = consentModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent)
    {
      Objects.requireNonNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }

    /**
     * The activity module and the application component are required, and the build fails if
     * either is absent. The consent module is optional and defaults to a new instance, since it
     * holds no fields.
     */
    public ConsentInjection.Component build()
    {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (consentModule == null)
      {
        this.consentModule = new ConsentInjection.ConsentModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerConsentInjection_Component(activityModule, consentModule, applicationComponent);
    }

    public ActivityModule activityModule;
    public ConsentInjection.ConsentModule consentModule;
    public ApplicationComponent applicationComponent;
  }

  /**
   * Bridges an application-component method to a Provider. Like its four sibling providers, it
   * keeps no cache and null-checks each result.
   */
  public static class AnalyticsLoggerProvider
      implements Provider<AnalyticsLogger>
  {

    public final ApplicationComponent applicationComponent;

    public AnalyticsLoggerProvider(ApplicationComponent applicationComponent)
    {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsLogger get()
    {
      AnalyticsLogger logger = applicationComponent.analyticsLogger();
      // A null from the application component throws at injection time instead of later at first
      // use.
      Objects.requireNonNull(logger, "Cannot return null from a non-@Nullable component method");
      return logger;
    }
  }

  public static class AppRemoteConfigProvider
      implements Provider<AppRemoteConfig>
  {

    public final ApplicationComponent applicationComponent;

    public AppRemoteConfigProvider(ApplicationComponent applicationComponent)
    {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppRemoteConfig get()
    {
      AppRemoteConfig remoteConfig = applicationComponent.appRemoteConfig();
      Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
      return remoteConfig;
    }
  }

  /**
   * Features go only to the consent presenter, which reads a feature flag once in its constructor.
   */
  public static class FeaturesProvider
      implements Provider<Features>
  {

    public final ApplicationComponent applicationComponent;

    public FeaturesProvider(ApplicationComponent applicationComponent)
    {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Features get()
    {
      Features features = applicationComponent.features();
      Objects.requireNonNull(features, "Cannot return null from a non-@Nullable component method");
      return features;
    }
  }

  /**
   * In this component, prefs are needed only by the banner presenter factory.
   */
  public static class PrefsProvider
      implements Provider<Prefs>
  {

    public final ApplicationComponent applicationComponent;

    public PrefsProvider(ApplicationComponent applicationComponent)
    {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Prefs get()
    {
      Prefs prefs = applicationComponent.prefs();
      Objects.requireNonNull(prefs, "Cannot return null from a non-@Nullable component method");
      return prefs;
    }
  }

  /**
   * Feeds the consent presenter factory with a fresh lookup on each get. Because that presenter is
   * cached, the lookup normally happens once per component.
   */
  public static class UserRepositoryProvider
      implements Provider<UserRepository>
  {

    public final ApplicationComponent applicationComponent;

    public UserRepositoryProvider(ApplicationComponent applicationComponent)
    {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get()
    {
      UserRepository repository = applicationComponent.userRepository();
      Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

}
