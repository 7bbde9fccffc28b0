/*
 * Routes clicks on three login screen controls to the fragment's handlers, chosen by the id given
 * at construction. The fragment builds one listener per control. Id 0 is the email login button, 1
 * is the password-remind link, and 2 is the Google button.
 */
package com.raldarel.android.senukai.ui.account.login;

import android.view.View;

public final class LoginActionClickListener implements View.OnClickListener {

    public final int id;
    public final LoginFragment target;

    public LoginActionClickListener(LoginFragment loginFragment, int id) {
        this.id = id;
        this.target = loginFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                LoginFragment.forwardEmailLoginClick(this.target, view);
                return;
            case 1:
                LoginFragment.forwardRemindClick(this.target, view);
                return;
            // Id 2, and any id other than 0 or 1, lands here.
            default:
                LoginFragment.forwardGoogleLoginClick(this.target, view);
                return;
        }
    }
}
