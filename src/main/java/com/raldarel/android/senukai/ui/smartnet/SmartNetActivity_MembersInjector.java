/*
 * Sets the SmartNet activity's lazy presenter and view state fields, either both at once from two
 * providers or one by one through the static methods the component calls.
 */
package com.raldarel.android.senukai.ui.smartnet;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SmartNetActivity_MembersInjector implements MembersInjector<SmartNetActivity> {
  /**
   * Used only by injectMembers; the static inject methods do not read these fields.
   */
  public final Provider<SmartNetPresenter> presenterProvider;

  public final Provider<SmartNetViewState> viewStateProvider;

  public SmartNetActivity_MembersInjector(
      Provider<SmartNetPresenter> presenterProvider,
      Provider<SmartNetViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<SmartNetActivity> create(
      Provider<SmartNetPresenter> presenterProvider,
      Provider<SmartNetViewState> viewStateProvider) {
    return new SmartNetActivity_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(SmartNetActivity instance) {
    // DoubleCheck.lazy makes each field call its provider at most once, on the first get, and
    // reuse that result.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazySmartNetViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }

  public static void injectLazyPresenter(SmartNetActivity instance,
      Lazy<SmartNetPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }

  public static void injectLazySmartNetViewState(SmartNetActivity instance,
      Lazy<SmartNetViewState> lazySmartNetViewState) {
    // Writes the lazyViewState field; the parameter name differs but the target is the same.
    instance.lazyViewState = lazySmartNetViewState;
  }
}
