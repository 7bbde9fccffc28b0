/*
 * Fills the activity's Lazy presenter field from a provider. injectMembers wraps the provider in
 * DoubleCheck.lazy, so the presenter is built on the first get call, in createPresenter, and that
 * same instance is returned from then on.
 */
package com.raldarel.android.senukai.ui.ar;

import dagger.internal.DoubleCheck;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductsArActivity_MembersInjector implements MembersInjector<ProductsArActivity> {
  public final Provider<ProductsArPresenter> presenterProvider;

  public ProductsArActivity_MembersInjector(Provider<ProductsArPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductsArActivity> create(
      Provider<ProductsArPresenter> presenterProvider) {
    return new ProductsArActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductsArActivity instance) {
    // Each injection makes a new Lazy, so each activity instance gets its own presenter.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectLazyPresenter(ProductsArActivity instance,
      Lazy<ProductsArPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }
}
