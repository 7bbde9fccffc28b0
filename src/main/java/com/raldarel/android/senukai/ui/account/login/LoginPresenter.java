/*
 * Handles login for the login fragment in three ways: email and password through UserRepository,
 * Facebook and Google through their authenticators, and an account created on the registration
 * screen. Email login checks for empty fields, then runs the repository request on the io
 * scheduler and delivers the result on the main thread. Loading is shown when the request is
 * subscribed and hidden when it ends, and the result or error is routed back through the helper
 * callback classes. Each success path ends in authenticationSuccess, which logs analytics and
 * sends "action.notify.success" on the dispatcher so the container can close. Activity results
 * must be forwarded here so the authenticators and the registration result are handled.
 */
package com.raldarel.android.senukai.ui.account.login;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.data.models.response.users.User;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.services.authentication.AuthenticationListener;
import com.raldarel.android.senukai.services.authentication.FacebookAuthenticator;
import com.raldarel.android.senukai.services.authentication.GoogleAuthenticator;
import com.raldarel.android.senukai.services.error.exceptions.AbstractException;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LoginPresenter extends BaseDispatchPresenter<LoginView>
        implements AuthenticationListener {

    public final FacebookAuthenticator facebookAuthenticator;
    public final GoogleAuthenticator googleAuthenticator;
    public final UserRepository userRepository;

    public LoginPresenter(AnalyticsLogger analyticsLogger,
            Dispatcher dispatcher,
            UserRepository userRepository,
            FacebookAuthenticator facebookAuthenticator,
            GoogleAuthenticator googleAuthenticator) {
        super(analyticsLogger, dispatcher);
        this.facebookAuthenticator = facebookAuthenticator;
        this.googleAuthenticator = googleAuthenticator;
        this.userRepository = userRepository;
    }

    /**
     * Every result goes to both authenticators, and each one decides whether the request code is
     * its own.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        facebookAuthenticator.onActivityResult(requestCode, resultCode, data);
        googleAuthenticator.onActivityResult(requestCode, resultCode, data);
        // 109 is the code the fragment uses to start registration. A successful registration is
        // treated as an email login with the returned user.
        if (requestCode == 109
                && resultCode == Activity.RESULT_OK) {
            authenticationSuccess("Email", data.<User>getParcelableExtra("result.user"));
        }
    }

    private void authenticate(String username, String password) {
        if (isViewAttached()) {
            // Both fields are checked before returning, so if both are empty both errors show at
            // once. When no view is attached, the checks are skipped.
            boolean anyError = false;
            if (TextUtils.isEmpty(username)) {
                getView().showUsernameError(getString(R.string.field_required));
                anyError = true;
            }
            if (TextUtils.isEmpty(password)) {
                getView().showPasswordError(getString(R.string.field_required));
                anyError = true;
            }
            if (anyError) {
                return;
            }
        }

        // addSubscription ties the request to the presenter's subscription handling. Success
        // reaches handleResponse through ValueConsumer id 1, and errors reach handleError.
        addSubscription(userRepository.authenticate(username, password)
                                      .subscribeOn(Schedulers.io())
                                      .doOnSubscribe(new PresenterOnSubscribeCallback(this))
                                      .doAfterTerminate(new PresenterAfterTerminateCallback(this))
                                      .observeOn(AndroidSchedulers.mainThread())
                                      .subscribe(new ValueConsumer(this), this::handleError));
    }

    @Override
    public void authenticationCancel() {
        // Cancelling only hides loading. No error is shown and no analytics are logged.
        showLoading(false);
    }

    @Override
    public void authenticationError(String source) {
        showLoading(false);
        if (isViewAttached()) {
            getView().showError(getString(R.string.registration_error));
        }
        // The failed login is logged with the given source, even when there is no view to show the
        // error.
        analyticsLogger.logLogin(source, false);
    }

    @Override
    public void authenticationSuccess(String source, User user) {
        showLoading(false);
        // With a null user, such as a registration result without the extra, analytics are skipped
        // but success is still dispatched.
        if (user != null) {
            analyticsLogger.logLogin(source, true);
            analyticsLogger.logUserId(analyticsUserId(user));
        }
        // LoginContainerPresenter listens for this action and closes the activity with RESULT_OK.
        dispatcher.send(Action.create("action.notify.success"));
    }

    /**
     * Returns a lowercase hex SHA-256 of the token's string form for the analytics user id, or
     * null if there is no token or the algorithm is unavailable. Each 32-byte digest gives 64
     * characters.
     */
    private static String analyticsUserId(User user) {
        Object token = user.getToken();
        if (token == null) {
            return null;
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                                       .digest(String.valueOf(token).getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // ORing with 0x100 forces three hex digits, and substring(1) drops the leading 1,
                // giving two digits per byte. Example: byte 0x0A gives 266, which is "10a" and
                // becomes "0a"; byte -1 gives 0x1ff, which becomes "ff".
                builder.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Both authenticators are stopped whenever the view detaches.
        if (facebookAuthenticator != null) {
            facebookAuthenticator.stop();
        }
        if (googleAuthenticator != null) {
            googleAuthenticator.stop();
        }
    }

    private void handleError(Throwable throwable) {
        timber.log.Timber.e(throwable);
        // Every error is logged with Timber. Only AbstractException errors are parsed into
        // messages for the view; other errors show nothing to the user.
        if (throwable instanceof AbstractException) {
            ((AbstractException) throwable).parseError(new LoginErrorMapListener(this));
        }
    }

    /**
     * Success path for the email request, reached through ValueConsumer. It reuses
     * authenticationSuccess with source "Email".
     */
    private void handleResponse(User user) {
        authenticationSuccess("Email", user);
        if (user != null) {
            analyticsLogger.logUserId(analyticsUserId(user));
        }
    }

    private void hideLoading() {
        showLoading(false);
    }

    public void onEmailLoginClick(String username, String password) {
        authenticate(username, password);
    }

    public void onFacebookLoginClick() {
        // Loading stays on until the authenticator calls back with success, cancel or error.
        showLoading(true);
        facebookAuthenticator.authenticate(this);
    }

    public void onGoogleLoginClick() {
        showLoading(true);
        googleAuthenticator.authenticate(this);
    }

    public void onRegisterClick() {
        if (isViewAttached()) {
            getView().openRegistration();
        }
    }

    public void onRemindClick() {
        if (isViewAttached()) {
            getView().openPasswordRemind();
        }
    }

    /**
     * All view updates about loading go through this check, so callbacks that arrive after detach
     * do not reach a missing view.
     */
    private void showLoading(boolean value) {
        if (isViewAttached()) {
            getView().showLoading(value);
        }
    }

    private void showLoading() {
        showLoading(true);
    }

    /**
     * Static entry points let the callback classes in this package reach the private handlers.
     */
    public static void forwardHandleResponse(LoginPresenter presenter, User user) {
        presenter.handleResponse(user);
    }

    public static void forwardShowLoading(LoginPresenter presenter) {
        presenter.showLoading();
    }

    public static void forwardHideLoading(LoginPresenter presenter) {
        presenter.hideLoading();
    }
}
