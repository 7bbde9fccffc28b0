/*
 * Fills CityFieldLayout's presenterLazy and viewStateLazy from two providers, each wrapped by
 * DoubleCheck.lazy so a Lazy calls its provider at most once and then returns that same instance.
 * Both must be set before createPresenter or createViewState runs, since those call get on them.
 */
package com.raldarel.android.senukai.ui.address;

import dagger.Lazy;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class CityFieldLayout_MembersInjector implements MembersInjector<CityFieldLayout> {
  public final Provider<CityFieldPresenter> presenterProvider;

  public final Provider<CityFieldViewState> viewStateProvider;

  public CityFieldLayout_MembersInjector(Provider<CityFieldPresenter> presenterProvider,
      Provider<CityFieldViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<CityFieldLayout> create(
      Provider<CityFieldPresenter> presenterProvider,
      Provider<CityFieldViewState> viewStateProvider) {
    return new CityFieldLayout_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(CityFieldLayout instance) {
    // The two fields are set independently; order between them does not matter for the assignment.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }

  public static void injectLazyPresenter(CityFieldLayout instance,
      Lazy<CityFieldPresenter> lazyPresenter) {
    instance.presenterLazy = lazyPresenter;
  }

  public static void injectLazyViewState(CityFieldLayout instance,
      Lazy<CityFieldViewState> lazyViewState) {
    // Assigns the field directly, so it must stay accessible from this package.
    instance.viewStateLazy = lazyViewState;
  }
}
