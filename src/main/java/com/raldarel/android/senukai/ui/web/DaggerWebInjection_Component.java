/*
 * build() checks the activity module and application component, supplies a default stores module,
 * and the constructor wires every provider once in initialize. Values owned by the application
 * component come through small adapter providers that call it on every use, while dispatcher,
 * banner presenter, activity and web presenter sit behind DoubleCheck and are created at most once
 * per component. The inject methods hand each view either a resolved value or a Lazy over those
 * shared providers.
 */
package com.raldarel.android.senukai.ui.web;

import android.app.Activity;

import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.infostate.InfoStateView_MembersInjector;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ActivityModule_ActivityFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideDispatcherFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideSmartNetBannerPresenterFactory;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.data.repository.RepositoryModule;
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

/**
 * Object graph behind WebInjection.Component. The activity gets no members; the fragment gets its
 * presenter as a Lazy.
 */
public final class DaggerWebInjection_Component implements WebInjection.Component {
  /**
   * The same Dispatcher goes to dispatcher(), every InfoStateView and the banner presenter
   * factory.
   */
  public Provider<Dispatcher> dispatcherProvider;

  /**
   * Not cached: each get() asks the application component again, so whether loggers are shared
   * depends on that component.
   */
  public Provider<AnalyticsLogger> analyticsLoggerProvider;

  public Provider<Prefs> prefsProvider;

  public Provider<AppRemoteConfig> appRemoteConfigProvider;

  /**
   * One banner presenter per component, shared by every SmartNetBanner it injects once first used.
   */
  public Provider<SmartNetBannerPresenter> smartNetBannerPresenterProvider;

  public Provider<Activity> activityProvider;

  /**
   * One web presenter per component, shared by every WebContentFragment it injects.
   */
  public Provider<WebContentPresenter> webContentPresenterProvider;

  private DaggerWebInjection_Component(ActivityModule activityModuleParam,
      WebInjection.StoresModule storesModuleParam, ApplicationComponent applicationComponentParam) {
    initialize(activityModuleParam, storesModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ActivityModule activityModuleParam,
      final WebInjection.StoresModule storesModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Providers are created before the factories that take them, because each factory stores the
    // provider object it is handed; moving an assignment below its first use would pass null.
    this.dispatcherProvider = DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModuleParam));
    this.analyticsLoggerProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(applicationComponentParam);
    this.prefsProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(applicationComponentParam);
    this.appRemoteConfigProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(applicationComponentParam);
    // Gets the cached dispatcher provider, so the banner presenter and dispatcher() see one
    // Dispatcher.
    this.smartNetBannerPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSmartNetBannerPresenterFactory.create(activityModuleParam, analyticsLoggerProvider, dispatcherProvider, prefsProvider, appRemoteConfigProvider));
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    this.webContentPresenterProvider = DoubleCheck.provider(WebInjection_StoresModule_ProvideWebContentPresenterFactory.create(storesModuleParam, analyticsLoggerProvider));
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
  public void inject(InfoStateView stateView) {
    // Resolved right away, unlike the banner and fragment, whose presenters wait behind a Lazy.
    InfoStateView_MembersInjector.injectDispatcher(stateView, dispatcherProvider.get());
  }

  @Override
  public void inject(SmartNetBanner smartNetBanner) {
    // DoubleCheck.lazy returns an already cached provider as the Lazy itself, so every banner's
    // Lazy yields the same presenter.
    SmartNetBanner_MembersInjector.injectLazyPresenter(smartNetBanner, DoubleCheck.lazy(smartNetBannerPresenterProvider));
  }

  /**
   * Nothing is injected into this activity; the call does nothing.
   */
  @Override
  public void inject(WebContentActivity activity) {
  }

  @Override
  public void inject(WebContentFragment fragment) {
    // As for the banner, each fragment's Lazy is the cached provider, so the presenter is built
    // once, on the first get() from any fragment of this component.
    WebContentFragment_MembersInjector.injectLazyPresenter(fragment, DoubleCheck.lazy(webContentPresenterProvider));
  }

  /**
   * Each setter throws NullPointerException on null, so build() sees an input as missing only when
   * its setter was never called.
   */
  public static final class Builder {
    public ActivityModule activityModule;

    public WebInjection.StoresModule storesModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Objects.requireNonNull(activityModule);
      return this;
    }

    public Builder storesModule(WebInjection.StoresModule storesModule) {
      this.storesModule = Objects.requireNonNull(storesModule);
      return this;
    }

    /**
     * RepositoryModule provides nothing this component uses: the module is null-checked and
     * discarded.
     */
    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      Objects.requireNonNull(repositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
      return this;
    }

    public WebInjection.Component build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class; only
      // storesModule has a fallback, built with no arguments.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (storesModule == null) {
        // Stored in the builder field, so a second build() reuses this same default module.
        this.storesModule = new WebInjection.StoresModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Every build() makes a new component with its own cached providers, even from one builder.
      return new DaggerWebInjection_Component(activityModule, storesModule, applicationComponent);
    }
  }

  /**
   * Adapts a component method to Provider with no caching; each get() calls analyticsLogger()
   * again and throws NullPointerException if it returns null.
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

  /**
   * Same adapter for prefs(); in this component only the banner presenter factory uses it.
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
   * Same adapter for appRemoteConfig(); like prefs, it feeds only the banner presenter factory.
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
}
