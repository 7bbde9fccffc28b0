package com.raldarel.android.senukai.ui.developer;

import dagger.Lazy;
import dagger.MembersInjector;

import se.a_2;

/**
 * Sets the activity's presenterLazy field; the provider is wrapped in a dagger Lazy rather than
 * resolved now.
 */
public final class DeveloperOptionsActivity_MembersInjector implements MembersInjector<DeveloperOptionsActivity> {
    public final a_2<DeveloperOptionsPresenter> presenterProvider;

    public DeveloperOptionsActivity_MembersInjector(a_2<DeveloperOptionsPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<DeveloperOptionsActivity> create(a_2<DeveloperOptionsPresenter> provider) {
        return new DeveloperOptionsActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(DeveloperOptionsActivity developerOptionsActivity) {
        injectLazyPresenter(developerOptionsActivity, kd.a_2.a(this.presenterProvider));
    }

    /**
     * Overwrites any earlier value; the activity reads this field in createPresenter.
     */
    public static void injectLazyPresenter(DeveloperOptionsActivity developerOptionsActivity, Lazy<DeveloperOptionsPresenter> lazy) {
        developerOptionsActivity.presenterLazy = lazy;
    }
}
