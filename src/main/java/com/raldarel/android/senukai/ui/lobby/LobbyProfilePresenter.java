/*
 * Handles the profile tab's actions. Navigation clicks go straight back to the attached view.
 * Logout revokes access through UserRepository off the main thread, showing the blocking loader
 * while it runs. A successful revoke broadcasts a logged-out action through the Dispatcher, and
 * errors go to a shared logger. Every view call checks isViewAttached first, because a result can
 * arrive after the fragment is gone.
 */
package com.raldarel.android.senukai.ui.lobby;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.ui.lists.ListsRxFunctions;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import retrofit2.Response;

public class LobbyProfilePresenter extends BaseDispatchPresenter<LobbyProfileView> {

    public final UserRepository userRepository;

    public LobbyProfilePresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher,
                                 UserRepository userRepository) {
        super(analyticsLogger, dispatcher);
        this.userRepository = userRepository;
    }

    public void onProfileClick() {
        if (isViewAttached()) {
            getView().openProfile();
        }
    }

    public void onWishListsClick() {
        if (isViewAttached()) {
            getView().openWishLists();
        }
    }

    public void onOrdersClick() {
        if (isViewAttached()) {
            getView().openOrders();
        }
    }

    public void onSmartNetCardClick() {
        if (isViewAttached()) {
            getView().openSmartNetCard();
        }
    }

    public void onLogoutClick() {
        // The request runs on the io scheduler. doOnSubscribe runs on the subscribing thread, here
        // the click's main thread, while the result and doAfterTerminate are delivered on the main
        // thread, so the loader is hidden after success or error.
        addSubscription(
                userRepository
                        .revokeAccess()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::showLogoutLoading)
                        .doAfterTerminate(this::hideLogoutLoading)
                        .subscribe(this::onLogoutResponse,
                                ListsRxFunctions.logoutErrorLogger));

        // The analytics user id is cleared as soon as the request starts, not when it succeeds, so
        // it is cleared even if the revoke fails.
        analyticsLogger.logUserId(null);
    }

    private void showLogoutLoading() {
        if (isViewAttached()) {
            getView().showLoading(true);
        }
    }

    private void hideLogoutLoading() {
        if (isViewAttached()) {
            getView().showLoading(false);
        }
    }

    private void onLogoutResponse(Response response) {
        // The response is not inspected, so any emitted Response, whatever its status, sends the
        // logged-out action.
        dispatcher.send(Action.create("action.notify.logged.out"));
    }

    /**
     * The static forwarders let the shared callback classes reach the private loading methods.
     */
    public static void forwardOnSubscribe(LobbyProfilePresenter presenter) {
        presenter.showLogoutLoading();
    }

    public static void forwardAfterTerminate(LobbyProfilePresenter presenter) {
        presenter.hideLogoutLoading();
    }

    /**
     * Same forwarding pattern for the private success handler.
     */
    public static void handleResponse(LobbyProfilePresenter presenter, Response response) {
        presenter.onLogoutResponse(response);
    }
}
