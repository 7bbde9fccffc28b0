/*
 * Holds the registration form's state as data-binding observables and submits it to UserRepository
 * when register() is called. The request runs on the IO scheduler, and its result comes back on
 * the main thread. On success the sign-up is logged, the user is returned to the view and the
 * screen closes. Failures go through RegistrationErrorMapListener. init() must run first so that
 * the plastic-card option reflects the feature flag.
 */
package com.raldarel.android.senukai.ui.account.registration;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.data.models.response.users.User;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.services.error.exceptions.AbstractException;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

public class RegistrationPresenter extends BasePresenter<RegistrationView> {

    public final UserRepository userRepository;
    public final Features features;

    /**
     * Text fields start as empty strings rather than null, so createUser and register read "" for
     * untouched fields.
     */
    public ObservableField<String> firstName = new ObservableField<>("");
    public ObservableField<String> lastName = new ObservableField<>("");

    public ObservableField<String> email = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");

    public ObservableField<String> plasticCardNumber = new ObservableField<>("");
    public ObservableBoolean hasPlasticCard = new ObservableBoolean(false);

    /**
     * Only init() changes this, from the smart_net_plastic_card feature.
     */
    public ObservableBoolean canAddPlasticCard = new ObservableBoolean(false);

    public ObservableBoolean marketingConsent1 = new ObservableBoolean(false);
    public ObservableBoolean marketingConsent2 = new ObservableBoolean(false);

    public RegistrationPresenter(AnalyticsLogger analyticsLogger,
            UserRepository userRepository, Features features) {
        super(analyticsLogger);

        this.userRepository = userRepository;
        this.features = features;
    }

    /**
     * Only names and email go into the User; password, card details and consents are passed to the
     * repository as separate arguments.
     */
    private User createUser() {
        return User.builder()
                .firstName(firstName.get())
                .lastName(lastName.get())
                .email(email.get())
                .build();
    }

    /**
     * AbstractException errors are parsed for the view. Any other throwable, such as a lost
     * connection, is shown and logged as an unknown error.
     */
    private void handleError(Throwable e) {
        timber.log.Timber.e(e);
        if (e instanceof AbstractException) {
            ((AbstractException) e).parseError(new RegistrationErrorMapListener(this));
        } else {
            new RegistrationErrorMapListener(this).onUnknownError(e);
        }
    }

    private void handleResponse(User user) {
        // A result that arrives after the view has detached is dropped, with no analytics and no
        // result delivered.
        if (isViewAttached()) {
            analyticsLogger.logSignUp("Email", true);
            getView().setResult(user);
            getView().close();
        }
    }

    @Nullable
    @Override
    public String getScreenName() {
        return "Registration";
    }

    private String serializePlasticCardNumber() {
        // The card number is sent only while hasPlasticCard is set. Otherwise null is sent, even
        // if a number was typed before the box was cleared.
        if (hasPlasticCard.get()) {
            return plasticCardNumber.get();
        } else {
            return null;
        }
    }

    public void init() {
        canAddPlasticCard.set(features.hasFeature("smart_net_plastic_card"));
    }

    public void register() {
        // Field values are read once when register() runs, so edits made while the request is
        // pending do not change it.
        addSubscription(userRepository
                .createUser(createUser(),
                        password.get(),
                        hasPlasticCard.get(),
                        serializePlasticCardNumber(),
                        marketingConsent1.get(),
                        marketingConsent2.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleResponse, this::handleError));
    }

    public static void forwardError(RegistrationPresenter presenter, Throwable e) {
        presenter.handleError(e);
    }

    public static void forwardResponse(RegistrationPresenter presenter, User user) {
        presenter.handleResponse(user);
    }
}
