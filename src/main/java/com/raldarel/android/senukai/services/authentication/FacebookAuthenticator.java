package com.raldarel.android.senukai.services.authentication;

import android.app.Activity;
import android.content.Intent;

import com.raldarel.android.senukai.data.repository.UserRepository;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import signin.SocialSignIn;

/**
 * Facebook sign-in of the login screen: the provider's sign-in gives a token and e-mail, the shop
 * exchanges them for its user (UserRepository.authenticateFacebook), and the listener gets the result.
 */
public class FacebookAuthenticator {
    public final Activity activity;
    public final UserRepository userRepository;
    public AuthenticationListener listener;
    public Subscription subscription;

    public FacebookAuthenticator(Activity activity, UserRepository userRepository) {
        this.activity = activity;
        this.userRepository = userRepository;
    }

    public void authenticate(AuthenticationListener listener) {
        this.listener = listener;
        SocialSignIn.signIn(activity, "Facebook", new SocialSignIn.Callback() {
            @Override public void onToken(String token, String email) {
                exchange(token, email);
            }

            @Override public void onCancel() {
                if (FacebookAuthenticator.this.listener != null) {
                    FacebookAuthenticator.this.listener.authenticationCancel();
                }
            }
        });
    }

    private void exchange(String token, String email) {
        subscription = userRepository.authenticateFacebook(token, email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    if (listener != null) {
                        listener.authenticationSuccess("Facebook", user);
                    }
                }, error -> {
                    if (listener != null) {
                        listener.authenticationError("Facebook");
                    }
                });
    }

    /** The sign-in result comes back through the host activity. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SocialSignIn.onActivityResult(requestCode, resultCode, data);
    }

    /** Drops the listener and any exchange still running. */
    public void stop() {
        listener = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
