/*
 * Supplies a FacebookAuthenticator to the injection graph by pulling an Activity and a
 * UserRepository from their providers and handing both to
 * AccountInjection.AccountModule.provideFacebookAuthenticator. The instance get() path and the
 * static provideFacebookAuthenticator path share the same null check, so a module method that
 * returns null fails with a NullPointerException rather than passing null onward.
 */
package com.raldarel.android.senukai.ui.account;

import android.app.Activity;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.services.authentication.FacebookAuthenticator;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Factory for the AccountModule binding. Its dependencies are looked up afresh on every get().
 */
public final class AccountInjection_AccountModule_ProvideFacebookAuthenticatorFactory implements Provider<FacebookAuthenticator> {
  public final AccountInjection.AccountModule module;

  public final Provider<Activity> activityProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public AccountInjection_AccountModule_ProvideFacebookAuthenticatorFactory(AccountInjection.AccountModule module, Provider<Activity> activityProvider, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public FacebookAuthenticator get() {
    // Activity is resolved before UserRepository, matching the module method's parameter order; an
    // exception from either provider propagates before the module is called.
    return provideFacebookAuthenticator(module, activityProvider.get(), userRepositoryProvider.get());
  }

  public static AccountInjection_AccountModule_ProvideFacebookAuthenticatorFactory create(AccountInjection.AccountModule module, Provider<Activity> activityProvider, Provider<UserRepository> userRepositoryProvider) {
    return new AccountInjection_AccountModule_ProvideFacebookAuthenticatorFactory(module, activityProvider, userRepositoryProvider);
  }

  public static FacebookAuthenticator provideFacebookAuthenticator(AccountInjection.AccountModule instance, Activity activity, UserRepository userRepository) {
    // requireNonNull turns a null result into a NullPointerException carrying the fixed message.
    return Objects.requireNonNull(instance.provideFacebookAuthenticator(activity, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
