package com.raldarel.android.senukai.ui.categories;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.data.repository.CategoriesRepository;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of CategoriesActivity. Keeps the way through the category tree on the view's stack:
 * a category chosen in a CategoryFragment ("action.categories.open.*") is pushed and shown, back
 * returns to the one below it and closes the screen when none is left.
 */
public class CategoriesPresenter extends BaseDispatchPresenter<CategoriesView> {

  public final Prefs prefs;
  public final CategoriesRepository categoriesRepository;

  public CategoriesPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher, Prefs prefs,
                             CategoriesRepository categoriesRepository) {
    super(analyticsLogger, dispatcher);
    this.prefs = prefs;
    this.categoriesRepository = categoriesRepository;
  }

  /** On each resume: the toolbar's cart icon stands by then, and the cart may have changed. */
  @Override
  public void onViewLoaded() {
    if (isViewAttached()) {
      getView().setCartItemCount(prefs.getCartProductCount());
    }
  }

  /**
   * The screen's first category: pushed and shown, as products when allProducts is set or when
   * the shop tells that it is a leaf (an advert's link opens any category for its sub-categories).
   */
  public void init(CategoryModel categoryModel, boolean allProducts) {
    Long categoryId = categoryModel.getOperation().getCategoryId();
    if (allProducts || categoryId == null) {
      open(categoryModel, allProducts);
      return;
    }
    addSubscription(categoriesRepository.getCategory(categoryId, 2)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(info -> open(categoryModel, info.getCurrent() != null && info.getCurrent().isLeaf()),
            error -> open(categoryModel, false)));
  }

  @Override
  public void onDispatchAction(Action action) {
    super.onDispatchAction(action);
    switch (action.getType()) {
      case "action.categories.open.items":
        open(action.getData(), true);
        break;
      case "action.categories.open.ic_category":
        open(action.getData(), false);
        break;
      default:
        break;
    }
  }

  private void open(CategoryModel categoryModel, boolean allProducts) {
    if (isViewAttached()) {
      getView().pushCategory(categoryModel);
      getView().load(categoryModel, allProducts);
    }
  }

  public void onBackPressed() {
    if (isViewAttached()) {
      CategoryModel previous = getView().popCategory();
      if (previous == null) {
        getView().close();
      } else {
        getView().load(previous, false);
      }
    }
  }

  public void onCartClick() {
    if (isViewAttached()) {
      getView().openCart();
    }
  }

  public void onSearchClick() {
    if (isViewAttached()) {
      getView().openSearch();
    }
  }
}
