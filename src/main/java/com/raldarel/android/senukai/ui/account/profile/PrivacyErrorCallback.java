/*
 * Adapts an Rx error callback to the privacy presenter: kind 0 routes the Throwable to
 * onDeleteError and any other kind to onExportError; a non-Throwable argument fails the cast.
 */
package com.raldarel.android.senukai.ui.account.profile;

public final class PrivacyErrorCallback implements rx.functions.Action1 {
    public final int kind;
    public final PrivacyPresenter presenter;

    public PrivacyErrorCallback(final PrivacyPresenter presenter, final int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void call(final Object error) {
        switch (this.kind) {
            case 0: {
                this.presenter.onDeleteError((Throwable)error);
                return;
            }
            default: {
                this.presenter.onExportError((Throwable)error);
            }
        }
    }
}
