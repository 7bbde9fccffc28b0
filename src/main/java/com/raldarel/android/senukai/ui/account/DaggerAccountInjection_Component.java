/*
 * Wires the account screens (login, registration, password reminder, profile, personal info edit,
 * privacy) and the shared widgets they host to their presenters and services, using Dagger
 * providers. The Builder collects the modules and the parent ApplicationComponent, the constructor
 * stores the parent and calls initialize, and initialize chains factory providers so that each one
 * receives the providers it depends on. The inject methods then hand each view a Lazy or a direct
 * value taken from those providers. Activity-level objects and presenters are memoized once per
 * component instance, while parent services are fetched from the ApplicationComponent on every
 * request.
 */
package com.raldarel.android.senukai.ui.account;

import android.app.Activity;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.base.BaseModule_ProvideBaseFormPresenterFactory;
import com.raldarel.android.senukai.base.form.BaseFormFragment_MembersInjector;
import com.raldarel.android.senukai.base.form.BaseFormPresenter;
import com.raldarel.android.senukai.base.form.BaseFormViewState_Factory;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.infostate.InfoStateView_MembersInjector;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ActivityModule_ActivityFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideDispatcherFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideSmartNetBannerPresenterFactory;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.services.authentication.FacebookAuthenticator;
import com.raldarel.android.senukai.services.authentication.GoogleAuthenticator;
import com.raldarel.android.senukai.ui.account.login.LoginActivity;
import com.raldarel.android.senukai.ui.account.login.LoginActivity_MembersInjector;
import com.raldarel.android.senukai.ui.account.login.LoginContainerPresenter;
import com.raldarel.android.senukai.ui.account.login.LoginFragment;
import com.raldarel.android.senukai.ui.account.login.LoginFragment_MembersInjector;
import com.raldarel.android.senukai.ui.account.login.LoginPresenter;
import com.raldarel.android.senukai.ui.account.login.LoginViewState_Factory;
import com.raldarel.android.senukai.ui.account.password.PasswordRemindActivity;
import com.raldarel.android.senukai.ui.account.password.PasswordRemindFragment;
import com.raldarel.android.senukai.ui.account.password.PasswordRemindFragment_MembersInjector;
import com.raldarel.android.senukai.ui.account.password.PasswordRemindPresenter;
import com.raldarel.android.senukai.ui.account.profile.PersonalInfoEditActivity;
import com.raldarel.android.senukai.ui.account.profile.PersonalInfoEditFragment;
import com.raldarel.android.senukai.ui.account.profile.PersonalInfoEditFragment_MembersInjector;
import com.raldarel.android.senukai.ui.account.profile.PersonalInfoEditPresenter;
import com.raldarel.android.senukai.ui.account.profile.PersonalInfoEditViewState_Factory;
import com.raldarel.android.senukai.ui.account.profile.PrivacyActivity;
import com.raldarel.android.senukai.ui.account.profile.PrivacyFragment;
import com.raldarel.android.senukai.ui.account.profile.PrivacyFragment_MembersInjector;
import com.raldarel.android.senukai.ui.account.profile.PrivacyPresenter;
import com.raldarel.android.senukai.ui.account.profile.ProfileActivity;
import com.raldarel.android.senukai.ui.account.profile.ProfileFragment;
import com.raldarel.android.senukai.ui.account.profile.ProfileFragment_MembersInjector;
import com.raldarel.android.senukai.ui.account.registration.RegistrationActivity;
import com.raldarel.android.senukai.ui.account.registration.RegistrationFragment;
import com.raldarel.android.senukai.ui.account.registration.RegistrationFragment_MembersInjector;
import com.raldarel.android.senukai.ui.account.registration.RegistrationPresenter;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.widgets.error.ErrorInjection;
import com.raldarel.android.senukai.utils.widgets.error.ErrorInjection_ErrorModule_ProvideTopErrorPresenterFactory;
import com.raldarel.android.senukai.utils.widgets.error.TopErrorLayout;
import com.raldarel.android.senukai.utils.widgets.error.TopErrorLayout_MembersInjector;
import com.raldarel.android.senukai.utils.widgets.error.TopErrorPresenter;
import com.raldarel.android.senukai.utils.widgets.error.TopErrorViewState_Factory;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBannerPresenter;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner_MembersInjector;

