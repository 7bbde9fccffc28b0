/*
 * Display commands the profile container presenter issues to its hosting fragment.
 */
package com.raldarel.android.senukai.ui.lobby;

import com.raldarel.android.senukai.base.view.BaseMvpView;

public interface LobbyProfileContainerView extends BaseMvpView {

  void showProfileActions();

  void showLogin();

  void showConsent();
}
