package com.raldarel.android.senukai.ui.account.login;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Sets LoginActivity.presenterProvider, which createPresenter() reads.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {

    public final se.a_2<LoginContainerPresenter> presenterProvider;

    public LoginActivity_MembersInjector(se.a_2<LoginContainerPresenter> presenterProvider ) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginActivity> create(se.a_2<LoginContainerPresenter> presenterProvider) {
        return new LoginActivity_MembersInjector(presenterProvider);
}

    @Override
    public void injectMembers(LoginActivity instance) {
        // The provider is wrapped into a Lazy, so the presenter is not built until
        // createPresenter() asks for it.
        injectLazyPresenter(instance, kd.a_2.a(presenterProvider));
    }

    public static void injectLazyPresenter(LoginActivity instance,
            Lazy<LoginContainerPresenter> lazyPresenter) {
        instance.presenterProvider = lazyPresenter;
    }
}
