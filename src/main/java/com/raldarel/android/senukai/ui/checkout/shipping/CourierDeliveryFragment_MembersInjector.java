/*
 * Gives a courier fragment its presenter as a DoubleCheck-wrapped Lazy, so the presenter is built
 * on the fragment's first get() and reused afterwards. The static method writes the field
 * directly, so the field must stay non-private and in this package.
 */
package com.raldarel.android.senukai.ui.checkout.shipping;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CourierDeliveryFragment_MembersInjector
    implements MembersInjector<CourierDeliveryFragment> {
  public final Provider<CourierDeliveryPresenter> presenterProvider;

  public CourierDeliveryFragment_MembersInjector(
      Provider<CourierDeliveryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourierDeliveryFragment> create(
      Provider<CourierDeliveryPresenter> presenterProvider) {
    return new CourierDeliveryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CourierDeliveryFragment instance) {
    injectPresenterProvider(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectPresenterProvider(CourierDeliveryFragment instance,
      Lazy<CourierDeliveryPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
