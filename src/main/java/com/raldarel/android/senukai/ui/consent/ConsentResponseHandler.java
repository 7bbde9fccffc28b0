/*
 * Passes a successful consent response to the presenter, choosing the handler by the selector
 * given at construction.
 */
package com.raldarel.android.senukai.ui.consent;

import com.raldarel.android.senukai.data.models.response.users.User;

import retrofit2.Response;

public final class ConsentResponseHandler implements rx.functions.Action1 {
    public final int selector;
    public final ConsentPresenter presenter;

    public ConsentResponseHandler(ConsentPresenter consentPresenter, int selector) {
        this.selector = selector;
        presenter = consentPresenter;
    }

    @Override
    public final void call(Object response) {
        switch (selector) {
            // Selector 0 expects a User, which goes to forwardConsentResponse; any other value
            // expects a Retrofit Response, which goes to forwardRevokeResponse.
            case 0:
                ConsentPresenter.forwardConsentResponse(presenter, (User) response);
                break;
            default:
                // A value of the wrong type for its selector fails here with ClassCastException.
                ConsentPresenter.forwardRevokeResponse(presenter, (Response) response);
                break;
        }
    }
}