import java.util.Objects;

import dagger.internal.Preconditions;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * One instance is meant to serve a single ActivityModule, so every object behind a memoized
 * provider is shared by all views injected through the same component.
 */
public final class DaggerAccountInjection_Component implements AccountInjection.Component {
  /**
   * Memoized in initialize, so the SmartNetBanner presenter, the login, personal info, privacy and
   * base form presenters, and InfoStateView all see one Dispatcher per component.
   */
  public Provider<Dispatcher> dispatcherProvider;

  /**
   * Not memoized: each get() calls applicationComponent.analyticsLogger() again, so whether it is
   * shared depends on the parent component.
   */
  public Provider<AnalyticsLogger> analyticsLoggerProvider;

  public Provider<Prefs> prefsProvider;

  public Provider<AppRemoteConfig> appRemoteConfigProvider;

  /**
   * Memoized, so every SmartNetBanner injected through this component gets a Lazy over the same
   * presenter.
   */
  public Provider<SmartNetBannerPresenter> smartNetBannerPresenterProvider;

  /**
   * Memoized over ActivityModule, and it feeds both authenticator providers as well as the
   * activity() accessor.
   */
  public Provider<Activity> activityProvider;

  /**
   * Delegates to the parent on every get(). It is used by the authenticators and most account
   * presenters.
   */
  public Provider<UserRepository> userRepositoryProvider;

  public Provider<FacebookAuthenticator> facebookAuthenticatorProvider;

  public Provider<GoogleAuthenticator> googleAuthenticatorProvider;

  /**
   * Memoized, so repeated LoginFragment injections share one LoginPresenter together with its
   * authenticators.
   */
  public Provider<LoginPresenter> loginPresenterProvider;

  public Provider<TopErrorPresenter> topErrorPresenterProvider;

  public Provider<LoginContainerPresenter> loginContainerPresenterProvider;

  public Provider<PasswordRemindPresenter> passwordRemindPresenterProvider;

  public Provider<PersonalInfoEditPresenter> personalInfoEditPresenterProvider;

  /**
   * Backs ProfileFragment through the BaseFormFragment injector, not through an account-specific
   * presenter.
   */
  public Provider<BaseFormPresenter> baseFormPresenterProvider;

  public Provider<Features> featuresProvider;

  public Provider<RegistrationPresenter> registrationPresenterProvider;

  public Provider<PrivacyPresenter> privacyPresenterProvider;

  /**
   * Kept in addition to the wrapper providers because injectProfileFragment and
   * injectRegistrationFragment call the parent's methods directly.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * The parent must be assigned before initialize runs, although initialize itself receives the
   * parent as a parameter, and the injection helpers later read the field.
   */
  private DaggerAccountInjection_Component(ActivityModule activityModuleParam, BaseModule baseModuleParam, AccountInjection.AccountModule accountModuleParam, ErrorInjection.ErrorModule errorModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(activityModuleParam, baseModuleParam, accountModuleParam, errorModuleParam, applicationComponentParam);
  }

