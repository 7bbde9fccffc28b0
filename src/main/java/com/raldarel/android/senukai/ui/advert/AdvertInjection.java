/*
 * Dagger wiring for the advert and promotion screens. Component takes ApplicationComponent as a
 * dependency, combines ActivityModule with AdvertModule, and injects two advert category screens
 * and two promotion screens. AdvertModule builds each presenter from services the graph supplies,
 * and hands the analytics logger to all four. Presenters marked @PerActivity are shared by
 * everything injected from one component instance, so an activity and its fragments see the same
 * object.
 */
package com.raldarel.android.senukai.ui.advert;

import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.data.repository.PromotionRepository;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.ui.promotion.PromotionActivity;
import com.raldarel.android.senukai.ui.promotion.PromotionFragment;
import com.raldarel.android.senukai.ui.promotion.PromotionPresenter;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import dagger.Provides;

public class AdvertInjection {

  public interface AdvertFragmentComponent {
    void inject(AdvertFragment advertFragment);
  }

  @PerActivity
  @dagger.Component(dependencies = ApplicationComponent.class,
      modules = {ActivityModule.class, AdvertModule.class }
  )
  public interface Component extends BaseActivityComponent {

    void inject(AdvertCategoryFragment advertCategoryFragment);

    void inject(AdvertCategoryActivity advertCategoryActivity);

    void inject(PromotionActivity promotionActivity);

    void inject(PromotionFragment promotionFragment);
  }

  @dagger.Module
  public static class AdvertModule {

    /**
     * This presenter also takes the MobileAPI it fetches adverts with and the Firebase tracker it
     * reports clicks to.
     */
    @PerActivity
    @Provides
    public AdvertPresenter provideAdvertPresenter(
        AnalyticsLogger analyticsLogger,
        Dispatcher dispatcher,
        MobileAPI api,
        FirebaseTracker tracker) {
      return new AdvertPresenter(analyticsLogger, dispatcher, api, tracker);
    }

    /**
     * This method has no scope annotation, so Dagger calls it for every injection request and each
     * category fragment gets its own presenter.
     */
    @Provides
    public AdvertCategoryFragmentPresenter provideAdvertAdvertCategoryFragmentPresenter(
        AnalyticsLogger analyticsLogger) {
      return new AdvertCategoryFragmentPresenter(analyticsLogger);
    }

    @PerActivity
    @Provides
    public AdvertCategoryActivityPresenter provideAdvertCategoryActivityPresenter(
        AnalyticsLogger analyticsLogger,
        Prefs prefs) {
      return new AdvertCategoryActivityPresenter(analyticsLogger, prefs);
    }

    @PerActivity
    @Provides
    public PromotionPresenter providePromotionPresenter(
        AnalyticsLogger analyticsLogger,
        Dispatcher dispatcher,
        PromotionRepository promotionRepository,
        ProductRepository productRepository) {
      return new PromotionPresenter(analyticsLogger, dispatcher, promotionRepository,
          productRepository);
    }
  }
}
