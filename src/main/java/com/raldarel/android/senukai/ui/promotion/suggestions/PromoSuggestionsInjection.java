/*
 * Wires the promotion suggestions screen into dependency injection. An activity-scoped component
 * takes bindings from ApplicationComponent, ActivityModule and the nested module, and the module
 * builds the presenter from the logger and promotion repository that the component supplies.
 */
package com.raldarel.android.senukai.ui.promotion.suggestions;

import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.data.repository.PromotionRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import dagger.Provides;

public class PromoSuggestionsInjection {
    @dagger.Component(dependencies = ApplicationComponent.class,
            modules = {ActivityModule.class, PromoSuggestionsModule.class})
    @PerActivity
    public interface Component extends BaseActivityComponent {
        // Fills the activity's injected members, so it must run before the activity touches its
        // presenter.
        void inject(PromoSuggestionsActivity activity);
    }

    @dagger.Module
    public static class PromoSuggestionsModule {
        /**
         * PerActivity scope makes one component instance hand out a single presenter, so its lists
         * and live data last as long as that component.
         */
        @PerActivity
        @Provides
        public PromoSuggestionsPresenter provideSuggestionsPresenter(
                AnalyticsLogger analyticsLogger,
                PromotionRepository repository) {
            return new PromoSuggestionsPresenter(analyticsLogger, repository);
        }

    }
}
