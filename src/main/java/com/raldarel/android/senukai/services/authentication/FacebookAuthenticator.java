/*
 * Runs a Facebook sign-in through SocialSignIn and turns its result into the shop's user.
 * authenticate stores the listener and starts the provider flow with this object as callback, and
 * activity results are passed on to SocialSignIn through onActivityResult. onSuccess runs
 * UserRepository.authenticateFacebook on an IO thread and delivers the user or the error on the
 * main thread, while onCancel reports at once. All callbacks share the listener and the current
 * subscription, and stop clears both so that late results go nowhere.
 */
package com.raldarel.android.senukai.services.authentication;

import android.app.Activity;
import android.content.Intent;

import com.raldarel.android.senukai.data.models.response.users.User;
import com.raldarel.android.senukai.data.repository.UserRepository;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import signin.SocialSignIn;

/**
 * Signs in with Facebook: the provider's access token and e-mail are exchanged for the shop's user
 * through UserRepository.authenticateFacebook, and the listener is told how it ended.
 */
public class FacebookAuthenticator implements SocialSignIn.Callback {

    public final Activity activity;
    public final UserRepository userRepository;
    /**
     * Set by authenticate and cleared by stop. Every callback checks it for null, so results that
     * arrive after stop are dropped.
     */
    public AuthenticationListener listener;
    /**
     * Holds the exchange request still running, or null; at most one is kept.
     */
    public Subscription subscription;

    public FacebookAuthenticator(Activity activity, UserRepository userRepository) {
        this.activity = activity;
        this.userRepository = userRepository;
    }

    public void authenticate(AuthenticationListener listener) {
        this.listener = listener;
        // The provider calls back into onSuccess or onCancel on this object.
        SocialSignIn.signIn(SocialSignIn.FACEBOOK, this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SocialSignIn.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(String accessToken, String email) {
        // Cancels any earlier exchange first, so only the latest token's request can report back.
        stopRequest();
        // The network call runs on Schedulers.io(), and results are observed on the main thread,
        // so the listener is called there.
        subscription = userRepository.authenticateFacebook(accessToken, email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> onUser(this, user), this::onError);
    }

    @Override
    public void onCancel() {
        if (listener != null) {
            listener.authenticationCancel();
        }
    }

    /**
     * Every failure is reported the same way, with source "Facebook"; the Throwable is not passed
     * on.
     */
    private void onError(Throwable throwable) {
        if (listener != null) {
            listener.authenticationError("Facebook");
        }
    }

    /**
     * Ends a request still running and forgets the listener, so nothing calls back into it.
     */
    public void stop() {
        stopRequest();
        listener = null;
    }

    private void stopRequest() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Set to null even when the subscription had already ended, so the next call has nothing
        // to do.
        subscription = null;
    }

    /**
     * Reads the listener when the user arrives, not when the request started, so a listener
     * cleared by stop is not called.
     */
    public static void onUser(FacebookAuthenticator authenticator, User user) {
        if (authenticator.listener != null) {
            authenticator.listener.authenticationSuccess("Facebook", user);
        }
    }
}
