/*
 * Turns simple errors from the error mapper into messages on the login view's error bar. If the
 * error payload is a string, it goes through a ValueConsumer with id 0 back to showErrorMessage.
 */
package com.raldarel.android.senukai.ui.account.login;

import com.raldarel.android.senukai.services.error.ErrorMapper;
import com.raldarel.android.senukai.utils.TypeUtils;

class LoginErrorMapListener extends ErrorMapper.SimpleErrorMapListener {
    public final LoginPresenter presenter;

    public LoginErrorMapListener(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    private void showErrorMessage(String message) {
        this.presenter.getView().showError(message);
    }

    @Override // com.raldarel.android.senukai.services.error.ErrorMapper.SimpleErrorMapListener
    public void onSimpleError(com.raldarel.android.senukai.services.error.Error error) {
        // Only acts while a view is attached. showErrorMessage calls getView() without checking.
        if (this.presenter.isViewAttached()) {
            TypeUtils.doIfString(error.getError(), new ValueConsumer(this));
        }
    }

    /**
     * Static entry point that lets ValueConsumer reach the private showErrorMessage.
     */
    public static void forwardSimpleError(LoginErrorMapListener listener, String message) {
        listener.showErrorMessage(message);
    }
}
