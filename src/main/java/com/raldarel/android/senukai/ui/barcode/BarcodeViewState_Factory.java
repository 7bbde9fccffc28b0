/*
 * Supplies BarcodeViewState instances: get makes a new object on every call, while create returns
 * one shared factory held in a nested class that is initialized on first use.
 */
package com.raldarel.android.senukai.ui.barcode;

import javax.inject.Provider;

public final class BarcodeViewState_Factory implements Provider<BarcodeViewState> {
  @Override
  public BarcodeViewState get() {
    return newInstance();
  }

  public static BarcodeViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BarcodeViewState newInstance() {
    return new BarcodeViewState();
  }

  public static final class InstanceHolder {
    public static final BarcodeViewState_Factory INSTANCE = new BarcodeViewState_Factory();

    private InstanceHolder() {}
  }
}
