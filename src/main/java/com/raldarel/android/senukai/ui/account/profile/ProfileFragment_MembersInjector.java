/*
 * Injects a ProfileFragment: the presenter and view state declared by BaseFormFragment are set
 * through that class's injector, and the repository and analytics logger are set directly here.
 * The presenter and view state are wrapped with DoubleCheck.lazy, so neither is created until
 * first used and each then stays the same instance. The other two providers are called at
 * injection time.
 */
package com.raldarel.android.senukai.ui.account.profile;

import com.raldarel.android.senukai.base.form.BaseFormFragment_MembersInjector;
import com.raldarel.android.senukai.base.form.BaseFormPresenter;
import com.raldarel.android.senukai.base.form.BaseFormViewState;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  public final Provider<BaseFormPresenter> presenterProvider;

  public final Provider<BaseFormViewState> viewStateProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  /**
   * Holds the four providers as given; no provider is called until injectMembers runs.
   */
  public ProfileFragment_MembersInjector(Provider<BaseFormPresenter> presenterProvider,
      Provider<BaseFormViewState> viewStateProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<BaseFormPresenter> presenterProvider,
      Provider<BaseFormViewState> viewStateProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new ProfileFragment_MembersInjector(presenterProvider, viewStateProvider, userRepositoryProvider, analyticsLoggerProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The base-class fields are filled first, through the base injector's static methods, then the
    // fields this class declares.
    BaseFormFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    BaseFormFragment_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  /**
   * Plain field assignments; injectMembers uses them, and they can also be called on their own
   * with a ready value.
   */
  public static void injectUserRepository(ProfileFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAnalyticsLogger(ProfileFragment instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