  /**
   * The only way to create the component, because the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam,
      final BaseModule baseModuleParam, final AccountInjection.AccountModule accountModuleParam,
      final ErrorInjection.ErrorModule errorModuleParam, final ApplicationComponent applicationComponentParam) {
    // The statements must stay in dependency order: each create(...) captures provider fields that
    // have to be assigned already, so dispatcherProvider, analyticsLoggerProvider, prefsProvider
    // and appRemoteConfigProvider all come before the SmartNetBanner presenter that uses them.
    this.dispatcherProvider = DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModuleParam));
    // Plain wrappers over the parent are not wrapped in DoubleCheck, so every get() goes back to
    // the ApplicationComponent and null-checks the result.
    this.analyticsLoggerProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(applicationComponentParam);
    this.prefsProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(applicationComponentParam);
    this.appRemoteConfigProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(applicationComponentParam);
    // DoubleCheck.provider caches the first value it produces, so the module's provide method runs
    // at most once per component.
    this.smartNetBannerPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSmartNetBannerPresenterFactory.create(activityModuleParam, analyticsLoggerProvider, dispatcherProvider, prefsProvider, appRemoteConfigProvider));
    // Has to be built before the Facebook and Google authenticator providers below, which take it
    // as an argument.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    this.userRepositoryProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_userRepository(applicationComponentParam);
    // Creating the authenticator is deferred until first requested. For example, the first
    // loginPresenterProvider.get() triggers one Facebook and one Google authenticator, and each of
    // them calls activityProvider.get() once. A second get() reuses all three cached objects.
    this.facebookAuthenticatorProvider = DoubleCheck.provider(AccountInjection_AccountModule_ProvideFacebookAuthenticatorFactory.create(accountModuleParam, activityProvider, userRepositoryProvider));
    this.googleAuthenticatorProvider = DoubleCheck.provider(AccountInjection_AccountModule_ProvideGoogleAuthenticatorFactory.create(accountModuleParam, activityProvider, userRepositoryProvider));
    // Depends on both authenticator providers, so it has to follow them.
    this.loginPresenterProvider = DoubleCheck.provider(AccountInjection_AccountModule_ProvideLoginPresenterFactory.create(accountModuleParam, analyticsLoggerProvider, dispatcherProvider, userRepositoryProvider, facebookAuthenticatorProvider, googleAuthenticatorProvider));
    // The error module provider receives only the analytics logger.
    this.topErrorPresenterProvider = DoubleCheck.provider(ErrorInjection_ErrorModule_ProvideTopErrorPresenterFactory.create(errorModuleParam, analyticsLoggerProvider));
    this.loginContainerPresenterProvider = DoubleCheck.provider(AccountInjection_AccountModule_ProvideLoginContainerPresenterFactory.create(accountModuleParam, analyticsLoggerProvider, dispatcherProvider));
    this.passwordRemindPresenterProvider = DoubleCheck.provider(AccountInjection_AccountModule_ProvidePasswordRemindPresenterFactory.create(accountModuleParam, analyticsLoggerProvider, userRepositoryProvider));
    this.personalInfoEditPresenterProvider = DoubleCheck.provider(AccountInjection_AccountModule_ProvidePersonalInfoEditPresenterFactory.create(accountModuleParam, analyticsLoggerProvider, dispatcherProvider, userRepositoryProvider));
    this.baseFormPresenterProvider = DoubleCheck.provider(BaseModule_ProvideBaseFormPresenterFactory.create(baseModuleParam, analyticsLoggerProvider, dispatcherProvider));
    // Assigned just before registrationPresenterProvider, which is its only user here.
    this.featuresProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_features(applicationComponentParam);
    this.registrationPresenterProvider = DoubleCheck.provider(AccountInjection_AccountModule_ProvideRegistrationPresenterFactory.create(accountModuleParam, analyticsLoggerProvider, userRepositoryProvider, featuresProvider));
    // Privacy uses the same inputs as personal info edit: logger, dispatcher and user repository.
    this.privacyPresenterProvider = DoubleCheck.provider(AccountInjection_AccountModule_ProvidePrivacyPresenterFactory.create(accountModuleParam, analyticsLoggerProvider, dispatcherProvider, userRepositoryProvider));
  }

  @Override
  public Activity activity() {
    // Returns the memoized Activity, the same object the authenticators received.
    return activityProvider.get();
  }

  @Override
  public Dispatcher dispatcher() {
    // Exposes the same Dispatcher instance that the presenters and InfoStateView receive.
    return dispatcherProvider.get();
  }

  @Override
  public void inject(InfoStateView infoStateView) {
    // InfoStateView receives its Dispatcher eagerly, not through a Lazy.
    injectInfoStateView(infoStateView);
  }

  @Override
  public void inject(SmartNetBanner smartNetBanner) {
    injectSmartNetBanner(smartNetBanner);
  }

  /**
   * Injects nothing; this call, like the other activity overloads with empty bodies, has no
   * effect.
   */
  @Override
  public void inject(PasswordRemindActivity passwordRemindActivity) {
  }

