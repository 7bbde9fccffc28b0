/*
 * Drives the card-number search. On attach it loads contact suggestions, it enables search only
 * for eight-character input, and it runs the repository search on the io scheduler while
 * delivering results on the main thread. A non-empty result list is sent through the dispatcher as
 * "action.loyalty.search" rather than given to the view. Empty results and failures are reported
 * through the view. Each view call first checks isViewAttached, since responses can arrive after
 * the view has gone.
 */
package com.raldarel.android.senukai.ui.loyalty.find;

import android.text.TextUtils;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.data.models.response.loyalty.LoyaltyCard;
import com.raldarel.android.senukai.data.repository.LoyaltyRepository;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.services.error.exceptions.AbstractException;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.List;

import logging.Logger;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoyaltySearchByCardNumberPresenter extends BaseDispatchPresenter<LoyaltySearchView> {

    public final LoyaltyRepository loyaltyRepository;
    public final UserRepository userRepository;

    public LoyaltySearchByCardNumberPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher, LoyaltyRepository loyaltyRepository, UserRepository userRepository) {
        super(analyticsLogger, dispatcher);
        this.loyaltyRepository = loyaltyRepository;
        this.userRepository = userRepository;
    }

    private void fetchContactSuggestions() {
        // User data is filtered by USER_FILTER and mapped by USER_TO_SUGGESTIONS into the strings
        // offered by the autocomplete.
        addSubscription(userRepository.get(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(LoyaltySearchFunctions.USER_FILTER)
                .map(LoyaltySearchFunctions.USER_TO_SUGGESTIONS)
                .subscribe(this::onFetchSuggestionsSuccess, this::onFetchSuggestionsError));
    }

    /**
     * Receives the message parsed from an AbstractException. A null message means there is no
     * field-specific text, so the generic unknown error is shown instead.
     */
    private void onSearchInputError(String error) {
        if (isViewAttached()) {
            if (error != null) {
                getView().showInputError(error);
            } else {
                showUnknownError();
            }
        }
    }

    private void onFetchSuggestionsError(Throwable error) {
        Logger.d(error, error.getMessage());
    }

    private void onFetchSuggestionsSuccess(List<String> emails) {
        if (isViewAttached()) {
            getView().setSearchSuggestions(emails);
        }
    }

    /**
     * The progress dialog is hidden before the error is routed. AbstractException messages go to
     * the input field; any other error shows the unknown-error snackbar.
     */
    private void onSearchError(Throwable error) {
        Logger.d(error, error.getMessage());
        if (isViewAttached()) {
            getView().showProgress(false);
        }
        if (error instanceof AbstractException) {
            ((AbstractException) error).parseError(this::onSearchInputError);
        } else {
            showUnknownError();
        }
    }

    private void onSearchSuccess(List<LoyaltyCard> loyaltyCards) {
        if (isViewAttached()) {
            getView().showProgress(false);
            // An empty list is not dispatched. The view shows the no-content message instead.
            if (!loyaltyCards.isEmpty()) {
                dispatcher.send(Action.create("action.loyalty.search", loyaltyCards));
            } else {
                getView().showError(true, getString(R.string.loyalty_error_http_no_content));
            }
        }
    }

    private void showUnknownError() {
        if (isViewAttached()) {
            getView().showError(true, getString(R.string.error_unknown));
        }
    }

    public void inputChange(CharSequence s) {
        if (isViewAttached()) {
            // TextUtils.isEmpty also covers null. For example, "1234567" (length 7) disables the
            // button and "12345678" (length 8) enables it.
            getView().setSearchEnabled(!TextUtils.isEmpty(s) && s.length() == 8);
        }
    }

    public void search(String cardNumber) {
        // Progress is shown and the old error cleared only while a view is attached. The request
        // runs either way.
        if (isViewAttached()) {
            getView().showProgress(true);
            getView().showError(false, null);
        }
        addSubscription(loyaltyRepository.searchByCardNumber(cardNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchSuccess, this::onSearchError));
    }

    @Override
    public void attachView(LoyaltySearchView view) {
        super.attachView(view);
        // Suggestions are fetched again on every attach, after the base attach sets the view.
        fetchContactSuggestions();
    }
}
