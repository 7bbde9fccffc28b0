/*
 * Supplies PasswordRemindFragment with its presenter. injectMembers wraps the provider in a
 * double-checked Lazy and stores it in the fragment's presenterLazy field, so no presenter is
 * built until the fragment first calls get().
 */
package com.raldarel.android.senukai.ui.account.password;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PasswordRemindFragment_MembersInjector implements MembersInjector<PasswordRemindFragment> {
  public final Provider<PasswordRemindPresenter> presenterProvider;

  public PasswordRemindFragment_MembersInjector(Provider<PasswordRemindPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PasswordRemindFragment> create(
    Provider<PasswordRemindPresenter> presenterProvider) {
    return new PasswordRemindFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PasswordRemindFragment instance) {
    // A new Lazy is made on each injection, so each fragment instance holds its own memoized
    // presenter.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectLazyPresenter(PasswordRemindFragment instance, Lazy<PasswordRemindPresenter> presenterLazy) {
    instance.presenterLazy = presenterLazy;
  }
}
