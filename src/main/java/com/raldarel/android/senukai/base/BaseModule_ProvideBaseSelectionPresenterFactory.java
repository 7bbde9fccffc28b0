/*
 * Dagger provider for the BaseSelectionPresenter binding, wired like the form-presenter factory:
 * get() fetches an AnalyticsLogger and a Dispatcher from the stored providers and calls
 * BaseModule.provideBaseSelectionPresenter through the static helper, which rejects a null result.
 * The class implements the raw Provider type, hence the unchecked suppression.
 */
package com.raldarel.android.senukai.base;

import com.raldarel.android.senukai.base.selection.BaseSelectionPresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BaseModule_ProvideBaseSelectionPresenterFactory
    implements Provider {
  public final BaseModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public BaseModule_ProvideBaseSelectionPresenterFactory(
      BaseModule module,
      Provider<AnalyticsLogger> loggerProvider,
      Provider<Dispatcher> dispatcherProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BaseSelectionPresenter get() {
    // Provider lookups happen on every get(), so if the upstream bindings are unscoped, each
    // presenter may receive new logger and dispatcher instances.
    return provideBaseSelectionPresenter(module, loggerProvider.get(), dispatcherProvider.get());
  }

  public static BaseModule_ProvideBaseSelectionPresenterFactory create(
      BaseModule module,
      Provider<AnalyticsLogger> loggerProvider,
      Provider<Dispatcher> dispatcherProvider) {
    return new BaseModule_ProvideBaseSelectionPresenterFactory(
        module, loggerProvider, dispatcherProvider);
  }

  public static BaseSelectionPresenter provideBaseSelectionPresenter(
      BaseModule instance, AnalyticsLogger logger, Dispatcher dispatcher) {
    // The module returns a raw BaseSelectionPresenter, so no type arguments are checked here.
    BaseSelectionPresenter presenter = instance.provideBaseSelectionPresenter(logger, dispatcher);
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
