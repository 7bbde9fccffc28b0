/*
 * Builds the object graph for the developer options screen from an activity module, an optional
 * developer options module and the application component. The builder requires the activity module
 * and application component, creates a default developer options module if none was given, and
 * passes all three to initialize, which wires every provider once. The dispatcher, banner
 * presenter, activity and developer options presenter are cached per component, while the logger,
 * prefs and remote config are fetched from the application component on each request. The inject
 * methods hand these providers to views, wrapping presenters in lazies so each is built at first
 * use.
 */
package com.raldarel.android.senukai.ui.developer;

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

/**
 * One instance of this component serves one activity, so its cached providers give one dispatcher
 * and one presenter for that activity's lifetime.
 */
public final class DaggerDeveloperOptionsInjection_Component implements DeveloperOptionsInjection.Component {
    public Provider<Activity> activityProvider;
    public Provider<AnalyticsLogger> analyticsLoggerProvider;
    public Provider<AppRemoteConfig> appRemoteConfigProvider;
    public Provider<DeveloperOptionsPresenter> developerOptionsPresenterProvider;
    public Provider<Dispatcher> dispatcherProvider;
    public Provider<Prefs> prefsProvider;
    public Provider<SmartNetBannerPresenter> smartNetBannerPresenterProvider;

    /**
     * Setters null-check their argument and return the same builder so calls can be chained; build
     * must come after the required setters.
     */
    public static final class Builder {
        public ActivityModule activityModule;
        public ApplicationComponent applicationComponent;
        public DeveloperOptionsInjection.DeveloperOptionsModule developerOptionsModule;

        private Builder() {
        }

        /**
         * The module is only null-checked and is not stored, so it has no effect on the built
         * component.
         */
        @Deprecated
        public Builder baseModule(BaseModule baseModule) {
            Objects.requireNonNull(baseModule);
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            Objects.requireNonNull(activityModule);
            this.activityModule = activityModule;
            return this;
        }

        public Builder developerOptionsModule(DeveloperOptionsInjection.DeveloperOptionsModule developerOptionsModule) {
            Objects.requireNonNull(developerOptionsModule);
            this.developerOptionsModule = developerOptionsModule;
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            Objects.requireNonNull(applicationComponent);
            this.applicationComponent = applicationComponent;
            return this;
        }

