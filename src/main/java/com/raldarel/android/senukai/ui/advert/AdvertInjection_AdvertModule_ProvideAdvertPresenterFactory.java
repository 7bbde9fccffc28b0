/*
 * Assembles AdvertPresenter from AdvertModule and four dependency providers. create only stores
 * the module and the providers. get resolves logger, dispatcher, API and tracker in that order and
 * passes them to the static provideAdvertPresenter, which calls the module method and rejects a
 * null result.
 */
package com.raldarel.android.senukai.ui.advert;

import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class AdvertInjection_AdvertModule_ProvideAdvertPresenterFactory implements Provider {
  public final AdvertInjection.AdvertModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public final Provider<MobileAPI> apiProvider;

  public final Provider<FirebaseTracker> trackerProvider;

  public AdvertInjection_AdvertModule_ProvideAdvertPresenterFactory(AdvertInjection.AdvertModule module, Provider<AnalyticsLogger> loggerProvider, Provider<Dispatcher> dispatcherProvider, Provider<MobileAPI> apiProvider, Provider<FirebaseTracker> trackerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AdvertPresenter get() {
    // Each call resolves all four providers again, and nothing here keeps the presenter between
    // calls.
    return provideAdvertPresenter(module, loggerProvider.get(), dispatcherProvider.get(), apiProvider.get(), trackerProvider.get());
  }

  public static AdvertInjection_AdvertModule_ProvideAdvertPresenterFactory create(AdvertInjection.AdvertModule module, Provider<AnalyticsLogger> loggerProvider, Provider<Dispatcher> dispatcherProvider, Provider<MobileAPI> apiProvider, Provider<FirebaseTracker> trackerProvider) {
    return new AdvertInjection_AdvertModule_ProvideAdvertPresenterFactory(module, loggerProvider, dispatcherProvider, apiProvider, trackerProvider);
  }

  public static AdvertPresenter provideAdvertPresenter(AdvertInjection.AdvertModule instance, AnalyticsLogger analyticsLogger, Dispatcher dispatcher, MobileAPI api, FirebaseTracker tracker) {
    AdvertPresenter presenter = instance.provideAdvertPresenter(analyticsLogger, dispatcher, api, tracker);
    // Throws a NullPointerException with this message if the module method returns null, so
    // callers of get never receive null.
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
