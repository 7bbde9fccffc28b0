package com.raldarel.android.senukai.ui.lists;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Fills the fragment's presenterLazy and viewStateLazy fields. It must run before the fragment
 * calls createPresenter or createViewState, which read them.
 */
public final class ListsListFragment_MembersInjector implements MembersInjector<ListsListFragment> {
    public final se.a_2<ListsListPresenter> presenterProvider;
    public final se.a_2<ListsListViewState> viewStateProvider;

    public ListsListFragment_MembersInjector(se.a_2<ListsListPresenter> presenterProvider, se.a_2<ListsListViewState> viewStateProvider) {
        this.presenterProvider = presenterProvider;
        this.viewStateProvider = viewStateProvider;
    }

    public static MembersInjector<ListsListFragment> create(se.a_2<ListsListPresenter> presenterProvider, se.a_2<ListsListViewState> viewStateProvider) {
        return new ListsListFragment_MembersInjector(presenterProvider, viewStateProvider);
    }

    @Override
    public void injectMembers(ListsListFragment instance) {
        injectLazyPreseneter(instance, kd.a_2.a(presenterProvider));
        injectLazyViewState(instance, kd.a_2.a(viewStateProvider));
    }

    public static void injectLazyPreseneter(ListsListFragment instance, Lazy<ListsListPresenter> lazyPresenter) {
        instance.presenterLazy = lazyPresenter;
    }

    public static void injectLazyViewState(ListsListFragment instance, Lazy<ListsListViewState> lazyViewState) {
        instance.viewStateLazy = lazyViewState;
    }
}
