/*
 * Dagger provider for ScannerViewState. create returns one shared factory held lazily in
 * InstanceHolder, while get and newInstance build a fresh state on every call.
 */
package com.raldarel.android.senukai.ui.scanner;

import javax.inject.Provider;

public final class ScannerViewState_Factory implements Provider<ScannerViewState> {

  public static final class InstanceHolder {
    public static final ScannerViewState_Factory INSTANCE = new ScannerViewState_Factory();

    private InstanceHolder() {
    }
  }

  public static ScannerViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScannerViewState newInstance() {
    return new ScannerViewState();
  }

  @Override
  public ScannerViewState get() {
    return newInstance();
  }
}
