/*
 * Drives the filter screen. update reads the view's current Operation and options and asks
 * ProductRepository for recomputed filters on an io thread. On the main thread it stores them back
 * into the view as a new operation built with withFilters. clear resets the view before requesting
 * again. submit folds the view's edited filters into the operation before telling the view to
 * submit. Every access to the view is guarded by isViewAttached.
 */
package com.raldarel.android.senukai.ui.filter;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.data.models.response.filters.Filters;
import com.raldarel.android.senukai.data.models.response.filters.Operation;
import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.ui.categories.ListenerDispatcher;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Presenter of FilterActivity. After each change it asks the product repository for the filters
 * that the edited operation's selection leaves, and shows them; submit hands the operation with
 * the edited filters back.
 */
public class FilterPresenter extends BasePresenter<FilterView> {

    public final Prefs prefs;
    public final ProductRepository productRepository;

    public FilterPresenter(AnalyticsLogger analyticsLogger, Prefs prefs, ProductRepository productRepository) {
        super(analyticsLogger);
        this.prefs = prefs;
        this.productRepository = productRepository;
    }

    public void init() {
        if (isViewAttached()) {
            // The cart badge count is read from Prefs once at init.
            getView().setCartCount(prefs.getCartProductCount());
        }
    }

    public void update() {
        if (!isViewAttached()) {
            return;
        }
        Operation operation = getView().getOperation();
        // The subscription is registered through addSubscription in the base presenter. Results go
        // to showFilters, and errors go to a ListenerDispatcher built on this presenter.
        addSubscription(productRepository
                .getFilters(operation.getCategoryId(), operation.getQuery(), operation.getCategoryQuery(),
                        getView().getFilters().getOptions(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFilters, new ListenerDispatcher(this)));
    }

    private void showFilters(Filters filters) {
        if (isViewAttached()) {
            // The result of withFilters is stored back in the view, so the view's operation
            // carries the latest filters.
            getView().setOperation(getView().getOperation().withFilters(filters));
        }
    }

    public void clear() {
        if (isViewAttached()) {
            // The view is cleared before update, so the request is built from the reset options.
            getView().clear();
            update();
        }
    }

    public void submit() {
        if (isViewAttached()) {
            // The edited filters are merged into the operation first, so the view submits the
            // user's choices rather than the last server response.
            getView().setOperation(getView().getOperation().withFilters(getView().getFilters()));
            getView().submit();
        }
    }

    public void onCartMenuClick() {
        if (isViewAttached()) {
            getView().openCart();
        }
    }

    /**
     * Only logs the throwable; the view is left as it was.
     */
    public static void handleError(FilterPresenter presenter, Throwable throwable) {
        Timber.e(throwable, "Filter update failed");
    }

    /**
     * Entry point for CheckoutCallbackDispatcher: the filters for the edited operation arrived.
     */
    public static void onFiltersReceived(FilterPresenter presenter, Filters filters) {
        // Goes through showFilters, so a detached view is skipped here too.
        presenter.showFilters(filters);
    }
}
