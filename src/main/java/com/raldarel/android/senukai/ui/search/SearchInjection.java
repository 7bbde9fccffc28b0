/*
 * Declares the Dagger component for the search screen and the module that builds its two
 * presenters. The component draws on what ApplicationComponent exposes and on ActivityModule, and
 * SearchModule uses those bindings to construct SearchInputPresenter and
 * SearchSuggestionPresenter. Both are @PerActivity, so one component builds each at most once and
 * hands that object to every injection it performs, whether into SearchActivity or
 * SearchSuggestionFragment.
 */
package com.raldarel.android.senukai.ui.search;

import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.data.repository.SearchRepository;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import dagger.Provides;

public class SearchInjection {

    @PerActivity
    @dagger.Component(
            dependencies = ApplicationComponent.class,
            modules = {ActivityModule.class, SearchModule.class}
    )
    public interface Component extends BaseActivityComponent {
        // SearchActivity.getComponent builds and caches one instance of this component per
        // activity.
        void inject(SearchActivity activity);

        void inject(SearchSuggestionFragment fragment);
    }

    @dagger.Module
    public static class SearchModule {

        /**
         * Scoped, so repeated requests within one component get the same presenter.
         */
        @PerActivity
        @Provides
        public SearchInputPresenter provideSearchInputPresenter(AnalyticsLogger analyticsLogger,
                                                                Dispatcher dispatcher,
                                                                SearchRepository searchRepository,
                                                                Prefs prefs) {
            return new SearchInputPresenter(analyticsLogger, dispatcher, searchRepository, prefs);
        }

        /**
         * Built from the same logger, dispatcher and repository as the input presenter, but with
         * FirebaseTracker in place of Prefs.
         */
        @PerActivity
        @Provides
        public SearchSuggestionPresenter provideSearchSuggestionPresenter(AnalyticsLogger analyticsLogger,
                                                                          Dispatcher dispatcher,
                                                                          SearchRepository searchRepository,
                                                                          FirebaseTracker firebaseTracker) {
            return new SearchSuggestionPresenter(analyticsLogger, dispatcher, searchRepository, firebaseTracker);
        }

    }

}
