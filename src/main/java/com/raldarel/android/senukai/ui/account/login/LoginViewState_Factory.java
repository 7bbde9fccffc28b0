/*
 * Dagger-style provider for LoginViewState. get() builds a new state on each call, and create()
 * returns one shared factory.
 */
package com.raldarel.android.senukai.ui.account.login;

public final class LoginViewState_Factory implements javax.inject.Provider<LoginViewState> {

    @Override
    public LoginViewState get() {
        return newInstance();
    }

    public static LoginViewState_Factory create() {
        // The holder class is loaded on first use, so the single factory is created lazily and
        // only once.
        return InstanceHolder.INSTANCE;
    }

    public static LoginViewState newInstance() {
        return new LoginViewState();
    }

    public static final class InstanceHolder {
        public static final LoginViewState_Factory INSTANCE = new LoginViewState_Factory();

        private InstanceHolder() {
        }
    }
}
