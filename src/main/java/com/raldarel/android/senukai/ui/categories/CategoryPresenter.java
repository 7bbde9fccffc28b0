/*
 * Loads one category level for CategoryFragment and turns row taps into navigation actions. load
 * fetches the category from the repository, maps it to a CategoryPresentationModel and reports the
 * parent title as the screen name. trackScreenName logs at most once per load, guarded by a flag
 * that load resets. changeCategory sends a dispatcher action that either opens products or opens a
 * subcategory.
 */
package com.raldarel.android.senukai.ui.categories;

import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.base.presenter.BaseRxLciPresenter;
import com.raldarel.android.senukai.data.models.presentation.CategoryPresentationModel;
import com.raldarel.android.senukai.data.models.response.filters.Operation;
import com.raldarel.android.senukai.data.repository.CategoriesRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.AnalyticsUtils;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class CategoryPresenter extends BaseRxLciPresenter<CategoryView, CategoryPresentationModel> {

  public final CategoriesRepository categoriesRepository;

  /**
   * Reset at the start of load and set after the first log.
   */
  public boolean screenNameTracked = false;

  public CategoryPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher,
                           CategoriesRepository categoriesRepository) {
    super(analyticsLogger, dispatcher);
    this.categoriesRepository = categoriesRepository;
  }

  public void changeCategory(long operationId, String title, boolean allProducts) {
    dispatcher.send(Action.create(
        allProducts ? "action.categories.open.items" : "action.categories.open.ic_category",
        CategoryModel.create(Operation.category(operationId), title)));
  }

  @Override
  public InfoState getEmptyState() {
    return InfoState.from(getContext(), 1);
  }

  public void load(long categoryId, boolean pullToRefresh) {
    screenNameTracked = false;
    subscribe(categoriesRepository.getCategory(categoryId, 1)
        .map(CategoryPresentationModel::from)
        .doOnNext(this::trackParentTitle), pullToRefresh);
  }

  private void trackParentTitle(CategoryPresentationModel data) {
    // When there is no parent, or the parent has no title, nothing is tracked for this load.
    if (data.getParent() != null && data.getParent().getTitle() != null) {
      trackScreenName(data.getParent().getTitle());
    }
  }

  /**
   * Tracks the screen name only once per load.
   */
  @Override
  public void trackScreenName(String screenName) {
    if (!screenNameTracked) {
      super.trackScreenName(AnalyticsUtils.concatValue("Categories", screenName));
      screenNameTracked = true;
    }
  }
}
