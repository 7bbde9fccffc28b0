/*
 * Adapts an Rx success callback to the privacy presenter: kind 0 passes the Response to
 * onDeleteSuccess and any other kind to onExportSuccess. The argument must be a Response or the
 * cast fails.
 */
package com.raldarel.android.senukai.ui.account.profile;

import retrofit2.Response;

public final class PrivacyResponseCallback implements rx.functions.Action1 {
    public final int kind;
    public final PrivacyPresenter presenter;

    public PrivacyResponseCallback(final PrivacyPresenter presenter, final int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void call(final Object response) {
        switch (this.kind) {
            case 0: {
                this.presenter.onDeleteSuccess((Response<Void>) response);
                return;
            }
            default: {
                this.presenter.onExportSuccess((Response<Void>) response);
            }
        }
    }
}
