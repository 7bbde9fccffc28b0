/*
 * Fills the presenterProvider field of a DeliveryInfoActivity, which has to be a Lazy of
 * DeliveryInfoPresenter visible from this package. injectMembers wraps the provider in a Lazy, so
 * no presenter is built at injection time.
 */
package com.raldarel.android.senukai.ui.products.delivery;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryInfoActivity_MembersInjector implements MembersInjector<DeliveryInfoActivity> {
  public final Provider<DeliveryInfoPresenter> presenterProvider;

  public DeliveryInfoActivity_MembersInjector(Provider<DeliveryInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeliveryInfoActivity> create(
      Provider<DeliveryInfoPresenter> presenterProvider) {
    return new DeliveryInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeliveryInfoActivity instance) {
    // The Lazy obtains a presenter on its first get() and returns that same one afterwards.
    injectPresenterProvider(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectPresenterProvider(DeliveryInfoActivity instance,
      Lazy<DeliveryInfoPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
