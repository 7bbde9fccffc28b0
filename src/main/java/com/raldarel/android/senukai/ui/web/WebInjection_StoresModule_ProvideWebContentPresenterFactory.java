/*
 * Provider for WebContentPresenter that delegates to StoresModule. Each get() pulls a logger from
 * loggerProvider and passes it to the module method, so every call builds a fresh presenter unless
 * the caller caches it. A null return from the module method throws NullPointerException with the
 * given message.
 */
package com.raldarel.android.senukai.ui.web;

import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.util.Objects;

import javax.inject.Provider;

public final class WebInjection_StoresModule_ProvideWebContentPresenterFactory implements Provider<WebContentPresenter> {
  public final WebInjection.StoresModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public WebInjection_StoresModule_ProvideWebContentPresenterFactory(WebInjection.StoresModule module,
      Provider<AnalyticsLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public WebContentPresenter get() {
    // The logger is fetched at call time, not at construction, so whatever the logger provider
    // returns then is what the presenter receives.
    return provideWebContentPresenter(module, loggerProvider.get());
  }

  public static WebInjection_StoresModule_ProvideWebContentPresenterFactory create(
      WebInjection.StoresModule module, Provider<AnalyticsLogger> loggerProvider) {
    return new WebInjection_StoresModule_ProvideWebContentPresenterFactory(module, loggerProvider);
  }

  public static WebContentPresenter provideWebContentPresenter(WebInjection.StoresModule instance,
      AnalyticsLogger analyticsLogger) {
    return Objects.requireNonNull(instance.provideWebContentPresenter(analyticsLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