  @Override
  public void inject(PasswordRemindFragment passwordRemindFragment) {
    // Each inject overload that has a body forwards to a private helper, which returns the
    // instance it was given.
    injectPasswordRemindFragment(passwordRemindFragment);
  }

  @Override
  public void inject(PersonalInfoEditActivity personalInfoEditActivity) {
  }

  @Override
  public void inject(PersonalInfoEditFragment personalInfoEditFragment) {
    injectPersonalInfoEditFragment(personalInfoEditFragment);
  }

  @Override
  public void inject(PrivacyActivity privacyActivity) {
  }

  @Override
  public void inject(PrivacyFragment privacyFragment) {
    injectPrivacyFragment(privacyFragment);
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  @Override
  public void inject(RegistrationActivity registrationActivity) {
  }

  @Override
  public void inject(RegistrationFragment registrationFragment) {
    injectRegistrationFragment(registrationFragment);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  @Override
  public void inject(TopErrorLayout topErrorLayout) {
    injectTopErrorLayout(topErrorLayout);
  }

  private InfoStateView injectInfoStateView(InfoStateView instance) {
    // Calling get() here resolves the memoized Dispatcher at injection time, creating it on the
    // first request.
    InfoStateView_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    return instance;
  }

  private SmartNetBanner injectSmartNetBanner(SmartNetBanner instance) {
    // DoubleCheck.lazy postpones the get() until the banner first asks for its presenter, and that
    // presenter is still the component-wide cached one.
    SmartNetBanner_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(smartNetBannerPresenterProvider));
    return instance;
  }

  private PasswordRemindFragment injectPasswordRemindFragment(PasswordRemindFragment instance) {
    // The presenter is only built when the fragment first reads it. It needs the analytics logger
    // and the user repository.
    PasswordRemindFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(passwordRemindPresenterProvider));
    return instance;
  }

