package com.raldarel.android.senukai.ui.consent;

/**
 * Runs after a consent request ends: selector 0 (updateConsent) hides the update loading, any
 * other value (logOut) resets it.
 */
public final class ConsentAcceptAction implements rx.functions.Action0 {
    public final int selector;
    public final ConsentPresenter presenter;

    public ConsentAcceptAction(ConsentPresenter consentPresenter, int selector) {
        this.selector = selector;
        presenter = consentPresenter;
    }

    @Override
    public final void call() {
        // Only 0 is matched, so every non-zero selector goes to resetLoadingAfterLogOut.
        switch (selector) {
            case 0:
                ConsentPresenter.hideUpdateLoading(presenter);
                break;
            default:
                ConsentPresenter.resetLoadingAfterLogOut(presenter);
                break;
        }
    }
}
