/*
 * Decides whether the banner shows and where a click leads, based on the login and consent flags
 * in Prefs. On attach it sets a fixed text, applies visibility and subscribes to the shared
 * dispatcher. Success, logout and consent-update actions then reapply visibility. The banner shows
 * when the user is logged out or consent is desirable.
 */
package com.raldarel.android.senukai.utils.widgets.smartnet;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.ui.consent.ConsentActivity;
import com.raldarel.android.senukai.ui.lobby.LobbyActivity;
import com.raldarel.android.senukai.ui.lobby.LobbyTab;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class SmartNetBannerPresenter extends BaseDispatchPresenter<SmartNetBannerView> {

  public final Prefs prefs;

  public SmartNetBannerPresenter(AnalyticsLogger analyticsLogger,
      Dispatcher dispatcher,
      Prefs prefs,
      AppRemoteConfig appRemoteConfig) {
    super(analyticsLogger, dispatcher);
    this.prefs = prefs;
  }

  @Override public void attachView(SmartNetBannerView view) {
    super.attachView(view);
    String description = view.getContext().getString(R.string.smart_net_to_save_your_discount_card_log_in);
    view.setDescription(description);
    checkAndToggle();
    // The consent update is sent on the shared dispatcher, not the screen's.
    subscribe(Dispatcher.get());
  }

  @Override public void onDispatchAction(Action action) {
    switch (action.getType()) {
      case "action.notify.success":
      case "action.notify.logged.out":
      case "action.notify.consent.update":
        checkAndToggle();
        break;
    }
  }

  private void checkAndToggle() {
    // Actions or clicks can arrive while no view is attached; the toggle is then skipped.
    if (isViewAttached()) {
      getView().toggle(shouldShow());
    }
  }

  private boolean shouldShow() {
    return !prefs.isLoggedIn() || prefs.isConsentDesirable();
  }

  public void onBannerClick() {
    checkAndToggle();
    Intent intent = getClickActionIntent();
    if (intent != null && isViewAttached()) {
      getView().startActivity(intent);
    }
  }

  /**
   * Being logged out is checked first. A logged-out user goes to the lobby profile tab even if
   * consent is also desirable. The method returns null when logged in with consent not desirable,
   * and then no activity starts.
   */
  @Nullable private Intent getClickActionIntent() {
    if (!prefs.isLoggedIn()) {
      return LobbyActivity.getIntent(getContext(), LobbyTab.PROFILE);
    } else if (prefs.isConsentDesirable()) {
      return ConsentActivity.createIntent(getContext());
    }
    return null;
  }
}
