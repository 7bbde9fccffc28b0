/*
 * Gives PersonalInfoEditFragment its presenter and its view state as two separate double-checked
 * Lazy wrappers. Neither object is built until the fragment first calls get() on it, in
 * createPresenter or createViewState.
 */
package com.raldarel.android.senukai.ui.account.profile;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PersonalInfoEditFragment_MembersInjector implements MembersInjector<PersonalInfoEditFragment> {
  public final Provider<PersonalInfoEditPresenter> presenterProvider;

  public final Provider<PersonalInfoEditViewState> viewStateProvider;

  public PersonalInfoEditFragment_MembersInjector(
    Provider<PersonalInfoEditPresenter> presenterProvider,
    Provider<PersonalInfoEditViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<PersonalInfoEditFragment> create(
    Provider<PersonalInfoEditPresenter> presenterProvider,
    Provider<PersonalInfoEditViewState> viewStateProvider) {
    return new PersonalInfoEditFragment_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(PersonalInfoEditFragment instance) {
    // Each call wraps the providers anew, so each fragment instance keeps its own memoized
    // presenter and view state; the two assignments do not depend on each other's order.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }

  public static void injectLazyPresenter(
    PersonalInfoEditFragment instance, Lazy<PersonalInfoEditPresenter> presenterLazy) {
    instance.presenterLazy = presenterLazy;
  }

  public static void injectLazyViewState(
    PersonalInfoEditFragment instance, Lazy<PersonalInfoEditViewState> viewStateLazy) {
    instance.viewStateLazy = viewStateLazy;
  }
}
