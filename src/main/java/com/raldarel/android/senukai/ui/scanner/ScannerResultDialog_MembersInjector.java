/*
 * Dagger member injection for ScannerResultDialog. injectMembers wraps the presenter provider in
 * DoubleCheck.lazy and stores it in the dialog's presenterProvider field. No presenter is
 * therefore created until the dialog first calls get, and later calls reuse that instance.
 */
package com.raldarel.android.senukai.ui.scanner;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ScannerResultDialog_MembersInjector implements MembersInjector<ScannerResultDialog> {
    public final Provider<ScannerResultPresenter> presenterProvider;

    public ScannerResultDialog_MembersInjector(Provider<ScannerResultPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ScannerResultDialog> create(Provider<ScannerResultPresenter> presenterProvider) {
        return new ScannerResultDialog_MembersInjector(presenterProvider);
    }

    public static void injectLazyPresenter(ScannerResultDialog instance, Lazy<ScannerResultPresenter> lazy) {
        instance.presenterProvider = lazy;
    }

    @Override
    public void injectMembers(ScannerResultDialog instance) {
        injectLazyPresenter(instance, DoubleCheck.lazy(this.presenterProvider));
    }
}
