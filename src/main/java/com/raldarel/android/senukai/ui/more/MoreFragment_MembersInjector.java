/*
 * Sets the presenter field of MoreFragment for Dagger, taking a new value from the provider on
 * each injectMembers call.
 */
package com.raldarel.android.senukai.ui.more;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
    public final Provider<MorePresenter> presenterProvider;

    public MoreFragment_MembersInjector(Provider<MorePresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<MoreFragment> create(Provider<MorePresenter> provider) {
        return new MoreFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(MoreFragment moreFragment) {
        injectPresenter(moreFragment, this.presenterProvider.get());
    }

    /**
     * Writes the field directly, so it depends on presenter being accessible from this package.
     */
    public static void injectPresenter(MoreFragment moreFragment, MorePresenter morePresenter) {
        moreFragment.presenter = morePresenter;
    }
}
