/*
 * Fills FilterSelectionActivity's two Lazy fields. injectMembers wraps each provider in
 * DoubleCheck.lazy, so each Lazy calls its provider at most once and returns that same instance
 * afterwards. As a result, the presenter and view state are created on the first get(), not at
 * injection time.
 */
package com.raldarel.android.senukai.ui.filter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilterSelectionActivity_MembersInjector implements MembersInjector<FilterSelectionActivity> {
  public final Provider<FilterSelectionPresenter> presenterProvider;

  public final Provider<FilterSelectionViewState> viewStateProvider;

  public FilterSelectionActivity_MembersInjector(Provider<FilterSelectionPresenter> presenterProvider,
      Provider<FilterSelectionViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<FilterSelectionActivity> create(
      Provider<FilterSelectionPresenter> presenterProvider,
      Provider<FilterSelectionViewState> viewStateProvider) {
    return new FilterSelectionActivity_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(FilterSelectionActivity instance) {
    // A new Lazy is made per injection, so each activity instance gets its own cached presenter
    // and view state unless the providers themselves are scoped.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }

  public static void injectLazyPresenter(FilterSelectionActivity instance,
      Lazy<FilterSelectionPresenter> lazyPresenter) {
    // Plain field assignment; it requires the target field to stay accessible from this package.
    instance.lazyPresenter = lazyPresenter;
  }

  public static void injectLazyViewState(FilterSelectionActivity instance,
      Lazy<FilterSelectionViewState> lazyViewState) {
    instance.lazyViewState = lazyViewState;
  }
}
