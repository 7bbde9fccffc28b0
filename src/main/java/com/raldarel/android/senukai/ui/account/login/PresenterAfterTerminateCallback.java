/*
 * One Action0 used as the doAfterTerminate callback for several presenters. Each constructor
 * records the target and a fixed id, and call() uses the id to pick the target's static
 * after-terminate forwarder. For the login presenter, id 0, this hides the loading dialog.
 */
package com.raldarel.android.senukai.ui.account.login;

import com.raldarel.android.senukai.ui.lobby.LobbyProfilePresenter;
import com.raldarel.android.senukai.ui.promotion.suggestions.PromoSuggestionsPresenter;
import com.raldarel.android.senukai.ui.smartnet.SmartNetPresenter;

public final class PresenterAfterTerminateCallback implements rx.functions.Action0 {
    /**
     * The id is fixed by which constructor was used: 0 login, 1 lobby profile, 2 promo
     * suggestions, 3 smart net. The cast in call() depends on this pairing.
     */
    public final int id;
    public final Object target;

    public PresenterAfterTerminateCallback(LoginPresenter loginPresenter) {
        this.id = 0;
        this.target = loginPresenter;
    }

    public PresenterAfterTerminateCallback(LobbyProfilePresenter lobbyProfilePresenter) {
        this.id = 1;
        this.target = lobbyProfilePresenter;
    }

    public PresenterAfterTerminateCallback(PromoSuggestionsPresenter promoSuggestionsPresenter) {
        this.id = 2;
        this.target = promoSuggestionsPresenter;
    }

    public PresenterAfterTerminateCallback(SmartNetPresenter smartNetPresenter) {
        this.id = 3;
        this.target = smartNetPresenter;
    }

    @Override // rx.functions.Action0
    public final void call() {
        // RxJava calls this once the stream has completed or failed, so loading is cleared on both
        // outcomes.
        switch (this.id) {
            case 0:
                LoginPresenter.forwardHideLoading((LoginPresenter) this.target);
                return;
            case 1:
                LobbyProfilePresenter.forwardAfterTerminate((LobbyProfilePresenter) this.target);
                return;
            case 2:
                PromoSuggestionsPresenter.forwardAfterTerminate((PromoSuggestionsPresenter) this.target);
                return;
            // Only id 3 reaches here from the constructors shown, so the cast to SmartNetPresenter
            // holds.
            default:
                SmartNetPresenter.forwardAfterTerminate((SmartNetPresenter) this.target);
                return;
        }
    }
}
