/*
 * View contract for editing a User: loading, content and error display from the base, per-field
 * name and phone errors, a general message, result delivery and closing.
 */
package com.raldarel.android.senukai.ui.account.profile;

import com.raldarel.android.senukai.base.view.lci.BaseMvpLciView;
import com.raldarel.android.senukai.data.models.response.users.User;

public interface PersonalInfoEditView extends BaseMvpLciView<User> {

    void close();

    void setFirstNameError(String error);

    void setLastNameError(String error);

    void setPhoneError(String error);

    void setResult(User user);

    void showError(String message);
}
