/*
 * Fills the fragment's two Lazy fields from providers. injectMembers wraps each provider with
 * DoubleCheck.lazy, so the object is built on the first get and the same instance is returned
 * after that. Each injectMembers call makes new Lazy wrappers, so separate fragments get their own
 * instances unless the providers themselves share one.
 */
package com.raldarel.android.senukai.ui.advert;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AdvertCategoryFragment_MembersInjector
    implements MembersInjector<AdvertCategoryFragment> {
  public final Provider<AdvertCategoryFragmentPresenter> presenterProvider;

  public final Provider<AdvertCategoryFragmentViewState> viewStateProvider;

  public AdvertCategoryFragment_MembersInjector(
      Provider<AdvertCategoryFragmentPresenter> presenterProvider,
      Provider<AdvertCategoryFragmentViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<AdvertCategoryFragment> create(
      Provider<AdvertCategoryFragmentPresenter> presenterProvider,
      Provider<AdvertCategoryFragmentViewState> viewStateProvider) {
    return new AdvertCategoryFragment_MembersInjector(presenterProvider, viewStateProvider);
  }

  /**
   * Assigns the field directly, which requires the fragment's presenterLazy field to be accessible
   * from this package.
   */
  public static void injectLazyPresenter(
      AdvertCategoryFragment instance, Lazy<AdvertCategoryFragmentPresenter> presenterLazy) {
    instance.presenterLazy = presenterLazy;
  }

  public static void injectLazyViewState(
      AdvertCategoryFragment instance, Lazy<AdvertCategoryFragmentViewState> viewStateLazy) {
    instance.viewStateLazy = viewStateLazy;
  }

  @Override
  public void injectMembers(AdvertCategoryFragment instance) {
    // The two injections set independent fields, so their order does not matter.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }
}
