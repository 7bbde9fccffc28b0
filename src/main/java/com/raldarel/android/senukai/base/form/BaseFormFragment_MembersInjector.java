/*
 * Sets the fragment's two Lazy fields from a presenter provider and a view state provider.
 * injectMembers wraps each provider with DoubleCheck.lazy, so each Lazy calls its provider at most
 * once, on the first get, and then keeps returning that instance. The presenter and view state are
 * therefore built only when createPresenter and createViewState first ask for them. The static
 * inject methods assign a field directly.
 */
package com.raldarel.android.senukai.base.form;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class BaseFormFragment_MembersInjector
    implements MembersInjector<BaseFormFragment> {

  private final Provider<BaseFormPresenter> presenterProvider;

  private final Provider<BaseFormViewState> viewStateProvider;

  public BaseFormFragment_MembersInjector(
      Provider<BaseFormPresenter> presenterProvider,
      Provider<BaseFormViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<BaseFormFragment> create(
      Provider<BaseFormPresenter> presenterProvider,
      Provider<BaseFormViewState> viewStateProvider) {
    return new BaseFormFragment_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(BaseFormFragment instance) {
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }

  public static void injectLazyPresenter(
      BaseFormFragment instance, Lazy<BaseFormPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }

  public static void injectLazyViewState(
      BaseFormFragment instance, Lazy<BaseFormViewState> lazyViewState) {
    instance.lazyViewState = lazyViewState;
  }
}
