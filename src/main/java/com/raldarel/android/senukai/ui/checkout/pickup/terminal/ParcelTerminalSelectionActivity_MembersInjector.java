/*
 * Sets the activity's presenter field to a Lazy built from the presenter provider, so the
 * presenter is created only when the activity first asks for it.
 */
package com.raldarel.android.senukai.ui.checkout.pickup.terminal;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ParcelTerminalSelectionActivity_MembersInjector implements MembersInjector<ParcelTerminalSelectionActivity> {

    public final Provider<ParcelTerminalSelectionActivityPresenter> presenterProvider;

    public ParcelTerminalSelectionActivity_MembersInjector(Provider<ParcelTerminalSelectionActivityPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<ParcelTerminalSelectionActivity> create(Provider<ParcelTerminalSelectionActivityPresenter> provider) {
        return new ParcelTerminalSelectionActivity_MembersInjector(provider);
    }

    public static void injectLazyPresenter(ParcelTerminalSelectionActivity parcelTerminalSelectionActivity, Lazy<ParcelTerminalSelectionActivityPresenter> lazy) {
        parcelTerminalSelectionActivity.presenterProvider = lazy;
    }

    @Override
    public void injectMembers(ParcelTerminalSelectionActivity instance) {
        // DoubleCheck.lazy caches the first get() result, so repeated createPresenter calls on
        // this activity see one presenter; each injectMembers call makes a fresh Lazy.
        injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    }
}
