package com.raldarel.android.senukai.ui.consent;

/**
 * Runs when a consent request is subscribed: selector 0 (updateConsent) shows the update loading,
 * any other value (logOut) the log-out loading.
 */
public final class ConsentDismissAction implements rx.functions.Action0 {
    public final int selector;
    public final ConsentPresenter presenter;

    public ConsentDismissAction(ConsentPresenter consentPresenter, int selector) {
        this.selector = selector;
        presenter = consentPresenter;
    }

    @Override
    public final void call() {
        // Only 0 is matched, so every non-zero selector falls through to showLogOutLoading.
        switch (selector) {
            case 0:
                ConsentPresenter.showUpdateLoading(presenter);
                break;
            default:
                ConsentPresenter.showLogOutLoading(presenter);
                break;
        }
    }
}
