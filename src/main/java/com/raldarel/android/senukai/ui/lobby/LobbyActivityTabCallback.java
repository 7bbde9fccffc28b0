/*
 * Wraps a LobbyActivity so that each ViewUtils.Func1 call returns the boolean from
 * LobbyActivity.evaluate on that activity.
 */
package com.raldarel.android.senukai.ui.lobby;

import com.raldarel.android.senukai.utils.ViewUtils;

public final class LobbyActivityTabCallback implements ViewUtils.Func1 {
    public final LobbyActivity activity;

    public LobbyActivityTabCallback(LobbyActivity lobbyActivity, int kind) {
        this.activity = lobbyActivity;
    }

    @Override
    public boolean call() {
        return LobbyActivity.evaluate(this.activity);
    }
}
