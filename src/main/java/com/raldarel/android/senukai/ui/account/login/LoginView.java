/*
 * Contract the login presenter uses to drive the fragment: open the registration or
 * password-remind screens, show a top error or per-field errors, and toggle a loading indicator.
 */
package com.raldarel.android.senukai.ui.account.login;

import com.raldarel.android.senukai.base.view.BaseMvpView;

public interface LoginView extends BaseMvpView {

    void openPasswordRemind();

    void openRegistration();

    void showError(final String error);

    void showLoading(boolean loading);

    void showPasswordError(String error);

    void showUsernameError(String error);
}
