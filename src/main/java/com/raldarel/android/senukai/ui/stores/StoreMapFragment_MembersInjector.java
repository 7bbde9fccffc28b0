/*
 * Fills the fragment's lazyPresenter field from a StoreMapPresenter provider, wrapped so that the
 * presenter is built on the first get() rather than at injection time.
 */
package com.raldarel.android.senukai.ui.stores;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class StoreMapFragment_MembersInjector implements MembersInjector<StoreMapFragment> {
    public final Provider<StoreMapPresenter> presenterProvider;

    public StoreMapFragment_MembersInjector(Provider<StoreMapPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<StoreMapFragment> create(Provider<StoreMapPresenter> presenterProvider) {
        return new StoreMapFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(StoreMapFragment instance) {
        // DoubleCheck.lazy memoizes: the first get() calls the provider, and later calls return
        // that same presenter, so repeated createPresenter calls share one instance.
        injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    }

    public static void injectLazyPresenter(StoreMapFragment instance, Lazy<StoreMapPresenter> lazyPresenter) {
        instance.lazyPresenter = lazyPresenter;
    }
}
