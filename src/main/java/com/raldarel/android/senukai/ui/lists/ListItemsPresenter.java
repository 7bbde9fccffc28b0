/*
 * Loads one wish list's items and handles item actions for ListItemsView. load calls
 * repository.get(listId, 1), maps the result with CartFunctions.TO_LIST_ITEMS_MODEL and gives the
 * stream to the base class subscribe, tracking the screen name along the way. Remove,
 * move-item-to-cart and move-all-to-cart each run their repository call on the io scheduler and
 * deliver on the main thread. On success they reload the list and send an "action.update"
 * dispatcher action; failures are only logged. Calls to the view are guarded by isViewAttached.
 */
package com.raldarel.android.senukai.ui.lists;

import timber.log.Timber;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.base.presenter.BaseRxLciPresenter;
import com.raldarel.android.senukai.data.models.presentation.ListItemsPresentationModel;
import com.raldarel.android.senukai.data.models.response.wishlists.WishListItem;
import com.raldarel.android.senukai.data.repository.ListRepository;
import com.raldarel.android.senukai.ui.cart.CartFunctions;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.AnalyticsUtils;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import retrofit2.Response;

public class ListItemsPresenter extends BaseRxLciPresenter<ListItemsView, ListItemsPresentationModel> {

    /**
     * Reset at the start of each load and set after the first trackScreenName call. A load
     * therefore reports the screen at most once, even if its stream emits several times.
     */
    public boolean screenNameTracked = false;
    public final ListRepository repository;

    public ListItemsPresenter(AnalyticsLogger analyticsLogger,
            Dispatcher dispatcher, ListRepository repository) {
        super(analyticsLogger, dispatcher);
        this.repository = repository;
    }

    @Override
    public InfoState getEmptyState() {
        return InfoState.from(getContext(), 6);
    }

    private void onLoadTrackScreen(ListItemsPresentationModel listItemsPresentationModel) {
        trackScreenName(listItemsPresentationModel.getTitle());
    }

    public void load(long listId, boolean pullToRefresh) {
        // Cleared before subscribing so that a refresh tracks the screen again with the newly
        // loaded title.
        screenNameTracked = false;
        subscribe(repository
                .get(listId, 1)
                .map(CartFunctions.TO_LIST_ITEMS_MODEL)
                .doOnNext(this::onLoadTrackScreen), pullToRefresh);
    }

    public void onClick(WishListItem wishListItem) {
        if (isViewAttached()) {
            getView().openProduct(wishListItem.getProduct());
        }
    }

    @Override
    public void onDispatchAction(Action action) {
        super.onDispatchAction(action);
        String type = action.getType();
        // Only two action types are handled here. Any other type is left to
        // super.onDispatchAction, which has already run above.
        switch (type) {
            case "action.empty.open.search":
                if (isViewAttached()) {
                    getView().openSearch();
                }
                break;
            case "action.list.share":
                if (isViewAttached()) {
                    getView().openShare();
                }
                break;
        }
    }

    public void remove(long listId, WishListItem wishListItem) {
        // The subscription is registered through addSubscription. An error is logged with Timber
        // and the list is not reloaded.
        addSubscription(
                repository.deleteItem(listId, wishListItem.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> onItemDeleted(listId, response),
                                ListItemsPresenter::logRemoveError));
    }

    private void reload(long listId) {
        // Forces a pull-to-refresh load, then broadcasts "action.update" so other dispatcher
        // listeners can react to the changed list.
        load(listId, true);
        dispatcher.send(Action.create("action.update"));
    }

    @Override
    public void trackScreenName(String screenName) {
        if (!screenNameTracked) {
            // The title is joined to "Wishlist" with AnalyticsUtils.concatValue. The flag stops
            // later emissions of the same load from reporting again.
            super.trackScreenName(AnalyticsUtils.concatValue("Wishlist", screenName));
            screenNameTracked = true;
        }
    }

    public void moveToCart(long listId, WishListItem wishListItem) {
        addSubscription(
                repository.moveItemToCart(listId, wishListItem.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> onMoveToCartSuccess(listId, response),
                                ListItemsPresenter::logMoveToCartError));
    }

    public void moveToCart(long listId) {
        addSubscription(
                repository.moveToCart(listId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> onMoveAllToCartSuccess(listId, response),
                                ListItemsPresenter::logMoveAllToCartError));
    }

    /**
     * The response is not inspected, so any emission from deleteItem triggers a reload.
     */
    void onItemDeleted(long listId, Response<?> response) {
        reload(listId);
    }

    static void logRemoveError(Throwable throwable) {
        Timber.d(throwable, throwable.getMessage());
    }

    void onMoveToCartSuccess(long listId, Response<?> response) {
        // The message is shown only when a view is attached, but the reload runs either way.
        if (isViewAttached()) {
            getView().showInfo(getString(2131886550));
        }
        reload(listId);
    }

    private static void logMoveToCartError(Throwable throwable) {
        Timber.d(throwable, throwable.getMessage());
    }

    void onMoveAllToCartSuccess(long listId, Response<?> response) {
        if (isViewAttached()) {
            getView().showInfo(getString(2131886562));
        }
        reload(listId);
    }

    static void logMoveAllToCartError(Throwable throwable) {
        Timber.d(throwable, throwable.getMessage());
    }

    /**
     * Entry point for CheckoutCallbackDispatcher.
     */
    public static void onLoadTrackScreen(ListItemsPresenter presenter, ListItemsPresentationModel model) {
        // Static bridge that lets code outside this class reach the private onLoadTrackScreen for
        // a given presenter.
        presenter.onLoadTrackScreen(model);
    }
}
