/*
 * Sets the fragment's presenter and view state fields to Lazy wrappers over their providers, so
 * neither object is built until the fragment first calls get() on it.
 */
package com.raldarel.android.senukai.ui.checkout.pickup.terminal;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ParcelTerminalSelectionFragment_MembersInjector implements MembersInjector<ParcelTerminalSelectionFragment> {

    public final Provider<ParcelTerminalSelectionPresenter> presenterProvider;

    public final Provider<ParcelTerminalSelectionViewState> viewStateProvider;

    /**
     * provider supplies the presenter and provider2 supplies the view state; create passes them in
     * that order.
     */
    public ParcelTerminalSelectionFragment_MembersInjector(Provider<ParcelTerminalSelectionPresenter> provider, Provider<ParcelTerminalSelectionViewState> provider2) {
        this.presenterProvider = provider;
        this.viewStateProvider = provider2;
    }

    public static MembersInjector<ParcelTerminalSelectionFragment> create(Provider<ParcelTerminalSelectionPresenter> provider, Provider<ParcelTerminalSelectionViewState> provider2) {
        return new ParcelTerminalSelectionFragment_MembersInjector(provider, provider2);
    }

    public static void injectLazyPresenter(ParcelTerminalSelectionFragment parcelTerminalSelectionFragment, Lazy<ParcelTerminalSelectionPresenter> lazy) {
        parcelTerminalSelectionFragment.presenterProvider = lazy;
    }

    public static void injectLazyViewState(ParcelTerminalSelectionFragment parcelTerminalSelectionFragment, Lazy<ParcelTerminalSelectionViewState> lazy) {
        parcelTerminalSelectionFragment.viewStateProvider = lazy;
    }

    @Override
    public void injectMembers(ParcelTerminalSelectionFragment instance) {
        // Each field gets its own DoubleCheck Lazy, which builds once on the first get() and
        // returns that same object afterwards. A second injectMembers call replaces both fields
        // with fresh Lazies.
        injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
        injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
    }
}
