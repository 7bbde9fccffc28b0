/*
 * Injects the fragment's presenter as a Lazy. injectMembers wraps the presenter provider in
 * DoubleCheck.lazy, so no presenter is built until the fragment first calls get(), and that first
 * instance is then returned on every later call to the same Lazy. A new Lazy is made for each
 * injected fragment.
 */
package com.raldarel.android.senukai.ui.web;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class WebContentFragment_MembersInjector implements MembersInjector<WebContentFragment> {
  public final Provider<WebContentPresenter> presenterProvider;

  public WebContentFragment_MembersInjector(Provider<WebContentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebContentFragment> create(
      Provider<WebContentPresenter> presenterProvider) {
    return new WebContentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebContentFragment instance) {
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectLazyPresenter(
      WebContentFragment instance, Lazy<WebContentPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }
}
