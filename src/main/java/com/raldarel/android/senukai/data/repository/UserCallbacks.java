/*
 * Companion to UserActions with its own numbering: a call_2 mapper and an Action1, both delegating
 * to static UserRepository helpers selected by the type fixed at construction. A code can mean
 * different things in the two methods, and each casts its input to the class its helper needs.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.data.models.response.oauth.OAuth;
import com.raldarel.android.senukai.data.models.response.users.CreateUserResponse;
import com.raldarel.android.senukai.data.models.response.users.User;
import com.raldarel.android.senukai.data.models.response.users.UserResponse;

import retrofit2.Response;

public final class UserCallbacks implements rx.functions.Action1, lg.g_2 {
    public final int type;
    public final UserRepository repository;

    public UserCallbacks(UserRepository userRepository, int i) {
        this.type = i;
        switch (i) {
            default:
                this.repository = userRepository;
                return;
        }
    }

    @Override
    public Object call_2(Object obj) {
        // Code 2 goes to localUserAfterGoogle with a CreateUserResponse and 4 to
        // remoteUserAfterAuth with an OAuth; any other code, including 0 and 5, expects a User for
        // localUserAfterFetch.
        switch (this.type) {
            case 2:
                return UserRepository.localUserAfterGoogle(this.repository, (CreateUserResponse) obj);
            case 4:
                return UserRepository.remoteUserAfterAuth(this.repository, (OAuth) obj);
            default:
                return UserRepository.localUserAfterFetch(this.repository, (User) obj);
        }
    }

    @Override
    public void call(Object obj) {
        // Listed codes are 0, 1, 3, 5, 7, 8, 9 and 10; the rest, such as 2, 4, 6 and 11, go to
        // registerCreatedUser. Example: type 4 maps an OAuth in call_2 yet expects a
        // CreateUserResponse here.
        switch (this.type) {
            case 0:
                UserRepository.clearAfterRevoke(this.repository, (Response) obj);
                return;
            case 1:
                UserRepository.persistGoogleUser(this.repository, (CreateUserResponse) obj);
                return;
            case 3:
                UserRepository.registerUpdatedUser(this.repository, (UserResponse) obj);
                return;
            case 5:
                UserRepository.persistUser(this.repository, (User) obj);
                return;
            case 7:
                UserRepository.registerAfterConsent(this.repository, (UserResponse) obj);
                return;
            case 8:
                UserRepository.handleFacebookAuth(this.repository, (CreateUserResponse) obj);
                return;
            case 9:
                UserRepository.registerFacebookUser(this.repository, (CreateUserResponse) obj);
                return;
            case 10:
                UserRepository.handleCreatedAuth(this.repository, (CreateUserResponse) obj);
                return;
            default:
                UserRepository.registerCreatedUser(this.repository, (CreateUserResponse) obj);
                return;
        }
    }
}
