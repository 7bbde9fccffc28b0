/*
 * Sends a view click to one of two static LobbyActivity handlers, picked by the integer id fixed
 * at construction, so one listener class can serve two different buttons.
 */
package com.raldarel.android.senukai.ui.lobby;

import android.view.View;

public final class LobbyActivityClickListener implements View.OnClickListener {
    public final int id;
    public final LobbyActivity activity;

    public LobbyActivityClickListener(LobbyActivity lobbyActivity, int id) {
        this.id = id;
        this.activity = lobbyActivity;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 goes to handleClick; every other value, including negatives, falls through to
        // handleSecondaryClick.
        switch (this.id) {
            case 0:
                LobbyActivity.handleClick(this.activity, view);
                return;
            default:
                LobbyActivity.handleSecondaryClick(this.activity, view);
                return;
        }
    }
}
