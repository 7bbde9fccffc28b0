/*
 * Fills a ListItemsFragment's two Lazy fields from Providers handed in at construction.
 * injectMembers wraps each provider with DoubleCheck.lazy. The fragment's first get() then asks
 * the provider for the presenter or view state, and later get() calls return that same instance.
 * The static inject methods only assign the fields.
 */
package com.raldarel.android.senukai.ui.lists;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ListItemsFragment_MembersInjector implements MembersInjector<ListItemsFragment> {
    public final Provider<ListItemsPresenter> presenterProvider;
    public final Provider<ListItemsViewState> viewStateProvider;

    public ListItemsFragment_MembersInjector(
            Provider<ListItemsPresenter> provider,
            Provider<ListItemsViewState> provider2) {
        this.presenterProvider = provider;
        this.viewStateProvider = provider2;
    }

    public static MembersInjector<ListItemsFragment> create(
            Provider<ListItemsPresenter> provider,
            Provider<ListItemsViewState> provider2) {
        return new ListItemsFragment_MembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(ListItemsFragment listItemsFragment) {
        // A new Lazy wrapper is made for each fragment injected, so the caching applies per
        // fragment.
        injectLazyPresenter(listItemsFragment, DoubleCheck.lazy(this.presenterProvider));
        injectLazyViewState(listItemsFragment, DoubleCheck.lazy(this.viewStateProvider));
    }

    public static void injectLazyPresenter(
            ListItemsFragment listItemsFragment, Lazy<ListItemsPresenter> lazy) {
        listItemsFragment.presenterProvider = lazy;
    }

    public static void injectLazyViewState(
            ListItemsFragment listItemsFragment, Lazy<ListItemsViewState> lazy) {
        listItemsFragment.viewStateProvider = lazy;
    }
}
