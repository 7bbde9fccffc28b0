/*
 * Forwards a failed consent request's error to the presenter; the selector is kept, but the switch
 * has only a default branch, so every value takes the same path.
 */
package com.raldarel.android.senukai.ui.consent;

public final class ConsentErrorHandler implements rx.functions.Action1 {
    public final int selector;
    public final ConsentPresenter presenter;

    public ConsentErrorHandler(ConsentPresenter consentPresenter, int selector) {
        this.selector = selector;
        presenter = consentPresenter;
    }

    @Override
    public final void call(Object throwable) {
        switch (selector) {
            default:
                // The cast assumes the emitted value is a Throwable; anything else throws
                // ClassCastException before the presenter is called.
                ConsentPresenter.forwardError(presenter, (Throwable) throwable);
        }
    }
}
