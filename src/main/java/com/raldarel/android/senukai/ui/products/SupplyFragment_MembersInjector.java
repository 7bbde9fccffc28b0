package com.raldarel.android.senukai.ui.products;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Sets the fragment's Lazy presenter field. This must run before createPresenter, which reads that
 * field.
 */
public final class SupplyFragment_MembersInjector implements MembersInjector<SupplyFragment> {
  public final se.a_2<SupplyPresenter> presenterProvider;

  public SupplyFragment_MembersInjector(se.a_2<SupplyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupplyFragment> create(
      se.a_2<SupplyPresenter> presenterProvider) {
    return new SupplyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupplyFragment instance) {
    injectLazyPresenter(instance, kd.a_2.a(presenterProvider));
  }

  public static void injectLazyPresenter(
      SupplyFragment instance, Lazy<SupplyPresenter> lazyPresenter) {
    instance.presenterLazy = lazyPresenter;
  }
}
