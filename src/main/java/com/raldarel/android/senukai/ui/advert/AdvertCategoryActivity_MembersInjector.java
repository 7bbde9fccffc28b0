/*
 * Fills the category activity's lazy presenter and view state fields from two providers.
 * injectMembers wraps each provider with DoubleCheck.lazy, so the first get on a field calls the
 * provider and later gets reuse that object. The static inject methods simply assign the fields.
 */
package com.raldarel.android.senukai.ui.advert;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AdvertCategoryActivity_MembersInjector implements MembersInjector<AdvertCategoryActivity> {
  public final Provider<AdvertCategoryActivityPresenter> presenterProvider;

  public final Provider<AdvertCategoryActivityViewState> viewStateProvider;

  public AdvertCategoryActivity_MembersInjector(
      Provider<AdvertCategoryActivityPresenter> presenterProvider,
      Provider<AdvertCategoryActivityViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<AdvertCategoryActivity> create(
      Provider<AdvertCategoryActivityPresenter> presenterProvider,
      Provider<AdvertCategoryActivityViewState> viewStateProvider) {
    return new AdvertCategoryActivity_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(AdvertCategoryActivity instance) {
    // A new Lazy is created for each injection, so every activity instance caches its own
    // presenter and view state.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }

  public static void injectLazyPresenter(AdvertCategoryActivity instance,
      Lazy<AdvertCategoryActivityPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }

  public static void injectLazyViewState(AdvertCategoryActivity instance,
      Lazy<AdvertCategoryActivityViewState> lazyViewState) {
    instance.lazyViewState = lazyViewState;
  }
}
