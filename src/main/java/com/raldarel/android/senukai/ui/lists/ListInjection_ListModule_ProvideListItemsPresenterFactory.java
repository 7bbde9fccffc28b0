/*
 * Supplies ListItemsPresenter instances by calling ListModule.provideListItemsPresenter. get()
 * pulls the logger, Dispatcher and ListRepository from their providers and passes them with the
 * module to the static provide method. That method rejects null.
 */
package com.raldarel.android.senukai.ui.lists;

import com.raldarel.android.senukai.data.repository.ListRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListInjection_ListModule_ProvideListItemsPresenterFactory implements Factory<ListItemsPresenter> {
  // Module that builds the presenter; the factory holds only it and the three providers.
  public final ListInjection.ListModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public final Provider<ListRepository> listRepositoryProvider;

  public ListInjection_ListModule_ProvideListItemsPresenterFactory(ListInjection.ListModule module,
      Provider<AnalyticsLogger> loggerProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<ListRepository> listRepositoryProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.listRepositoryProvider = listRepositoryProvider;
  }

  @Override
  public ListItemsPresenter get() {
    // All three providers are queried on every call, so whether dependencies are shared depends on
    // their scoping.
    return provideListItemsPresenter(module, loggerProvider.get(), dispatcherProvider.get(), listRepositoryProvider.get());
  }

  public static ListInjection_ListModule_ProvideListItemsPresenterFactory create(ListInjection.ListModule module,
      Provider<AnalyticsLogger> loggerProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<ListRepository> listRepositoryProvider) {
    // Static construction path, equivalent to the constructor.
    return new ListInjection_ListModule_ProvideListItemsPresenterFactory(module, loggerProvider, dispatcherProvider, listRepositoryProvider);
  }

  public static ListItemsPresenter provideListItemsPresenter(ListInjection.ListModule instance, AnalyticsLogger logger,
      Dispatcher dispatcher, ListRepository listRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideListItemsPresenter(logger, dispatcher, listRepository));
  }
}
