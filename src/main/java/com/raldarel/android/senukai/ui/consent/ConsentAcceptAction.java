package com.raldarel.android.senukai.ui.consent;

/**
 * Runs one of two presenter callbacks chosen by selector: 0 is the start of an accept, any other
 * value its finish.
 */
public final class ConsentAcceptAction implements lg.a_2 {
    public final int selector;
    public final ConsentPresenter presenter;

    public ConsentAcceptAction(ConsentPresenter consentPresenter, int selector) {
        this.selector = selector;
        presenter = consentPresenter;
    }

    @Override
    public final void call() {
        // Only 0 is matched, so every non-zero selector goes to onAcceptFinished.
        switch (selector) {
            case 0:
                ConsentPresenter.onAcceptStarted(presenter);
                break;
            default:
                ConsentPresenter.onAcceptFinished(presenter);
                break;
        }
    }
}
