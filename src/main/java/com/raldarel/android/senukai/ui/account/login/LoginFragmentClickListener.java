/*
 * Routes clicks on the register link and the Facebook button to the fragment's handlers. Id 0
 * means register; any other id, as 1 in LoginFragment, means Facebook.
 */
package com.raldarel.android.senukai.ui.account.login;

import android.view.View;

public final class LoginFragmentClickListener implements View.OnClickListener {

    public final int id;
    public final LoginFragment target;

    public LoginFragmentClickListener(LoginFragment loginFragment, int id) {
        this.id = id;
        this.target = loginFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                LoginFragment.forwardRegisterClick(this.target, view);
                return;
            // Any id other than 0 is treated as the Facebook button.
            default:
                LoginFragment.forwardFacebookLoginClick(this.target, view);
                return;
        }
    }
}
