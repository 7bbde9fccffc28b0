/*
 * Builds an InfoPanelDisplayManager on demand as a javax.inject Provider. It holds the
 * ActivityModule plus one Provider per dependency. get() pulls a Dispatcher, Prefs,
 * AppRemoteConfig and AnalyticsLogger from those providers and passes them to the static method,
 * which calls the module and checks the result for null. The static create method and the
 * constructor are interchangeable.
 */
package com.raldarel.android.senukai.dagger;

import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.infopanel.InfoPanelDisplayManager;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityModule_ProvideInfoPanelDisplayManagerFactory implements Provider<InfoPanelDisplayManager> {
    public final Provider<AppRemoteConfig> configProvider;
    public final Provider<Dispatcher> dispatcherProvider;
    public final Provider<AnalyticsLogger> loggerProvider;
    public final ActivityModule module;
    public final Provider<Prefs> prefsProvider;

    /**
     * Parameter order follows the module method's parameters (dispatcher, prefs, config, logger),
     * not the alphabetical order in which the fields are declared.
     */
    public ActivityModule_ProvideInfoPanelDisplayManagerFactory(ActivityModule module, Provider<Dispatcher> dispatcherProvider, Provider<Prefs> prefsProvider, Provider<AppRemoteConfig> configProvider, Provider<AnalyticsLogger> loggerProvider) {
        this.module = module;
        this.dispatcherProvider = dispatcherProvider;
        this.prefsProvider = prefsProvider;
        this.configProvider = configProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override // inject.Provider
    public InfoPanelDisplayManager get() {
        // Each call asks all four providers again and the module builds a new manager, so nothing
        // from an earlier get() is reused here.
        return provideInfoPanelDisplayManager(this.module, this.dispatcherProvider.get(), this.prefsProvider.get(), this.configProvider.get(), this.loggerProvider.get());
    }

    public static InfoPanelDisplayManager provideInfoPanelDisplayManager(ActivityModule instance, Dispatcher dispatcher, Prefs prefs, AppRemoteConfig appRemoteConfig, AnalyticsLogger analyticsLogger) {
        return Objects.requireNonNull(instance.provideInfoPanelDisplayManager(dispatcher, prefs, appRemoteConfig, analyticsLogger), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideInfoPanelDisplayManagerFactory create(ActivityModule module, Provider<Dispatcher> dispatcherProvider, Provider<Prefs> prefsProvider, Provider<AppRemoteConfig> configProvider, Provider<AnalyticsLogger> loggerProvider) {
        return new ActivityModule_ProvideInfoPanelDisplayManagerFactory(module, dispatcherProvider, prefsProvider, configProvider, loggerProvider);
    }
}
