/*
 * Injects LoginFragment's two dependencies, the presenter and the view state. Each provider is
 * wrapped in DoubleCheck.lazy and assigned to the fragment's public field. The fragment later
 * calls get() on them from createPresenter and createViewState.
 */
package com.raldarel.android.senukai.ui.account.login;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.MembersInjector;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {

    public final Provider<LoginPresenter> presenterProvider;
    public final Provider<LoginViewState> viewStateProvider;

    public LoginFragment_MembersInjector(Provider<LoginPresenter> presenterProvider, Provider<LoginViewState> viewStateProvider) {
        this.presenterProvider = presenterProvider;
        this.viewStateProvider = viewStateProvider;
    }

    public static MembersInjector<LoginFragment> create(Provider<LoginPresenter> presenterProvider, Provider<LoginViewState> viewStateProvider) {
        return new LoginFragment_MembersInjector(presenterProvider, viewStateProvider);
}

    @Override
    public void injectMembers(LoginFragment instance) {
        // Wrapping each provider makes its get() return the same instance every time, so the
        // fragment sees one presenter and one view state.
        injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
        injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
    }

    /**
     * Public static setters let other injection code assign these fields without building this
     * injector.
     */
    public static void injectLazyPresenter(LoginFragment instance,
            Lazy<LoginPresenter> lazyPresenter) {
        instance.presenterLazy = lazyPresenter;
    }

    public static void injectLazyViewState(LoginFragment instance,
            Lazy<LoginViewState> lazyViewState) {
        instance.viewStateLazy = lazyViewState;
    }
}
