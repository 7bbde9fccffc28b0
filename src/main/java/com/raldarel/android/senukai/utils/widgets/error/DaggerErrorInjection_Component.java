/*
 * Dagger component for ErrorInjection.Component. It wires providers from an ActivityModule, an
 * ErrorModule and an ApplicationComponent, and uses them to fill the injectable fields of three
 * view types. Builder collects those parts and build() creates the component, whose constructor
 * runs initialize once to set every provider field. Only after that can activity(), dispatcher()
 * and the inject methods work. Providers wrapped in DoubleCheck.provider return one instance for
 * the component's lifetime. The three nested adapter classes forward each get() to the
 * ApplicationComponent and reject null results.
 */
package com.raldarel.android.senukai.utils.widgets.error;

import android.app.Activity;

import com.raldarel.android.senukai.base.BaseModule;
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

public final class DaggerErrorInjection_Component implements ErrorInjection.Component {
    /**
     * Not scoped: each get() asks the ApplicationComponent again.
     */
    public Provider<AnalyticsLogger> analyticsLoggerProvider;
    public Provider<Activity> activityProvider;

    /**
     * The dispatcher, smart-net presenter, activity and top-error presenter providers are wrapped
     * in DoubleCheck, so each hands out one shared instance per component.
     */
    public Provider<Dispatcher> dispatcherProvider;
    public Provider<Prefs> prefsProvider;
    public Provider<AppRemoteConfig> appRemoteConfigProvider;
    public Provider<SmartNetBannerPresenter> smartNetBannerPresenterProvider;

    public Provider<TopErrorPresenter> topErrorPresenterProvider;

    /**
     * Callers set the modules and the application component on the returned Builder, then call
     * build().
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Activity activity() {
        // Returns the single Activity cached by its DoubleCheck provider, created from
        // ActivityModule on the first call.
        return activityProvider.get();
    }

    @Override
    public Dispatcher dispatcher() {
        return dispatcherProvider.get();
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
    public void inject(TopErrorLayout topErrorLayout) {
        injectTopErrorLayout(topErrorLayout);
    }

    /**
     * Private, so instances come only from Builder.build(), which has already checked or defaulted
     * every argument.
     */
    private DaggerErrorInjection_Component(ActivityModule activityModuleParam,
                                           ErrorInjection.ErrorModule errorModuleParam,
                                           ApplicationComponent applicationComponentParam) {
        initialize(activityModuleParam, errorModuleParam, applicationComponentParam);
    }

    private void initialize(final ActivityModule activityModuleParam,
                            final ErrorInjection.ErrorModule errorModuleParam,
                            final ApplicationComponent applicationComponentParam) {
        // Order matters because each factory receives the current field values. dispatcherProvider
        // and the three application adapters must be set before the smart-net presenter factory is
        // created, and analyticsLoggerProvider before the top-error presenter factory, or those
        // factories would hold null.
        this.dispatcherProvider =
                DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModuleParam));
        this.analyticsLoggerProvider =
                new com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(
                        applicationComponentParam);
        this.prefsProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(
                applicationComponentParam);
        this.appRemoteConfigProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(
                applicationComponentParam);
        this.smartNetBannerPresenterProvider =
                DoubleCheck.provider(
                        ActivityModule_ProvideSmartNetBannerPresenterFactory.create(
                                activityModuleParam,
                                analyticsLoggerProvider,
                                dispatcherProvider,
                                prefsProvider,
                                appRemoteConfigProvider));
        this.activityProvider =
                DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));

        // The top-error presenter comes from ErrorModule with the analytics logger, and
        // DoubleCheck keeps one presenter per component.
        this.topErrorPresenterProvider =
                DoubleCheck.provider(
                        ErrorInjection_ErrorModule_ProvideTopErrorPresenterFactory.create(errorModuleParam,
                                analyticsLoggerProvider)
                );
    }

    /**
     * Hands the layout Lazy wrappers rather than instances, so nothing is built until the layout
     * calls get(). The presenter Lazy shares the component-wide instance. The view-state Lazy
     * makes a new TopErrorViewState on its first get and caches it inside that Lazy.
     */
    private TopErrorLayout injectTopErrorLayout(TopErrorLayout instance) {
        TopErrorLayout_MembersInjector.injectLazyPresenter(instance,
                DoubleCheck.lazy(topErrorPresenterProvider));
        TopErrorLayout_MembersInjector.injectLazyViewState(instance,
                DoubleCheck.lazy(TopErrorViewState_Factory.create()));
        return instance;
    }

    private InfoStateView injectInfoStateView(InfoStateView instance) {
        // Unlike the lazy injections, this resolves the dispatcher at once, creating it if this is
        // its first request.
        InfoStateView_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
        return instance;
    }

    private SmartNetBanner injectSmartNetBanner(SmartNetBanner instance) {
        // Every banner wraps the same scoped provider, so all injected banners share one
        // presenter.
        SmartNetBanner_MembersInjector.injectLazyPresenter(instance,
                DoubleCheck.lazy(smartNetBannerPresenterProvider));
        return instance;
    }

    /**
     * Collects the arguments for build(). Each setter rejects null with a NullPointerException and
     * returns this for chaining.
     */
    public static final class Builder {
        public ActivityModule activityModule;
        public ErrorInjection.ErrorModule errorModule;
        public ApplicationComponent applicationComponent;

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This
         * method is a no-op.
         */
        @Deprecated
        public Builder baseModule(BaseModule baseModule) {
            // Null is still rejected even though the module instance is ignored.
            Objects.requireNonNull(baseModule);
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Objects.requireNonNull(activityModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This
         * method is a no-op.
         */
        @Deprecated
        public Builder repositoryModule(RepositoryModule repositoryModule) {
            Objects.requireNonNull(repositoryModule);
            return this;
        }

        public Builder errorModule(ErrorInjection.ErrorModule errorModule) {
            this.errorModule = Objects.requireNonNull(errorModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Objects.requireNonNull(applicationComponent);
            return this;
        }

        /**
         * build() throws IllegalStateException if ActivityModule or ApplicationComponent was not
         * set. A missing ErrorModule is replaced by a default instance instead.
         */
        public ErrorInjection.Component build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            if (errorModule == null) {
                this.errorModule = new ErrorInjection.ErrorModule();
            }
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerErrorInjection_Component(activityModule, errorModule, applicationComponent);
        }

        private Builder() {
        }
    }

    /**
     * Adapts the application component's analyticsLogger() method to a Provider; it caches
     * nothing, so each get() calls through again.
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
            // A null from the parent component fails here with a NullPointerException instead of
            // reaching an injected field.
            return
                    Objects.requireNonNull(
                            applicationComponent.analyticsLogger(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding pattern and null check, for prefs().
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
     * Same forwarding pattern and null check, for appRemoteConfig().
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
}