  private PersonalInfoEditFragment injectPersonalInfoEditFragment(PersonalInfoEditFragment instance) {
    // The presenter comes through the memoized provider and is shared, while the view state below
    // comes from a factory with no component-level cache, so its Lazy lives only as long as this
    // fragment's field.
    PersonalInfoEditFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(personalInfoEditPresenterProvider));
    // A new Lazy is created on each call, so two fragments injected here each hold their own view
    // state Lazy.
    PersonalInfoEditFragment_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(PersonalInfoEditViewState_Factory.create()));
    return instance;
  }

  private PrivacyFragment injectPrivacyFragment(PrivacyFragment instance) {
    // Lazy over the memoized privacy presenter.
    PrivacyFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(privacyPresenterProvider));
    return instance;
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    // ProfileFragment is filled through its BaseFormFragment members first, getting the shared
    // base form presenter and a per-injection view state Lazy.
    BaseFormFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(baseFormPresenterProvider));
    BaseFormFragment_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(BaseFormViewState_Factory.create()));
    // Read from the parent at injection time. A null from the parent fails here with a
    // NullPointerException carrying this message, before the analytics logger is set.
    ProfileFragment_MembersInjector.injectUserRepository(instance, Objects.requireNonNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method"));
    ProfileFragment_MembersInjector.injectAnalyticsLogger(instance, Objects.requireNonNull(applicationComponent.analyticsLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
    // The presenter is lazy, but the remote config on the next line is fetched eagerly from the
    // parent and null-checked.
    RegistrationFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(registrationPresenterProvider));
    RegistrationFragment_MembersInjector.injectRemoteConfig(instance, Objects.requireNonNull(applicationComponent.appRemoteConfig(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // LoginActivity gets the container presenter, while LoginFragment gets the separate
    // LoginPresenter, so the activity and its fragment hold different presenters.
    LoginActivity_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(loginContainerPresenterProvider));
    return instance;
  }

  private LoginFragment injectLoginFragment(LoginFragment instance) {
    // The login presenter is shared through the memoized provider, while the view state Lazy is
    // new for each injection.
    LoginFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(loginPresenterProvider));
    LoginFragment_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(LoginViewState_Factory.create()));
    return instance;
  }

  private TopErrorLayout injectTopErrorLayout(TopErrorLayout instance) {
    // TopErrorLayout gets a Lazy over the memoized error presenter plus a fresh view state Lazy
    // for each layout.
    TopErrorLayout_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(topErrorPresenterProvider));
    TopErrorLayout_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(TopErrorViewState_Factory.create()));
    return instance;
  }

  /**
   * Each setter rejects null with a NullPointerException right away, and a setter called more than
   * once keeps the last value.
   */
  public static final class Builder {
    public ActivityModule activityModule;

    public BaseModule baseModule;

    public AccountInjection.AccountModule accountModule;

    public ErrorInjection.ErrorModule errorModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Required: build() fails if this module was never set.
      this.activityModule = Objects.requireNonNull(activityModule);
      return this;
    }

    public Builder baseModule(BaseModule baseModule) {
      this.baseModule = Objects.requireNonNull(baseModule);
      return this;
    }

    public Builder accountModule(AccountInjection.AccountModule accountModule) {
      this.accountModule = Objects.requireNonNull(accountModule);
      return this;
    }

    public Builder errorModule(ErrorInjection.ErrorModule errorModule) {
      this.errorModule = Objects.requireNonNull(errorModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
      return this;
    }

    /**
     * Validation and defaults are applied here, and a new component is created on every call.
     */
    public AccountInjection.Component build() {
      // Throws if activityModule was never supplied, before any default is filled in.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // The base, account and error modules are optional: a missing one is replaced by a new
      // instance and stored back in the builder, so a later build() reuses it.
      if(baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if(accountModule == null) {
        this.accountModule = new AccountInjection.AccountModule();
      }
      if(errorModule == null) {
        this.errorModule = new ErrorInjection.ErrorModule();
      }
      // The parent component is also mandatory, because every wrapper provider and the
      // ProfileFragment and RegistrationFragment injections call into it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Construction runs initialize, but it creates no presenter or service yet; those are built
      // only when a provider is first asked for a value.
      return new DaggerAccountInjection_Component(activityModule, baseModule, accountModule, errorModule, applicationComponent);
    }
  }

  /**
   * Adapts one parent component method to the Provider interface so that factories can take it
   * like any other dependency. The four wrappers below follow the same pattern.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger implements Provider<AnalyticsLogger> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsLogger get() {
      // Calls the parent on every get(), with no caching, and turns a null result into a
      // NullPointerException carrying this message.
      return Objects.requireNonNull(applicationComponent.analyticsLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig implements Provider<AppRemoteConfig> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppRemoteConfig get() {
      // Backs appRemoteConfigProvider, which feeds only the SmartNetBanner presenter.
      // RegistrationFragment reads the parent directly instead.
      return Objects.requireNonNull(applicationComponent.appRemoteConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_features implements Provider<Features> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_features(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Features get() {
      // Backs featuresProvider, which only the registration presenter factory consumes.
      return Objects.requireNonNull(applicationComponent.features(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_prefs implements Provider<Prefs> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Prefs get() {
      // Backs prefsProvider, which only the SmartNetBanner presenter factory consumes.
      return Objects.requireNonNull(applicationComponent.prefs(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_userRepository implements Provider<UserRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_userRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      // Backs userRepositoryProvider, which feeds both authenticators and every account presenter
      // except the login container one. ProfileFragment reads the parent directly instead.
      return Objects.requireNonNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
