/*
 * Supplies BaseFormViewState. get builds a new instance on every call. create returns one shared
 * factory from InstanceHolder, built the first time create is called.
 */
package com.raldarel.android.senukai.base.form;

import javax.inject.Provider;

public final class BaseFormViewState_Factory implements Provider {
  @Override
  public BaseFormViewState get() {
    return newInstance();
  }

  public static BaseFormViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseFormViewState newInstance() {
    return new BaseFormViewState();
  }

  public static final class InstanceHolder {
    private static final BaseFormViewState_Factory INSTANCE = new BaseFormViewState_Factory();

    private InstanceHolder() {}
  }
}