        /**
         * Throws IllegalStateException if the activity module or application component was never
         * set; the developer options module alone may be omitted.
         */
        public DeveloperOptionsInjection.Component build() {
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            // Without this default the presenter factory below would hold a null module.
            if (this.developerOptionsModule == null) {
                this.developerOptionsModule = new DeveloperOptionsInjection.DeveloperOptionsModule();
            }
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new DaggerDeveloperOptionsInjection_Component(this.activityModule, this.developerOptionsModule, this.applicationComponent);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private DaggerDeveloperOptionsInjection_Component(ActivityModule activityModule, DeveloperOptionsInjection.DeveloperOptionsModule developerOptionsModule, ApplicationComponent applicationComponent) {
        initialize(activityModule, developerOptionsModule, applicationComponent);
    }

    /**
     * Providers must be created in dependency order, because each factory captures the provider
     * fields it needs at creation time.
     */
    private void initialize(ActivityModule activityModule, DeveloperOptionsInjection.DeveloperOptionsModule developerOptionsModule, ApplicationComponent applicationComponent) {
        // DoubleCheck.provider calls the factory on the first get and returns that same instance
        // on every later get.
        this.dispatcherProvider = DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModule));
        // These three bridges are not cached, so each get asks the application component again.
        this.analyticsLoggerProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(applicationComponent);
        this.prefsProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(applicationComponent);
        this.appRemoteConfigProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(applicationComponent);
        // Uses the dispatcher, logger, prefs and remote config providers set above; had they still
        // been null, this factory would capture nulls.
        this.smartNetBannerPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSmartNetBannerPresenterFactory.create(activityModule, this.analyticsLoggerProvider, this.dispatcherProvider, this.prefsProvider, this.appRemoteConfigProvider));
        // Cached so activity() returns the same Activity object on every call.
        this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModule));
        // Scoped to this component, matching the PerActivity annotation on the module method.
        this.developerOptionsPresenterProvider = DoubleCheck.provider(DeveloperOptionsInjection_DeveloperOptionsModule_ProvideDeveloperOptionsPresenterFactory.create(developerOptionsModule, this.analyticsLoggerProvider, this.prefsProvider));
    }

    /**
     * Both accessors share the cached providers, so repeated calls return the same instances.
     */
    @Override
    public Activity activity() {
        return this.activityProvider.get();
    }

    @Override
    public Dispatcher dispatcher() {
        return this.dispatcherProvider.get();
    }

    @Override
    public void inject(InfoStateView infoStateView) {
        injectInfoStateView(infoStateView);
    }

    @Override
    public void inject(SmartNetBanner smartNetBanner) {
        injectSmartNetBanner(smartNetBanner);
    }

    @Override
    public void inject(DeveloperOptionsActivity developerOptionsActivity) {
        injectDeveloperOptionsActivity(developerOptionsActivity);
    }

    private InfoStateView injectInfoStateView(InfoStateView infoStateView) {
        // The dispatcher is resolved at injection time, so the view receives the one cached
        // instance immediately.
        InfoStateView_MembersInjector.injectDispatcher(infoStateView, this.dispatcherProvider.get());
        return infoStateView;
    }

    private SmartNetBanner injectSmartNetBanner(SmartNetBanner smartNetBanner) {
        // DoubleCheck.lazy delays building the banner presenter until the banner first calls get,
        // and later calls return the same object.
        SmartNetBanner_MembersInjector.injectLazyPresenter(smartNetBanner, DoubleCheck.lazy(this.smartNetBannerPresenterProvider));
        return smartNetBanner;
    }

    private DeveloperOptionsActivity injectDeveloperOptionsActivity(DeveloperOptionsActivity developerOptionsActivity) {
        // The presenter is wrapped lazily, so it exists only after the activity first calls get,
        // normally in createPresenter.
        DeveloperOptionsActivity_MembersInjector.injectLazyPresenter(developerOptionsActivity, DoubleCheck.lazy(this.developerOptionsPresenterProvider));
        return developerOptionsActivity;
    }

    /**
     * Adapts the application component's analyticsLogger method to a Provider so factories can
     * depend on it.
     */
    public static class com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger implements Provider<AnalyticsLogger> {
        public final ApplicationComponent applicationComponent;

        public com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AnalyticsLogger get() {
            AnalyticsLogger analyticsLogger = this.applicationComponent.analyticsLogger();
            // A null from the application component fails here with NullPointerException instead
            // of passing null on to a factory.
            Objects.requireNonNull(analyticsLogger, "Cannot return null from a non-@Nullable component method");
            return analyticsLogger;
        }
    }

    /**
     * Same adapter for the remote config, with the same null check.
     */
    public static class com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig implements Provider<AppRemoteConfig> {
        public final ApplicationComponent applicationComponent;

        public com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AppRemoteConfig get() {
            AppRemoteConfig appRemoteConfig = this.applicationComponent.appRemoteConfig();
            Objects.requireNonNull(appRemoteConfig, "Cannot return null from a non-@Nullable component method");
            return appRemoteConfig;
        }
    }

    /**
     * Same adapter for prefs; the developer options presenter and banner presenter both read from
     * it.
     */
    public static class com_raldarel_android_senukai_dagger_ApplicationComponent_prefs implements Provider<Prefs> {
        public final ApplicationComponent applicationComponent;

        public com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Prefs get() {
            Prefs prefs = this.applicationComponent.prefs();
            Objects.requireNonNull(prefs, "Cannot return null from a non-@Nullable component method");
            return prefs;
        }
    }
}
