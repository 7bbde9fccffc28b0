/*
 * Dagger members injector for BaseSelectionFragment. It holds providers for the presenter and the
 * view state, and injectMembers stores each provider, wrapped as a Lazy, in the fragment's public
 * fields.
 */
package com.raldarel.android.senukai.base.selection;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseSelectionFragment_MembersInjector<V extends BaseSelectionView<T>, T>
    implements MembersInjector<BaseSelectionFragment<V, T>> {
  public final Provider<BaseSelectionPresenter> presenterProvider;

  public final Provider<BaseSelectionViewState> viewStateProvider;

  public BaseSelectionFragment_MembersInjector(Provider<BaseSelectionPresenter> presenterProvider,
      Provider<BaseSelectionViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static <V extends BaseSelectionView<T>, T> MembersInjector<BaseSelectionFragment<V, T>> create(
      Provider<BaseSelectionPresenter> presenterProvider,
      Provider<BaseSelectionViewState> viewStateProvider) {
    return new BaseSelectionFragment_MembersInjector<V, T>(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(BaseSelectionFragment<V, T> instance) {
    // DoubleCheck.lazy waits to call the provider until the first get() and then caches that
    // instance. So createPresenter and createViewState each get one object per injected fragment.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }

  /**
   * Writes the field directly, so the field must stay reachable from this package.
   */
  public static <V extends BaseSelectionView<T>, T> void injectLazyPresenter(
      BaseSelectionFragment<V, T> instance, Lazy<BaseSelectionPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }

  public static <V extends BaseSelectionView<T>, T> void injectLazyViewState(
      BaseSelectionFragment<V, T> instance, Lazy<BaseSelectionViewState> lazyViewState) {
    instance.lazyViewState = lazyViewState;
  }
}
