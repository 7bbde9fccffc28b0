/*
 * One Action0 used as the doOnSubscribe callback for several presenters. Each constructor stores
 * the target with a fixed id, and call() dispatches to that presenter's static on-subscribe
 * forwarder. For the login presenter, id 0, this shows the loading dialog when the request is
 * subscribed.
 */
package com.raldarel.android.senukai.ui.account.login;

import com.raldarel.android.senukai.ui.checkout.city.CitySelectPresenter;
import com.raldarel.android.senukai.ui.lobby.LobbyProfilePresenter;
import com.raldarel.android.senukai.ui.smartnet.SmartNetPresenter;

public final class PresenterOnSubscribeCallback implements rx.functions.Action0 {
    /**
     * The ids are 0 login, 1 city select, 2 lobby profile and 3 smart net. Each must stay paired
     * with its constructor, or the cast in call() fails.
     */
    public final int id;
    public final Object target;

    public PresenterOnSubscribeCallback(LoginPresenter loginPresenter) {
        this.id = 0;
        this.target = loginPresenter;
    }

    public PresenterOnSubscribeCallback(CitySelectPresenter citySelectPresenter) {
        this.id = 1;
        this.target = citySelectPresenter;
    }

    public PresenterOnSubscribeCallback(LobbyProfilePresenter lobbyProfilePresenter) {
        this.id = 2;
        this.target = lobbyProfilePresenter;
    }

    public PresenterOnSubscribeCallback(SmartNetPresenter smartNetPresenter) {
        this.id = 3;
        this.target = smartNetPresenter;
    }

    @Override // rx.functions.Action0
    public final void call() {
        // This runs when the request is subscribed, before any result arrives. That is why loading
        // shows immediately on a login attempt.
        switch (this.id) {
            case 0:
                LoginPresenter.forwardShowLoading((LoginPresenter) this.target);
                return;
            case 1:
                CitySelectPresenter.forwardOnSubscribe((CitySelectPresenter) this.target);
                return;
            case 2:
                LobbyProfilePresenter.forwardOnSubscribe((LobbyProfilePresenter) this.target);
                return;
            // Only id 3 reaches the default branch from the constructors shown.
            default:
                SmartNetPresenter.forwardOnSubscribe((SmartNetPresenter) this.target);
                return;
        }
    }
}
