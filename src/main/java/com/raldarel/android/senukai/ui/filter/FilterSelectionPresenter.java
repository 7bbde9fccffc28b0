/*
 * Reads the cart count from Prefs and forwards clear, submit and cart clicks to the view. It keeps
 * no filter state; the edited filter lives in the view's state. Each method does nothing while no
 * view is attached.
 */
package com.raldarel.android.senukai.ui.filter;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

/**
 * Presenter of FilterSelectionActivity: shows the cart count, clears or submits the edited filter
 * and opens the cart.
 */
public class FilterSelectionPresenter extends BasePresenter<FilterSelectionView> {

    public final Prefs prefs;

    public FilterSelectionPresenter(AnalyticsLogger analyticsLogger, Prefs prefs) {
        super(analyticsLogger);
        this.prefs = prefs;
    }

    public void init() {
        if (isViewAttached()) {
            getView().setCartCount(prefs.getCartProductCount());
        }
    }

    public void clear() {
        if (isViewAttached()) {
            // Clearing is left entirely to the view, which edits the filter it holds.
            getView().clear();
        }
    }

    public void submit() {
        if (isViewAttached()) {
            // The view builds the result from its own filter, so nothing is passed along here.
            getView().submit();
        }
    }

    public void onCartMenuClick() {
        if (isViewAttached()) {
            getView().openCart();
        }
    }
}
