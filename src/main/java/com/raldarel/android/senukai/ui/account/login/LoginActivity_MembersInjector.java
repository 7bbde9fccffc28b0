/*
 * Injects LoginActivity by wrapping the presenter provider in DoubleCheck.lazy and assigning it to
 * the activity's field. The presenter is not created until the activity first asks for it.
 */
package com.raldarel.android.senukai.ui.account.login;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.MembersInjector;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {

    public final Provider<LoginContainerPresenter> presenterProvider;

    public LoginActivity_MembersInjector(Provider<LoginContainerPresenter> presenterProvider ) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginContainerPresenter> presenterProvider) {
        return new LoginActivity_MembersInjector(presenterProvider);
}

    @Override
    public void injectMembers(LoginActivity instance) {
        // DoubleCheck.lazy memoizes the provider, so repeated get() calls on this Lazy return one
        // presenter instance.
        injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    }

    public static void injectLazyPresenter(LoginActivity instance,
            Lazy<LoginContainerPresenter> lazyPresenter) {
        instance.presenterProvider = lazyPresenter;
    }
}
