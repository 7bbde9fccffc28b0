/*
 * Dagger provider for the BaseFormPresenter binding: get() pulls an AnalyticsLogger and a
 * Dispatcher from its two providers and passes them to BaseModule.provideBaseFormPresenter through
 * the static helper, which turns a null result into a NullPointerException. create() and the
 * constructor only store the module and the providers.
 */
package com.raldarel.android.senukai.base;

import com.raldarel.android.senukai.base.form.BaseFormPresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BaseModule_ProvideBaseFormPresenterFactory
    implements Provider {
  public final BaseModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public BaseModule_ProvideBaseFormPresenterFactory(
      BaseModule module,
      Provider<AnalyticsLogger> loggerProvider,
      Provider<Dispatcher> dispatcherProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BaseFormPresenter get() {
    // Dependencies are resolved when get() is called, not when the factory is built, so each call
    // sees whatever the providers return at that moment.
    return provideBaseFormPresenter(module, loggerProvider.get(), dispatcherProvider.get());
  }

  public static BaseModule_ProvideBaseFormPresenterFactory create(
      BaseModule module,
      Provider<AnalyticsLogger> loggerProvider,
      Provider<Dispatcher> dispatcherProvider) {
    return new BaseModule_ProvideBaseFormPresenterFactory(
        module, loggerProvider, dispatcherProvider);
  }

  public static BaseFormPresenter provideBaseFormPresenter(
      BaseModule instance, AnalyticsLogger logger, Dispatcher dispatcher) {
    BaseFormPresenter presenter = instance.provideBaseFormPresenter(logger, dispatcher);
    // Fails fast with a NullPointerException if the module method returns null, because the
    // binding is not marked Nullable.
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
