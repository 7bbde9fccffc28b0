/*
 * Supplies SelectLanguageViewState objects for injection: get builds a new one on each call
 * through newInstance, while create returns a single shared factory.
 */
package com.raldarel.android.senukai.ui.language;

import javax.inject.Provider;

public final class SelectLanguageViewState_Factory
    implements Provider<SelectLanguageViewState> {
  @Override
  public SelectLanguageViewState get() {
    return newInstance();
  }

  public static SelectLanguageViewState newInstance() {
    return new SelectLanguageViewState();
  }

  public static SelectLanguageViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The holder class is initialised on the first create call, so the shared factory is built
   * lazily and safely across threads by class loading.
   */
  private static final class InstanceHolder {
    private static final SelectLanguageViewState_Factory INSTANCE = new SelectLanguageViewState_Factory();

    private InstanceHolder() {}
  }
}
