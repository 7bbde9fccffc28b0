/*
 * Dagger member injector for ListsListFragment: injectMembers wraps each provider in
 * DoubleCheck.lazy and assigns the result to the fragment's presenterLazy and viewStateLazy
 * fields. Because of that wrapping, each provider is asked at most once per Lazy, on its first
 * get, and later calls return the cached object. The static inject methods only assign fields, so
 * they can also be called directly with any Lazy.
 */
package com.raldarel.android.senukai.ui.lists;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.MembersInjector;

public final class ListsListFragment_MembersInjector implements MembersInjector<ListsListFragment> {
    public final Provider<ListsListPresenter> presenterProvider;
    public final Provider<ListsListViewState> viewStateProvider;

    public ListsListFragment_MembersInjector(Provider<ListsListPresenter> presenterProvider, Provider<ListsListViewState> viewStateProvider) {
        this.presenterProvider = presenterProvider;
        this.viewStateProvider = viewStateProvider;
    }

    public static MembersInjector<ListsListFragment> create(Provider<ListsListPresenter> presenterProvider, Provider<ListsListViewState> viewStateProvider) {
        return new ListsListFragment_MembersInjector(presenterProvider, viewStateProvider);
    }

    @Override
    public void injectMembers(ListsListFragment instance) {
        injectLazyPreseneter(instance, DoubleCheck.lazy(presenterProvider));
        injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
    }

    public static void injectLazyPreseneter(ListsListFragment instance, Lazy<ListsListPresenter> lazyPresenter) {
        instance.presenterLazy = lazyPresenter;
    }

    public static void injectLazyViewState(ListsListFragment instance, Lazy<ListsListViewState> lazyViewState) {
        instance.viewStateLazy = lazyViewState;
    }
}
