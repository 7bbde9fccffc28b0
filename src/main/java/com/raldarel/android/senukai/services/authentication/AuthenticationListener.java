package com.raldarel.android.senukai.services.authentication;

import com.raldarel.android.senukai.data.models.response.users.User;

/**
 * Told how a social sign-in ended; source names the provider ("Facebook", "Google").
 */
public interface AuthenticationListener {
    void authenticationCancel();

    void authenticationError(String source);

    void authenticationSuccess(String source, User user);
}
