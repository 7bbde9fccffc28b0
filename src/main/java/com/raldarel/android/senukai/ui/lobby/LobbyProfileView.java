/*
 * Callbacks the profile presenter drives: four navigation targets and a toggle for the blocking
 * loading dialog.
 */
package com.raldarel.android.senukai.ui.lobby;

import com.raldarel.android.senukai.base.view.BaseMvpView;

public interface LobbyProfileView extends BaseMvpView {
    void showLoading(boolean isLoading);

    void openWishLists();

    void openOrders();

    void openProfile();

    void openSmartNetCard();
}
