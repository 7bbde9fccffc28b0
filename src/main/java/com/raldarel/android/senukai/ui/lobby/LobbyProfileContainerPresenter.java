/*
 * Decides what the profile container shows: profile actions when logged in and login otherwise,
 * applied again on attach and on logout or success actions. After those actions it also asks the
 * view to show consent when a logged-in user's consent is required or desirable.
 */
package com.raldarel.android.senukai.ui.lobby;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class LobbyProfileContainerPresenter
    extends BaseDispatchPresenter<LobbyProfileContainerView> {

  public final Prefs prefs;

  public LobbyProfileContainerPresenter(
      AnalyticsLogger analyticsLogger,
      Dispatcher dispatcher,
      Prefs prefs
  ) {
    super(analyticsLogger, dispatcher);
    this.prefs = prefs;
  }

  @Override public void attachView(LobbyProfileContainerView view) {
    super.attachView(view);
    refreshDisplayedView();
  }

  @Override public void onDispatchAction(Action action) {
    super.onDispatchAction(action);
    switch (action.getType()) {
      case "action.notify.logged.out":
      // After a logout isLoggedIn is false, so checkConsent does nothing; after success the view
      // is switched first and may then be asked for consent.
      case "action.notify.success":
        refreshDisplayedView();
        checkConsent();
        break;
    }
  }

  private void checkConsent() {
    if (isViewAttached() && prefs.isLoggedIn() &&
        (prefs.isConsentRequired() || prefs.isConsentDesirable())) {
      getView().showConsent();
    }
  }

  public void refreshDisplayedView() {
    if (isViewAttached()) {
      // With no view attached nothing happens; the fragment calls this again on resume.
      if (prefs.isLoggedIn()) {
        getView().showProfileActions();
      } else {
        getView().showLogin();
      }
    }
  }
}
