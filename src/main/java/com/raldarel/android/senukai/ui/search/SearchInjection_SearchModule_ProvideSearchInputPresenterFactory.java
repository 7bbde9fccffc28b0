/*
 * Supplies SearchInputPresenter to Dagger by reading each dependency provider and passing the
 * values to SearchModule.provideSearchInputPresenter. It keeps no instance of its own: every get()
 * asks the four providers again and calls the module method again, so any reuse of one presenter
 * has to come from whoever wraps this provider. A null from the module method is turned into a
 * NullPointerException rather than returned.
 */
package com.raldarel.android.senukai.ui.search;

import com.raldarel.android.senukai.data.repository.SearchRepository;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provides {@link SearchInputPresenter} from {@link SearchInjection.SearchModule}.
 */
public final class SearchInjection_SearchModule_ProvideSearchInputPresenterFactory
        implements Provider<SearchInputPresenter> {

    /**
     * Module instance whose method actually builds the presenter.
     */
    public final SearchInjection.SearchModule module;
    public final Provider<AnalyticsLogger> loggerProvider;
    public final Provider<Dispatcher> dispatcherProvider;
    public final Provider<SearchRepository> repositoryProvider;
    public final Provider<Prefs> prefsProvider;

    public SearchInjection_SearchModule_ProvideSearchInputPresenterFactory(SearchInjection.SearchModule module,
                                                                           Provider<AnalyticsLogger> loggerProvider,
                                                                           Provider<Dispatcher> dispatcherProvider,
                                                                           Provider<SearchRepository> repositoryProvider,
                                                                           Provider<Prefs> prefsProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public SearchInputPresenter get() {
        // Dependencies are fetched in parameter order, logger, dispatcher, repository and prefs,
        // on every call.
        return provideSearchInputPresenter(module, loggerProvider.get(),
                dispatcherProvider.get(),
                repositoryProvider.get(),
                prefsProvider.get());
    }

    /**
     * Equivalent to the constructor.
     */
    public static SearchInjection_SearchModule_ProvideSearchInputPresenterFactory create(SearchInjection.SearchModule module,
                                                                                         Provider<AnalyticsLogger> loggerProvider,
                                                                                         Provider<Dispatcher> dispatcherProvider,
                                                                                         Provider<SearchRepository> repositoryProvider,
                                                                                         Provider<Prefs> prefsProvider) {
        return new SearchInjection_SearchModule_ProvideSearchInputPresenterFactory(module,
                loggerProvider,
                dispatcherProvider,
                repositoryProvider,
                prefsProvider
        );
    }

    /**
     * The last four parameters are plain values, not providers, so a caller that already holds
     * them can build a presenter without a factory instance.
     */
    public static SearchInputPresenter provideSearchInputPresenter(SearchInjection.SearchModule instance,
                                                                   AnalyticsLogger loggerProvider,
                                                                   Dispatcher dispatcherProvider,
                                                                   SearchRepository repositoryProvider,
                                                                   Prefs prefsProvider) {
        // Throws NullPointerException with this message when the module method returns null.
        return Objects.requireNonNull(instance.provideSearchInputPresenter(loggerProvider,
                dispatcherProvider,
                repositoryProvider,
                prefsProvider
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
