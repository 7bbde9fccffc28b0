/*
 * Fills the three @Inject fields of SearchActivity by direct assignment, which is why those fields
 * are public. The presenter and view state providers are wrapped with DoubleCheck.lazy, so nothing
 * is built during injection and each Lazy builds its object on first get() and returns that same
 * object afterwards. The analytics logger, by contrast, is fetched from its provider at once.
 * create and the constructor are interchangeable.
 */
package com.raldarel.android.senukai.ui.search;

import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link SearchActivity}.
 */
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {

    /**
     * Providers are read only in injectMembers, so one injector can fill several activities.
     */
    public final Provider<SearchInputPresenter> presenterProvider;
    public final Provider<SearchInputViewState> viewStateProvider;
    public final Provider<AnalyticsLogger> loggerProvider;

    public SearchActivity_MembersInjector(Provider<SearchInputPresenter> presenterProvider,
                                          Provider<SearchInputViewState> viewStateProvider,
                                          Provider<AnalyticsLogger> loggerProvider) {

        this.presenterProvider = presenterProvider;
        this.viewStateProvider = viewStateProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public void injectMembers(SearchActivity instance) {
        // A new Lazy is made on each call, so two injected activities never share a Lazy, though a
        // scoped provider may still hand them the same object.
        injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
        injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
        // Fetched eagerly, unlike the two fields above.
        injectAnalyticsLogger(instance, loggerProvider.get());
    }

    public static MembersInjector<SearchActivity> create(Provider<SearchInputPresenter> presenterProvider,
                                                         Provider<SearchInputViewState> viewStateProvider,
                                                         Provider<AnalyticsLogger> loggerProvider) {

        return new SearchActivity_MembersInjector(presenterProvider, viewStateProvider, loggerProvider);
    }


    public static void injectLazyPresenter(SearchActivity instance,
                                           Lazy<SearchInputPresenter> presenterLazy) {

        instance.presenterLazy = presenterLazy;
    }

    public static void injectLazyViewState(SearchActivity instance,
                                           Lazy<SearchInputViewState> viewStateLazy) {

        instance.viewStateLazy = viewStateLazy;
    }

    public static void injectAnalyticsLogger(SearchActivity instance,
                                             AnalyticsLogger analyticsLogger) {
        instance.analyticsLogger = analyticsLogger;
    }
}
