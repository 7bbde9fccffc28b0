/*
 * Routes parsed registration errors to the presenter's view. Field-keyed maps become per-field
 * error messages, a simple error becomes a general message through RegistrationCallback, and
 * anything else becomes the generic unknown-error text. Each callback first checks that the view
 * is still attached, because a response can arrive after the screen is gone.
 */
package com.raldarel.android.senukai.ui.account.registration;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.services.error.ErrorMapper;
import com.raldarel.android.senukai.utils.Joiner;
import com.raldarel.android.senukai.utils.TypeUtils;

import java.util.Map;

class RegistrationErrorMapListener implements ErrorMapper.ErrorMapListener {
    public final RegistrationPresenter presenter;

    public RegistrationErrorMapListener(final RegistrationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onMapArrayError(final Map<String, String[]> errors) {
        if (presenter.isViewAttached()) {
            // Keys not matched below are ignored. Each array of messages is joined with a comma
            // and a space, so ["too short", "taken"] shows as "too short, taken".
            for (final Map.Entry<String, String[]> entry : errors.entrySet()) {
                if (entry.getKey().equals("physical_card_number")) {
                    presenter.getView().setPhysicalCardError(Joiner.on(", ").join(entry.getValue()));
                }
                if (entry.getKey().equals("first_name")) {
                    presenter.getView().setFirstNameError(Joiner.on(", ").join(entry.getValue()));
                }
                if (entry.getKey().equals("last_name")) {
                    presenter.getView().setLastNameError(Joiner.on(", ").join(entry.getValue()));
                }
                if (entry.getKey().equals("email")) {
                    presenter.getView().setEmailError(Joiner.on(", ").join(entry.getValue()));
                }
                if (entry.getKey().equals("password")) {
                    presenter.getView().setPasswordError(Joiner.on(", ").join(entry.getValue()));
                }
            }
        }
    }
    
    @Override
    public void onMapObjectError(final Map<String, String> errors) {
        if (presenter.isViewAttached()) {
            // Object-shaped errors carry one message per key, and only email and password are
            // mapped here.
            for (final Map.Entry<String, String> entry : errors.entrySet()) {
                if (entry.getKey().equals("email")) {
                    presenter.getView().setEmailError(entry.getValue());
                }
                if (entry.getKey().equals("password")) {
                    presenter.getView().setPasswordError(entry.getValue());
                }
            }
        }
    }
    
    @Override
    public void onSimpleError(final com.raldarel.android.senukai.services.error.Error error) {
        if (presenter.isViewAttached()) {
            // A RegistrationCallback built with this listener has index 0, so it passes the
            // payload on as a String message to showError.
            TypeUtils.doIfString(error.getError(), new RegistrationCallback(this));
        }
    }
    
    @Override
    public void onUnknownError(final Object error) {
        if (presenter.isViewAttached()) {
            presenter.getView().showError(presenter.getString(R.string.unknown_error));
        }
        // Logged even when the view is detached. Among these callbacks, only this path records a
        // failed email sign-up.
        presenter.analyticsLogger.logSignUp("Email", false);
    }
    
    /**
     * Reached through forwardSimpleError from RegistrationCallback.
     */
    private void showError(final String message) {
        this.presenter.getView().showError(message);
    }

    public static void forwardSimpleError(final RegistrationErrorMapListener listener, final String message) {
        listener.showError(message);
    }
}
