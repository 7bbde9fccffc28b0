/*
 * Contract the presenter uses to drive the registration screen: per-field error messages, a
 * general error message, returning the registered user, and closing.
 */
package com.raldarel.android.senukai.ui.account.registration;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.users.User;

public interface RegistrationView extends BaseMvpView {

    void close();

    void setEmailError(String error);
    void setFirstNameError(String error);
    void setLastNameError(String error);
    void setPasswordError(String error);
    void setPhysicalCardError(String error);

    void setResult(User user);

    void showError(String error);
}
