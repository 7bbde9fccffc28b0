package com.raldarel.android.senukai.services.authentication;

import android.app.Activity;
import android.content.Intent;

import com.raldarel.android.senukai.data.repository.UserRepository;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import signin.SocialSignIn;

/**
 * Google sign-in of the login screen: the provider's sign-in gives a token and e-mail, the shop
 * exchanges them for its user (UserRepository.authenticateGoogle), and the listener gets the result.
 */
public class GoogleAuthenticator {
    public final Activity activity;
    public final UserRepository userRepository;
    public AuthenticationListener listener;
    public Subscription subscription;

    public GoogleAuthenticator(Activity activity, UserRepository userRepository) {
        this.activity = activity;
        this.userRepository = userRepository;
    }

    public void authenticate(AuthenticationListener listener) {
        this.listener = listener;
        SocialSignIn.signIn(activity, "Google", new SocialSignIn.Callback() {
            @Override public void onToken(String token, String email) {
                exchange(token, email);
            }

            @Override public void onCancel() {
                if (GoogleAuthenticator.this.listener != null) {
                    GoogleAuthenticator.this.listener.authenticationCancel();
                }
            }
        });
    }

    private void exchange(String token, String email) {
        subscription = userRepository.authenticateGoogle(token, email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    if (listener != null) {
                        listener.authenticationSuccess("Google", user);
                    }
                }, error -> {
                    if (listener != null) {
                        listener.authenticationError("Google");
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
