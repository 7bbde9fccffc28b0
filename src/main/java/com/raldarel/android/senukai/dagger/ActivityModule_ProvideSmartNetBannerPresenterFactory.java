/*
 * Builds a SmartNetBannerPresenter on demand as a javax.inject Provider. It keeps the
 * ActivityModule and one Provider for each of AnalyticsLogger, Dispatcher, Prefs and
 * AppRemoteConfig. get() resolves all four and hands them to the static method, which calls the
 * module method and refuses a null presenter.
 */
package com.raldarel.android.senukai.dagger;

import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBannerPresenter;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityModule_ProvideSmartNetBannerPresenterFactory implements Provider<SmartNetBannerPresenter> {
    public final Provider<AppRemoteConfig> configProvider;
    public final Provider<Dispatcher> dispatcherProvider;
    public final Provider<AnalyticsLogger> loggerProvider;
    public final ActivityModule module;
    public final Provider<Prefs> prefsProvider;

    /**
     * Unlike the info panel factory, the logger comes first here, because the order mirrors
     * provideSmartNetBannerPresenter's parameters. Since all four types differ, a wrong order
     * fails to compile rather than passing a value to the wrong parameter.
     */
    public ActivityModule_ProvideSmartNetBannerPresenterFactory(ActivityModule module, Provider<AnalyticsLogger> loggerProvider, Provider<Dispatcher> dispatcherProvider, Provider<Prefs> prefsProvider, Provider<AppRemoteConfig> configProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.prefsProvider = prefsProvider;
        this.configProvider = configProvider;
    }

    @Override // inject.Provider
    public SmartNetBannerPresenter get() {
        // Dependencies are fetched in logger, dispatcher, prefs, config order on every call, and
        // this class caches nothing, so repeated get() calls make the module construct a new
        // presenter each time.
        return provideSmartNetBannerPresenter(this.module, this.loggerProvider.get(), this.dispatcherProvider.get(), this.prefsProvider.get(), this.configProvider.get());
    }

    public static SmartNetBannerPresenter provideSmartNetBannerPresenter(ActivityModule instance, AnalyticsLogger analyticsLogger, Dispatcher dispatcher, Prefs prefs, AppRemoteConfig appRemoteConfig) {
        return Objects.requireNonNull(instance.provideSmartNetBannerPresenter(analyticsLogger, dispatcher, prefs, appRemoteConfig), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideSmartNetBannerPresenterFactory create(ActivityModule module, Provider<AnalyticsLogger> loggerProvider, Provider<Dispatcher> dispatcherProvider, Provider<Prefs> prefsProvider, Provider<AppRemoteConfig> configProvider) {
        return new ActivityModule_ProvideSmartNetBannerPresenterFactory(module, loggerProvider, dispatcherProvider, prefsProvider, configProvider);
    }
}
