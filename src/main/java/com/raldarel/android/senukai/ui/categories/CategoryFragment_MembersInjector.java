/*
 * Fills CategoryFragment's presenterLazy field. injectMembers wraps the provider in
 * DoubleCheck.lazy, so the presenter is created on the first get and that instance is reused by
 * this Lazy. injectLazyPresenter can also be called directly with any Lazy.
 */
package com.raldarel.android.senukai.ui.categories;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  public final Provider<CategoryPresenter> presenterProvider;

  public CategoryFragment_MembersInjector(Provider<CategoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<CategoryPresenter> presenterProvider) {
    return new CategoryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectLazyPresenter(
      CategoryFragment instance, Lazy<CategoryPresenter> lazyPresenter) {
    instance.presenterLazy = lazyPresenter;
  }
}
