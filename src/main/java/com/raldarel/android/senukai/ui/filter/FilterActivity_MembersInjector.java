/*
 * Sets FilterActivity's two Lazy fields, the view state and the presenter. injectMembers wraps
 * each provider in DoubleCheck.lazy, so each field creates one instance on its first get and
 * returns that same instance afterwards. The static setters are also called directly by the
 * component, which supplies its own Lazy wrappers.
 */
package com.raldarel.android.senukai.ui.filter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  public final Provider<FilterViewState> viewStateProvider;

  public final Provider<FilterPresenter> presenterProvider;

  public FilterActivity_MembersInjector(Provider<FilterViewState> viewStateProvider,
      Provider<FilterPresenter> presenterProvider) {
    this.viewStateProvider = viewStateProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilterActivity> create(
      Provider<FilterViewState> viewStateProvider, Provider<FilterPresenter> presenterProvider) {
    return new FilterActivity_MembersInjector(viewStateProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    // Creating the Lazy wrappers does not call the providers; nothing is built until the activity
    // calls get.
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectLazyViewState(FilterActivity instance,
      Lazy<FilterViewState> lazyViewState) {
    instance.lazyViewState = lazyViewState;
  }

  public static void injectLazyPresenter(FilterActivity instance,
      Lazy<FilterPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }
}
