/*
 * Supplies a SearchSuggestionPresenter as a javax.inject Provider. The instance keeps the search
 * module and one provider for each of the logger, dispatcher, repository and tracker. Each get
 * call pulls one value from every provider and hands them to the module's own factory method. The
 * static helper does the actual construction, so it can also be called directly with ready-made
 * dependencies.
 */
package com.raldarel.android.senukai.ui.search;

import javax.inject.Provider;

import com.raldarel.android.senukai.data.repository.SearchRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

public final class SearchInjection_SearchModule_ProvideSearchSuggestionPresenterFactory implements Provider<SearchSuggestionPresenter> {
  public final SearchInjection.SearchModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public final Provider<SearchRepository> repositoryProvider;

  public final Provider<FirebaseTracker> trackerProvider;

  public SearchInjection_SearchModule_ProvideSearchSuggestionPresenterFactory(SearchInjection.SearchModule module,
      Provider<AnalyticsLogger> loggerProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<SearchRepository> repositoryProvider, Provider<FirebaseTracker> trackerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SearchSuggestionPresenter get() {
    // Every call asks each provider again and builds a new presenter through the module, so the
    // factory does not cache a presenter.
    return provideSearchSuggestionPresenter(module, loggerProvider.get(), dispatcherProvider.get(), repositoryProvider.get(), trackerProvider.get());
  }

  public static SearchInjection_SearchModule_ProvideSearchSuggestionPresenterFactory create(SearchInjection.SearchModule module,
      Provider<AnalyticsLogger> loggerProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<SearchRepository> repositoryProvider, Provider<FirebaseTracker> trackerProvider) {
    // Only wires the module and providers together; no provider is asked for a value until get
    // runs.
    return new SearchInjection_SearchModule_ProvideSearchSuggestionPresenterFactory(module, loggerProvider, dispatcherProvider, repositoryProvider, trackerProvider);
  }

  public static SearchSuggestionPresenter provideSearchSuggestionPresenter(SearchInjection.SearchModule instance,
      AnalyticsLogger logger, Dispatcher dispatcher, SearchRepository repository,
      FirebaseTracker tracker) {
    // The presenter comes entirely from the module's method; this class only supplies the
    // arguments.
    SearchSuggestionPresenter presenter = instance.provideSearchSuggestionPresenter(logger, dispatcher, repository, tracker);
    // A null from the module fails at once with a NullPointerException carrying this message,
    // rather than being passed on to whoever injected the presenter.
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
