/*
 * Loads the user's wish lists for ListsListFragment and creates new ones, using the base class's
 * subscribe and addSubscription to run Rx requests. Loading maps the repository's result into a
 * ListsPresentationModel with ListsRxFunctions.listsMapper before handing it to the base class
 * with the force flag. Creation runs on the io scheduler and delivers on the main thread.
 * handleListCreated, reached through onListCreated, reloads with force, and creation errors go
 * through listCreateErrorHandler to a debug log.
 */
package com.raldarel.android.senukai.ui.lists;

import timber.log.Timber;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.base.presenter.BaseRxLciPresenter;
import com.raldarel.android.senukai.data.models.presentation.ListsPresentationModel;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;
import com.raldarel.android.senukai.data.repository.ListRepository;
import com.raldarel.android.senukai.ui.categories.ListenerDispatcher;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class ListsListPresenter extends BaseRxLciPresenter<ListsListView, ListsPresentationModel> {

    public final ListRepository listRepository;

    public ListsListPresenter(
            AnalyticsLogger analyticsLogger,
            Dispatcher dispatcher,
            ListRepository listRepository) {
        super(analyticsLogger, dispatcher);
        this.listRepository = listRepository;
    }

    @Nullable
    @Override
    public String getScreenName() {
        return "Wishlists";
    }

    @Override
    public void onDispatchAction(Action action) {
        // The base handling runs first; here only the empty state's create list action opens the
        // dialog, and only while a view is attached.
        super.onDispatchAction(action);
        switch (action.getType()) {
            case "action.empty.create.list":
                if (isViewAttached()) {
                    getView().openCreateDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public InfoState getEmptyState() {
        return InfoState.from(getContext(), 5);
    }

    public void load(boolean forceLoad) {
        subscribe(listRepository.getAll(1)
                        .map(ListsRxFunctions.listsMapper), forceLoad
        );
    }

    public void open(WishList wishList, int position) {
        // Calls with no attached view are dropped, so a tap arriving after detach does nothing.
        if (isViewAttached()) {
            getView().openList(wishList.getId(), wishList.getName(), wishList.isNotifiable());
        }
    }

    public void create() {
        if (isViewAttached()) {
            getView().openCreateDialog();
        }
    }

    public void create(String text) {
        addSubscription(listRepository
                .create(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerDispatcher(this),
                        ListsRxFunctions.listCreateErrorHandler));
    }

    private void handleListCreated(WishList wishList) {
        // The created WishList is not used; a forced full reload fetches the lists again.
        load(true);
    }

    private static void handleCreateError(Throwable throwable) {
        Timber.d(throwable, throwable.getMessage());
    }

    public static void onListCreated(ListsListPresenter presenter, WishList wishList) {
        presenter.handleListCreated(wishList);
    }

    public static void logCreateError(Throwable throwable) {
        handleCreateError(throwable);
    }
}
