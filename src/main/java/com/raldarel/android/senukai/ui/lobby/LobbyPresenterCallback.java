/*
 * Serves both as a TypeUtils.Func and an Rx Action1, forwarding each value it receives to one of
 * two static LobbyPresenter handlers chosen by the id given at construction.
 */
package com.raldarel.android.senukai.ui.lobby;

import com.raldarel.android.senukai.data.models.response.settings.Text;
import com.raldarel.android.senukai.data.models.response.users.User;
import com.raldarel.android.senukai.utils.TypeUtils;

public final class LobbyPresenterCallback implements TypeUtils.Func, rx.functions.Action1 {
    public final int id;
    public final LobbyPresenter presenter;

    public LobbyPresenterCallback(LobbyPresenter lobbyPresenter, int id) {
        this.id = id;
        this.presenter = lobbyPresenter;
    }

    @Override
    public final void call(Object value) {
        // Id 0 casts the value to Text for onText, and any other id casts it to User for onUser,
        // so a value of the wrong type throws ClassCastException here.
        switch (this.id) {
            case 0:
                LobbyPresenter.onText(this.presenter, (Text) value);
                return;
            default:
                LobbyPresenter.onUser(this.presenter, (User) value);
                return;
        }
    }
}
