/*
 * Loads one wish list, keeps the last loaded copy and sends edits of it back through the
 * repository, pushing results to the view on the main thread. load() must succeed before rename()
 * or setNotifiable() do anything, because both build the change from the kept copy. Each request
 * runs on the io scheduler and is registered with addSubscription. Every callback checks that the
 * view is still attached before touching it.
 */
package com.raldarel.android.senukai.ui.lists;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;
import com.raldarel.android.senukai.data.repository.ListRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import retrofit2.Response;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Presenter of ListItemsActivity: renames the list, turns its notifications on or off and removes
 * it through the list repository. A change marks the screen's result so the lists screen reloads.
 */
public class ListItemsContainerPresenter extends BaseDispatchPresenter<ListItemsContainerView> {

    public final ListRepository repository;
    /**
     * Null until the first load succeeds; rename, setNotifiable and remove do nothing while it is
     * null.
     */
    public WishList wishList;

    public ListItemsContainerPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher,
            ListRepository repository) {
        super(analyticsLogger, dispatcher);
        this.repository = repository;
    }

    public void load(long listId) {
        addSubscription(repository.get(listId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListItemsContainerAction(this, 0), new ListItemsContainerErrorAction(this, 0)));
    }

    public void rename(String name) {
        if (wishList != null) {
            // Changes only the name; the builder carries every other field over from the loaded
            // copy.
            update(wishList.toBuilder().name(name).build());
        }
    }

    public void setNotifiable(boolean notifiable) {
        if (wishList != null) {
            update(wishList.toBuilder().notifiable(notifiable).build());
        }
    }

    private void update(WishList changed) {
        // The success action is built the same way as in load().
        addSubscription(repository.update(changed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListItemsContainerAction(this, 0), new ListItemsContainerErrorAction(this, 1)));
        // The view is marked changed at once, before the request finishes and whatever its
        // outcome. If no view is attached at this moment, the mark is not made.
        if (isViewAttached()) {
            getView().setChanged();
        }
    }

    public void remove() {
        if (wishList != null) {
            addSubscription(repository.delete(wishList.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ListItemsContainerAction(this, 1), new ListItemsContainerErrorAction(this, 1)));
        }
    }

    public static void onWishListLoaded(ListItemsContainerPresenter presenter, WishList wishList) {
        // Stored even when no view is attached, so later edits still have a base.
        presenter.wishList = wishList;
        if (presenter.isViewAttached()) {
            presenter.getView().setTitle(wishList.getName());
            presenter.getView().setNotifiable(wishList.isNotifiable());
        }
    }

    public static void onResponseReceived(ListItemsContainerPresenter presenter, Response response) {
        if (presenter.isViewAttached()) {
            // setChanged comes before close, so the change is recorded before the screen goes
            // away.
            if (response.isSuccessful()) {
                presenter.getView().setChanged();
                presenter.getView().close();
            } else {
                // An unsuccessful HTTP status is shown with the same message string as the error
                // callbacks below.
                presenter.getView().showError(presenter.getString(2131886282));
            }
        }
    }

    public static void onWishListLoadError(ListItemsContainerPresenter presenter, Throwable throwable) {
        // The throwable is only logged at debug level; the user sees the general message.
        Timber.d(throwable, throwable.getMessage());
        if (presenter.isViewAttached()) {
            presenter.getView().showError(presenter.getString(2131886282));
        }
    }

    public static void onResponseError(ListItemsContainerPresenter presenter, Throwable throwable) {
        Timber.d(throwable, throwable.getMessage());
        if (presenter.isViewAttached()) {
            presenter.getView().showError(presenter.getString(2131886282));
        }
    }
}
