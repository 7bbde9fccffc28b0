/*
 * Stores a lazy presenter into a developer options activity from a presenter provider.
 * injectMembers wraps the provider in a fresh lazy on each call, while the static method lets
 * other callers pass their own lazy.
 */
package com.raldarel.android.senukai.ui.developer;

import dagger.internal.DoubleCheck;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeveloperOptionsActivity_MembersInjector implements MembersInjector<DeveloperOptionsActivity> {
    public final Provider<DeveloperOptionsPresenter> presenterProvider;

    public DeveloperOptionsActivity_MembersInjector(Provider<DeveloperOptionsPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<DeveloperOptionsActivity> create(Provider<DeveloperOptionsPresenter> provider) {
        return new DeveloperOptionsActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(DeveloperOptionsActivity developerOptionsActivity) {
        // The lazy calls the provider only on its first get and keeps that result for later gets.
        injectLazyPresenter(developerOptionsActivity, DoubleCheck.lazy(this.presenterProvider));
    }

    public static void injectLazyPresenter(DeveloperOptionsActivity developerOptionsActivity, Lazy<DeveloperOptionsPresenter> lazy) {
        // Overwrites any lazy set earlier, so the last injection decides which presenter the
        // activity uses.
        developerOptionsActivity.presenterLazy = lazy;
    }
}
