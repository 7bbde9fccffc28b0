/*
 * Routes UserRepository callbacks by a type code across three entry points: a cursor parser for
 * users, a call_2 mapper and an Action1 side effect. Each instance is built for one code, and the
 * same code picks unrelated helpers in call_2 and call, so a given code may be meaningful in only
 * one of them. Inputs are cast to the class the chosen helper needs, so a mismatched object fails
 * with ClassCastException.
 */
package com.raldarel.android.senukai.data.repository;

import android.database.Cursor;

import com.raldarel.android.senukai.data.models.response.oauth.OAuth;
import com.raldarel.android.senukai.data.models.response.users.CreateUserResponse;
import com.raldarel.android.senukai.data.models.response.users.User;
import com.raldarel.android.senukai.data.models.response.users.UserResponse;
import com.raldarel.android.senukai.services.MobileOAuth;

import retrofit2.Response;

public final class UserActions implements lg.g_2, rx.functions.Action1, BaseRepository.Func {
    public final int type;
    public final UserRepository repository;

    public UserActions(UserRepository userRepository, int i) {
        this.type = i;
        switch (i) {
            default:
                this.repository = userRepository;
                return;
        }
    }

    @Override
    public Object call(Cursor cursor) {
        // Ignores the type: every instance parses a user from the cursor the same way.
        return UserRepository.parseCursorUser(this.repository, cursor);
    }

    @Override
    public Object call_2(Object obj) {
        // Codes 0, 9 and 11 are explicit; any other code, such as 3, maps a CreateUserResponse
        // through localUserAfterCreate.
        switch (this.type) {
            case 0:
                return UserRepository.revokeAccessRequest(this.repository, (MobileOAuth) obj);
            case 9:
                return UserRepository.registerUserContact(this.repository, (UserResponse) obj);
            case 11:
                return UserRepository.localUserAfterFacebook(this.repository, (CreateUserResponse) obj);
            default:
                return UserRepository.localUserAfterCreate(this.repository, (CreateUserResponse) obj);
        }
    }

    @Override
    public void call(Object obj) {
        // Explicit codes are 1, 2, 4 through 8 and 10; any other, such as 0, 3, 9 or 11, persists
        // a CreateUserResponse via persistCreatedUser. Example: type 9 maps a UserResponse in
        // call_2 but here expects a CreateUserResponse.
        switch (this.type) {
            case 1:
                UserRepository.handleGoogleAuth(this.repository, (CreateUserResponse) obj);
                return;
            case 2:
                UserRepository.registerGoogleUser(this.repository, (CreateUserResponse) obj);
                return;
            case 4:
                UserRepository.persistUpdatedUser(this.repository, (UserResponse) obj);
                return;
            case 5:
                UserRepository.handleAuth(this.repository, (OAuth) obj);
                return;
            case 6:
                UserRepository.clearAfterDelete(this.repository, (Response) obj);
                return;
            case 7:
                UserRepository.registerUserAfterFetch(this.repository, (User) obj);
                return;
            case 8:
                UserRepository.persistConsentUser(this.repository, (UserResponse) obj);
                return;
            case 10:
                UserRepository.persistFacebookUser(this.repository, (CreateUserResponse) obj);
                return;
            default:
                UserRepository.persistCreatedUser(this.repository, (CreateUserResponse) obj);
                return;
        }
    }
}
