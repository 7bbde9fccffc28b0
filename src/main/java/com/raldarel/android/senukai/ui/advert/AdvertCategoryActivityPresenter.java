/*
 * Drives the category screen by turning clicks into navigation calls on the view and setting the
 * toolbar title from the category at the current page. Every call first checks that the view is
 * attached, so calls made after detachment do nothing. The cart count is read from preferences
 * when the view loads.
 */
package com.raldarel.android.senukai.ui.advert;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.data.models.response.advert.AdvertCategory;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.util.List;

public class AdvertCategoryActivityPresenter
    extends BasePresenter<AdvertCategoryActivityView> {

  public final Prefs prefs;

  public AdvertCategoryActivityPresenter(AnalyticsLogger analyticsLogger,
                                         Prefs prefs) {
    super(analyticsLogger);
    this.prefs = prefs;
  }

  @Override
  public void onViewLoaded() {
    if (isViewAttached()) {
      getView().setCartItemCount(prefs.getCartProductCount());
    }
  }

  public void onSearchClick() {
    if (isViewAttached()) {
      getView().openSearch();
    }
  }

  public void setTitle(CharSequence title) {
    if (isViewAttached()) {
      getView().setTitle(title);
    }
  }

  public void onCartClick() {
    if (isViewAttached()) {
      getView().openCart();
    }
  }

  public void onPageChange(int page) {
    if (isViewAttached()) {
      List<AdvertCategory> categories = getView().getCategories();
      if (categories != null) {
        // Guards the index and nulls. With three categories, page 2 shows the third name and page
        // 3 changes nothing. A null list or a null entry also changes nothing.
        if (categories.size() > page) {
          AdvertCategory category = categories.get(page);
          if (category != null) {
            getView().setTitle(category.getName());
          }
        }
      }
    }
  }
}
