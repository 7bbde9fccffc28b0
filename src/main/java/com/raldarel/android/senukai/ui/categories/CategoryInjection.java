/*
 * Dagger wiring for the categories screen. Component is scoped per activity, depends on
 * ApplicationComponent and combines the category, product and filter modules. One graph can
 * therefore inject CategoriesActivity, CategoryFragment and the products fragment. CategoryModule
 * builds both presenters from services taken from that graph.
 */
package com.raldarel.android.senukai.ui.categories;

import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.data.repository.CategoriesRepository;
import com.raldarel.android.senukai.ui.filter.FilterInjection;
import com.raldarel.android.senukai.ui.products.ProductInjection;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import dagger.Provides;

public class CategoryInjection {

  @PerActivity
  @dagger.Component(dependencies = ApplicationComponent.class, modules = {
      ActivityModule.class,
      CategoryModule.class,
      ProductInjection.ProductModule.class,
      FilterInjection.FilterModule.class
  })
  public interface Component extends BaseActivityComponent, CategoryFragmentComponent,
      ProductInjection.ProductsFragmentComponent {

    void inject(CategoriesActivity activity);
  }

  @dagger.Module
  public static class CategoryModule {

    /**
     * Scoped per activity, so everything injected from the same component shares one
     * CategoriesPresenter.
     */
    @PerActivity
    @Provides
    public CategoriesPresenter provideCategoriesPresenter(AnalyticsLogger analyticsLogger,
                                                          Dispatcher dispatcher,
                                                          Prefs prefs,
                                                          CategoriesRepository categoriesRepository) {
      return new CategoriesPresenter(analyticsLogger, dispatcher, prefs, categoriesRepository);
    }

    /**
     * Unscoped, so each request builds a new CategoryPresenter and each CategoryFragment gets its
     * own. With Lazy injection this happens on the first get.
     */
    @Provides
    public CategoryPresenter provideCategoryPresenter(AnalyticsLogger analyticsLogger,
                                                      Dispatcher dispatcher,
                                                      CategoriesRepository categoriesRepository) {
      return new CategoryPresenter(analyticsLogger, dispatcher, categoriesRepository);
    }
  }

  /**
   * Separate from Component so that any component implementing it can serve
   * CategoryFragment.injectComponent, which casts to this type.
   */
  public interface CategoryFragmentComponent {

    void inject(CategoryFragment categoryFragments);
  }
}
