package com.raldarel.android.senukai.ui.consent;

/**
 * Runs one of two presenter callbacks chosen by selector: 0 is the start of a dismiss, any other
 * value its finish.
 */
public final class ConsentDismissAction implements lg.a_2 {
    public final int selector;
    public final ConsentPresenter presenter;

    public ConsentDismissAction(ConsentPresenter consentPresenter, int selector) {
        this.selector = selector;
        presenter = consentPresenter;
    }

    @Override
    public final void call() {
        // Only 0 is matched, so every non-zero selector falls through to onDismissFinished.
        switch (selector) {
            case 0:
                ConsentPresenter.onDismissStarted(presenter);
                break;
            default:
                ConsentPresenter.onDismissFinished(presenter);
                break;
        }
    }
}
