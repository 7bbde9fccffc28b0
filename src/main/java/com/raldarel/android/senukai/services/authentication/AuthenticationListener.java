package com.raldarel.android.senukai.services.authentication;

import com.raldarel.android.senukai.data.models.response.users.User;

/**
 * Told how a sign-in through an outside provider ended. source names the provider.
 */
public interface AuthenticationListener {

    void authenticationSuccess(String source, User user);

    void authenticationError(String source);

    void authenticationCancel();
}
