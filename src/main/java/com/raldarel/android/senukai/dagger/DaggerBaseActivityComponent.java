/*
 * Builds a per-activity object graph that adds activity-level objects from ActivityModule to
 * selected ones taken from a parent ApplicationComponent. Activity-local providers are memoized
 * with DoubleCheck, while the analytics logger, prefs and remote config are fetched from the
 * parent on each get() through small adapter providers. The SmartNet banner presenter is built
 * from both kinds, and the inject methods fill InfoStateView and SmartNetBanner from these
 * providers. Both the module and the parent component must be given to the builder before build().
 */
package com.raldarel.android.senukai.dagger;

import android.app.Activity;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.infostate.InfoStateView_MembersInjector;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBannerPresenter;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

/**
 * The dispatcher here comes from ActivityModule, not from the parent's globalDispatcher accessor.
 */
public final class DaggerBaseActivityComponent implements BaseActivityComponent {
    public Provider<Dispatcher> dispatcher;

    public Provider<AnalyticsLogger> analyticsLogger;

    public Provider<Prefs> prefs;

    public Provider<AppRemoteConfig> appRemoteConfig;

    public Provider<SmartNetBannerPresenter> smartNetBannerPresenter;

    public Provider<Activity> activity;

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(ActivityModule activityModuleBuilder,
            ApplicationComponent applicationComponent) {
        this.dispatcher = DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModuleBuilder));
        // Not wrapped in DoubleCheck: each get() calls the parent's analyticsLogger(), which in
        // DaggerApplicationComponent returns a new logger per call.
        this.analyticsLogger = new AnalyticsLoggerProvider(applicationComponent);
        this.prefs = new PrefsProvider(applicationComponent);
        this.appRemoteConfig = new AppRemoteConfigProvider(applicationComponent);
        // Memoized, so the presenter's factory is called at most once per component and every
        // banner injected here shares that presenter.
        this.smartNetBannerPresenter = DoubleCheck.provider(ActivityModule_ProvideSmartNetBannerPresenterFactory.create(activityModuleBuilder, analyticsLogger, dispatcher, prefs, appRemoteConfig));
        this.activity = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleBuilder));
    }

    @Override
    public Activity activity() {
        return activity.get();
    }

    @Override
    public Dispatcher dispatcher() {
        return dispatcher.get();
    }

    @Override
    public void inject(InfoStateView infoStateView) {
        injectInfoStateView(infoStateView);
    }

    /**
     * Each view injected by one component receives the same memoized dispatcher.
     */
    private InfoStateView injectInfoStateView(InfoStateView instance) {
        InfoStateView_MembersInjector.injectDispatcher(instance, dispatcher.get());
        return instance;
    }

    private DaggerBaseActivityComponent(ActivityModule activityModule, ApplicationComponent applicationComponent) {
        initialize(activityModule, applicationComponent);
    }

    @Override
    public void inject(SmartNetBanner smartNetBanner) {
        injectSmartNetBanner(smartNetBanner);
    }

    private SmartNetBanner injectSmartNetBanner(SmartNetBanner instance) {
        // The banner gets a Lazy, so the presenter and its inputs are created only when the banner
        // first calls get(); wrapping the memoized provider still yields the one shared presenter.
        SmartNetBanner_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(smartNetBannerPresenter));
        return instance;
    }

    /**
     * Turns the parent's appRemoteConfig() accessor into a Provider; AnalyticsLoggerProvider and
     * PrefsProvider below follow the same pattern for their accessors.
     */
    public static class AppRemoteConfigProvider implements Provider<AppRemoteConfig> {
        public final ApplicationComponent applicationComponent;

        public AppRemoteConfigProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AppRemoteConfig get() {
            // Throws NullPointerException with this message if the parent returns null, instead of
            // passing null on to the presenter.
            return Objects.requireNonNull(applicationComponent.appRemoteConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AnalyticsLoggerProvider implements Provider<AnalyticsLogger> {
        public final ApplicationComponent applicationComponent;

        public AnalyticsLoggerProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AnalyticsLogger get() {
            return Objects.requireNonNull(applicationComponent.analyticsLogger(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class PrefsProvider implements Provider<Prefs> {
        public final ApplicationComponent applicationComponent;

        public PrefsProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Prefs get() {
            return Objects.requireNonNull(applicationComponent.prefs(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        public ActivityModule activityModule;

        public ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            Objects.requireNonNull(activityModule);
            this.activityModule = activityModule;
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            Objects.requireNonNull(applicationComponent);
            this.applicationComponent = applicationComponent;
            return this;
        }

        /**
         * Only checks for null; the module is not stored, so it adds nothing to the graph.
         */
        @Deprecated
        public Builder baseModule(BaseModule baseModule) {
            Objects.requireNonNull(baseModule);
            return this;
        }

        /**
         * Both activityModule and applicationComponent are mandatory and throw
         * IllegalStateException when missing; neither gets a default.
         */
        public BaseActivityComponent build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerBaseActivityComponent(activityModule, applicationComponent);
        }
    }
}
