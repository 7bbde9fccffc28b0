/*
 * Dagger wiring for the account screens: login, password reminder, profile, personal info editing,
 * privacy and registration. A single PerActivity component, built over ApplicationComponent with
 * the activity, base, account and error modules, injects each of these activities and fragments.
 * AccountModule builds the presenters and both social authenticators. Because each provider is
 * PerActivity, LoginPresenter receives the same FacebookAuthenticator and GoogleAuthenticator
 * instances that any other request within that component gets. Login fragment injection lives in
 * its own interface, which the component extends, so code can depend on that narrower type.
 */
package com.raldarel.android.senukai.ui.account;

import android.app.Activity;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.services.authentication.FacebookAuthenticator;
import com.raldarel.android.senukai.services.authentication.GoogleAuthenticator;
import com.raldarel.android.senukai.ui.account.login.LoginActivity;
import com.raldarel.android.senukai.ui.account.login.LoginContainerPresenter;
import com.raldarel.android.senukai.ui.account.login.LoginFragment;
import com.raldarel.android.senukai.ui.account.login.LoginPresenter;
import com.raldarel.android.senukai.ui.account.password.PasswordRemindActivity;
import com.raldarel.android.senukai.ui.account.password.PasswordRemindFragment;
import com.raldarel.android.senukai.ui.account.password.PasswordRemindPresenter;
import com.raldarel.android.senukai.ui.account.profile.PersonalInfoEditActivity;
import com.raldarel.android.senukai.ui.account.profile.PersonalInfoEditFragment;
import com.raldarel.android.senukai.ui.account.profile.PersonalInfoEditPresenter;
import com.raldarel.android.senukai.ui.account.profile.PrivacyActivity;
import com.raldarel.android.senukai.ui.account.profile.PrivacyFragment;
import com.raldarel.android.senukai.ui.account.profile.PrivacyPresenter;
import com.raldarel.android.senukai.ui.account.profile.ProfileActivity;
import com.raldarel.android.senukai.ui.account.profile.ProfileFragment;
import com.raldarel.android.senukai.ui.account.registration.RegistrationActivity;
import com.raldarel.android.senukai.ui.account.registration.RegistrationFragment;
import com.raldarel.android.senukai.ui.account.registration.RegistrationPresenter;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.widgets.error.ErrorInjection;

import dagger.Provides;

public class AccountInjection {

  /**
   * PerActivity means each scoped binding is created once per built component. Bindings not
   * provided by the listed modules must come from what ApplicationComponent exposes.
   */
  @PerActivity
  @dagger.Component(dependencies = ApplicationComponent.class, modules = {
      ActivityModule.class,
      BaseModule.class,
      AccountModule.class,
      ErrorInjection.ErrorModule.class
  })
  public interface Component extends BaseActivityComponent, LoginFragmentComponent,
      ErrorInjection.Component {

    // Each inject method fills the @Inject members of exactly the declared type. An instance of a
    // subclass passed here gets only the members this type declares.
    void inject(LoginActivity loginActivity);

    void inject(PasswordRemindActivity passwordRemindActivity);

    void inject(PasswordRemindFragment passwordRemindFragment);

    void inject(PersonalInfoEditActivity personalInfoEditActivity);

    void inject(PersonalInfoEditFragment personalInfoEditFragment);

    void inject(PrivacyActivity privacyActivity);

    void inject(PrivacyFragment privacyFragment);

    void inject(ProfileActivity profileActivity);

    void inject(ProfileFragment profileFragment);

    void inject(RegistrationActivity registrationActivity);

    void inject(RegistrationFragment registrationFragment);
  }

  /**
   * Kept separate so a caller that only needs login fragment injection can depend on this
   * interface instead of the whole component.
   */
  public interface LoginFragmentComponent {

    void inject(LoginFragment loginFragment);
  }

  @dagger.Module
  public static class AccountModule {

    /**
     * Scoped, so every request for a FacebookAuthenticator in one component, including the one for
     * LoginPresenter, gets the same object.
     */
    @PerActivity
    @Provides
    public FacebookAuthenticator provideFacebookAuthenticator(Activity activity,
                                                              UserRepository userRepository) {
      // The Activity is not provided by this module; it must be bound by another module of the
      // component or by its dependency.
      return new FacebookAuthenticator(activity, userRepository);
    }

    /**
     * Scoped like the Facebook one, so LoginPresenter and any other user within the component
     * share one GoogleAuthenticator.
     */
    @PerActivity
    @Provides
    public GoogleAuthenticator provideGoogleAuthenticator(Activity activity,
                                                          UserRepository userRepository) {
      return new GoogleAuthenticator(activity, userRepository);
    }

    /**
     * Needs both authenticators, so building it also creates them if this component has not made
     * them yet.
     */
    @PerActivity
    @Provides
    public LoginPresenter provideLoginPresenter(AnalyticsLogger analyticsLogger,
                                                Dispatcher dispatcher,
                                                UserRepository userRepository,
                                                FacebookAuthenticator facebookAuthenticator,
                                                GoogleAuthenticator googleAuthenticator) {
      return new LoginPresenter(analyticsLogger, dispatcher, userRepository,
          facebookAuthenticator, googleAuthenticator);
    }

    /**
     * Gets only logging and the dispatcher, with no repository or authenticators.
     */
    @PerActivity
    @Provides
    public LoginContainerPresenter provideLoginContainerPresenter(AnalyticsLogger analyticsLogger,
                                                                  Dispatcher dispatcher) {
      return new LoginContainerPresenter(analyticsLogger, dispatcher);
    }

    /**
     * Unlike the login, container, personal info and privacy presenters, this one gets no
     * Dispatcher.
     */
    @PerActivity
    @Provides
    public PasswordRemindPresenter providePasswordRemindPresenter(AnalyticsLogger analyticsLogger,
                                                                  UserRepository userRepository) {
      return new PasswordRemindPresenter(analyticsLogger, userRepository);
    }

    /**
     * The Dispatcher, AnalyticsLogger and UserRepository come from outside AccountModule, through
     * the other modules or ApplicationComponent.
     */
    @PerActivity
    @Provides
    public PersonalInfoEditPresenter providePersonalInfoEditPresenter(
        AnalyticsLogger analyticsLogger, Dispatcher dispatcher, UserRepository userRepository) {
      return new PersonalInfoEditPresenter(analyticsLogger, dispatcher, userRepository);
    }

    /**
     * Of the presenters built here, only registration receives Features.
     */
    @PerActivity
    @Provides
    public RegistrationPresenter provideRegistrationPresenter(AnalyticsLogger analyticsLogger,
                                                              UserRepository userRepository,
                                                              Features features) {
      return new RegistrationPresenter(analyticsLogger, userRepository, features);
    }

    /**
     * Scoped like the others, so PrivacyActivity and PrivacyFragment injected from the same
     * component share one presenter.
     */
    @PerActivity
    @Provides
    public PrivacyPresenter providePrivacyPresenter(AnalyticsLogger analyticsLogger,
                                                    Dispatcher dispatcher,
                                                    UserRepository userRepository) {
      return new PrivacyPresenter(analyticsLogger, dispatcher, userRepository);
    }
  }
}
