/*
 * Members injector for TopErrorLayout that writes Lazy wrappers of a presenter provider and a
 * view-state provider into the layout's two public fields. injectMembers builds new
 * DoubleCheck.lazy wrappers on each call. The static methods let a component set each field
 * itself, as DaggerErrorInjection_Component does.
 */
package com.raldarel.android.senukai.utils.widgets.error;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TopErrorLayout_MembersInjector implements MembersInjector<TopErrorLayout> {
    public final Provider<TopErrorPresenter> presenterProvider;

    public final Provider<TopErrorViewState> viewStateProvider;

    public TopErrorLayout_MembersInjector(Provider<TopErrorPresenter> presenterProvider,
                                          Provider<TopErrorViewState> viewStateProvider) {
        this.presenterProvider = presenterProvider;
        this.viewStateProvider = viewStateProvider;
    }

    /**
     * The providers are stored as given, with no null check.
     */
    public static MembersInjector<TopErrorLayout> create(Provider<TopErrorPresenter> presenterProvider,
                                                        Provider<TopErrorViewState> viewStateProvider) {
        return new TopErrorLayout_MembersInjector(presenterProvider, viewStateProvider);
    }

    @Override
    public void injectMembers(TopErrorLayout instance) {
        // Each layout gets its own Lazy, so an unscoped provider yields one instance per layout,
        // created on its first get.
        injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
        injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
    }

    public static void injectLazyPresenter(TopErrorLayout instance,
                                           Lazy<TopErrorPresenter> lazyPresenter) {
        // Overwrites any earlier value without checks.
        instance.lazyPresenter = lazyPresenter;
    }

    public static void injectLazyViewState(TopErrorLayout instance,
                                           Lazy<TopErrorViewState> lazyViewState) {
        instance.lazyViewState = lazyViewState;
    }
}
