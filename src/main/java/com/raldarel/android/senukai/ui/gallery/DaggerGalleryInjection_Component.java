/*
 * Builds and holds the object graph for the gallery screen. The Builder collects an
 * ActivityModule, an ApplicationComponent and an optional GalleryModule, and the private
 * constructor hands them to initialize, which wires every provider once. The accessor and inject
 * methods then pull values from those providers into the activity, the fragment and views. The
 * Dispatcher, SmartNetBanner presenter, Activity and GalleryPresenter providers are wrapped in
 * DoubleCheck, so each object is created once per component. AnalyticsLogger, Prefs and
 * AppRemoteConfig are fetched from the application component on every get. The constructor runs
 * initialize before the instance escapes, so every provider field is set before any accessor or
 * inject call.
 */
package com.raldarel.android.senukai.ui.gallery;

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

public final class DaggerGalleryInjection_Component implements GalleryInjection.Component {
    /**
     * Adapts ApplicationComponent.analyticsLogger() to a Provider so it can be passed into
     * factories. Each get calls through again, and a null result fails with NullPointerException
     * carrying the message below instead of being injected.
     */
    public static class com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger implements Provider<AnalyticsLogger> {
        public final ApplicationComponent applicationComponent;

        public com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AnalyticsLogger get() {
            return Objects.requireNonNull(this.applicationComponent.analyticsLogger(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter as the analytics one, for appRemoteConfig(). It calls through on each get and
     * rejects a null result.
     */
    public static class com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig implements Provider<AppRemoteConfig> {
        public final ApplicationComponent applicationComponent;

        public com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AppRemoteConfig get() {
            return Objects.requireNonNull(this.applicationComponent.appRemoteConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * activityModule and applicationComponent are required, and build throws if either was never
     * set. A missing galleryModule is replaced by a new default instance.
     */
    public static final class Builder {
        public ActivityModule activityModule;
        public ApplicationComponent applicationComponent;
        public GalleryInjection.GalleryModule galleryModule;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            // Rejects null here, so a null argument fails at this call rather than later at build.
            this.activityModule = Objects.requireNonNull(activityModule);
            return this;
        }

        public GalleryInjection.Component build() {
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            // GalleryModule has a no-argument constructor and no required state, so a default
            // instance can stand in when none was given.
            if (this.galleryModule == null) {
                this.galleryModule = new GalleryInjection.GalleryModule();
            }
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new DaggerGalleryInjection_Component(this.activityModule, this.galleryModule, this.applicationComponent);
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Objects.requireNonNull(applicationComponent);
            return this;
        }

        @Deprecated
        public Builder baseModule(BaseModule baseModule) {
            Objects.requireNonNull(baseModule);
            return this;
        }

        public Builder galleryModule(GalleryInjection.GalleryModule galleryModule) {
            this.galleryModule = Objects.requireNonNull(galleryModule);
            return this;
        }
    }

    /**
     * Same adapter as the analytics one, for prefs(). It calls through on each get and rejects a
     * null result.
     */
    public static class com_raldarel_android_senukai_dagger_ApplicationComponent_prefs implements Provider<Prefs> {
        public final ApplicationComponent applicationComponent;

        public com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Prefs get() {
            return Objects.requireNonNull(this.applicationComponent.prefs(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public Provider<Activity> activityProvider;
    public Provider<AnalyticsLogger> analyticsLoggerProvider;
    public Provider<AppRemoteConfig> appRemoteConfigProvider;
    public Provider<Dispatcher> dispatcherProvider;
    public Provider<GalleryPresenter> galleryPresenterProvider;
    public Provider<Prefs> prefsProvider;
    public Provider<SmartNetBannerPresenter> smartNetBannerPresenterProvider;

    /**
     * Order matters. The dispatcher provider and the three application-backed providers must exist
     * before the banner presenter factory is created, because it receives them as arguments.
     * galleryPresenterProvider likewise needs analyticsLoggerProvider to be set first.
     */
    private void initialize(ActivityModule activityModule, GalleryInjection.GalleryModule galleryModule, final ApplicationComponent applicationComponent) {
        this.dispatcherProvider = DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModule));
        this.analyticsLoggerProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(applicationComponent);
        this.prefsProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(applicationComponent);
        this.appRemoteConfigProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(applicationComponent);
        // DoubleCheck caches the first result, so every SmartNetBanner injected by this component
        // shares one presenter built from the shared dispatcher.
        this.smartNetBannerPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSmartNetBannerPresenterFactory.create(activityModule, this.analyticsLoggerProvider, this.dispatcherProvider, this.prefsProvider, this.appRemoteConfigProvider));
        this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModule));
        // Scoping the factory here gives one GalleryPresenter per component, which makes it one
        // per GalleryActivity that builds and caches it.
        this.galleryPresenterProvider = DoubleCheck.provider(GalleryInjection_GalleryModule_ProvideGalleryPresenterFactory.create(galleryModule, this.analyticsLoggerProvider));
    }

    private InfoStateView injectInfoStateView(InfoStateView infoStateView) {
        // The dispatcher is resolved at injection time, not lazily, so it is created now if
        // nothing has requested it yet.
        InfoStateView_MembersInjector.injectDispatcher(infoStateView, this.dispatcherProvider.get());
        return infoStateView;
    }

    private GalleryFragment injectGalleryFragment(GalleryFragment galleryFragment) {
        // The fragment receives a Lazy, so no presenter is built until the fragment first asks for
        // one. Because the underlying provider is scoped, every fragment injected by this
        // component ends up with the same presenter.
        GalleryFragment_MembersInjector.injectLazyPresenter(galleryFragment, DoubleCheck.lazy(this.galleryPresenterProvider));
        // The view-state factory is unscoped. Each injection gets its own Lazy, and that Lazy
        // creates one fresh GalleryViewState on its first get and reuses it afterwards.
        GalleryFragment_MembersInjector.injectLazyViewState(galleryFragment, DoubleCheck.lazy(GalleryViewState_Factory.create()));
        return galleryFragment;
    }

    private SmartNetBanner injectSmartNetBanner(SmartNetBanner smartNetBanner) {
        SmartNetBanner_MembersInjector.injectLazyPresenter(smartNetBanner, DoubleCheck.lazy(this.smartNetBannerPresenterProvider));
        return smartNetBanner;
    }

    private DaggerGalleryInjection_Component(ActivityModule activityModule, GalleryInjection.GalleryModule galleryModule, ApplicationComponent applicationComponent) {
        initialize(activityModule, galleryModule, applicationComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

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
    public void inject(GalleryFragment galleryFragment) {
        injectGalleryFragment(galleryFragment);
    }

    @Override
    public void inject(GalleryActivity galleryActivity) {
    }

    @Override
    public void inject(SmartNetBanner smartNetBanner) {
        injectSmartNetBanner(smartNetBanner);
    }
}
