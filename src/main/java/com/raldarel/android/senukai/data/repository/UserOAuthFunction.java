/*
 * Turns a MobileOAuth client into a token request using two credential strings captured at
 * construction, with the type choosing which UserRepository helper runs.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.services.MobileOAuth;

public final class UserOAuthFunction implements rx.functions.Func1 {
    public final int type;
    public final String password;
    public final String username;

    public UserOAuthFunction(String username, String password, int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.username = username;
                this.password = password;
                return;
            default:
                this.username = username;
                this.password = password;
                return;
        }
    }

    @Override
    public final Object call(Object mobileOAuth) {
        // Type 0 goes to runRequestGoogleToken and 1 to runRequestPasswordToken; any other code
        // runs runRequestFacebookToken. Every branch passes username first and password second, so
        // the helpers receive the strings in the order the constructor was given them.
        switch (this.type) {
            case 0:
                return UserRepository.runRequestGoogleToken(this.username, this.password, (MobileOAuth) mobileOAuth);
            case 1:
                return UserRepository.runRequestPasswordToken(this.username, this.password, (MobileOAuth) mobileOAuth);
            default:
                return UserRepository.runRequestFacebookToken(this.username, this.password, (MobileOAuth) mobileOAuth);
        }
    }
}
