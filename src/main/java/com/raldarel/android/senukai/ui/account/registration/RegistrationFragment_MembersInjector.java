/*
 * Fills a RegistrationFragment's injectable fields from two providers. The presenter is wrapped as
 * a memoizing Lazy, while the remote config is fetched at once. injectMembers runs both setters,
 * and the static setters can also be called on their own.
 */
package com.raldarel.android.senukai.ui.account.registration;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import com.raldarel.android.senukai.utils.AppRemoteConfig;

import dagger.Lazy;
import dagger.MembersInjector;

public final class RegistrationFragment_MembersInjector
        implements MembersInjector<RegistrationFragment> {

    public final Provider<RegistrationPresenter> presenterProvider;
    public final Provider<AppRemoteConfig> remoteConfigProvider;

    public RegistrationFragment_MembersInjector(Provider<RegistrationPresenter> presenterProvider, Provider<AppRemoteConfig> remoteConfigProvider) {
        this.presenterProvider = presenterProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static MembersInjector<RegistrationFragment> create(Provider<RegistrationPresenter> presenterProvider, Provider<AppRemoteConfig> remoteConfigProvider) {
        return new RegistrationFragment_MembersInjector(presenterProvider, remoteConfigProvider);
    }

    public static void injectLazyPresenter(
            RegistrationFragment registrationFragment,
            Lazy<RegistrationPresenter> lazyPresenter) {
        registrationFragment.lazyPresenter = lazyPresenter;
    }

    public static void injectRemoteConfig(
            RegistrationFragment registrationFragment,
            AppRemoteConfig remoteConfig) {
        registrationFragment.remoteConfig = remoteConfig;
    }

    @Override
    public void injectMembers(RegistrationFragment registrationFragment) {
        // DoubleCheck.lazy defers the presenter provider until the first get(), then returns the
        // cached instance on every later call.
        injectLazyPresenter(registrationFragment, DoubleCheck.lazy(presenterProvider));
        // The provider is called right away, so the config is set as soon as injection finishes.
        injectRemoteConfig(registrationFragment, remoteConfigProvider.get());
    }
}
