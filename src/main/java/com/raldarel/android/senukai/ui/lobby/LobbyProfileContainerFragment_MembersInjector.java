/*
 * Injects LobbyProfileContainerFragment by wrapping the presenter provider in DoubleCheck.lazy.
 * The fragment then holds a Lazy that builds the presenter on its first get() and returns that
 * same instance afterwards.
 */
package com.raldarel.android.senukai.ui.lobby;

import dagger.internal.DoubleCheck;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class LobbyProfileContainerFragment_MembersInjector implements MembersInjector<LobbyProfileContainerFragment> {
  public final Provider<LobbyProfileContainerPresenter> presenterProvider;

  public LobbyProfileContainerFragment_MembersInjector(
      Provider<LobbyProfileContainerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LobbyProfileContainerFragment> create(
      Provider<LobbyProfileContainerPresenter> presenterProvider) {
    return new LobbyProfileContainerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LobbyProfileContainerFragment instance) {
    // A new Lazy is made on each injectMembers call, so each injected fragment gets its own cached
    // presenter.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectLazyPresenter(LobbyProfileContainerFragment instance,
      Lazy<LobbyProfileContainerPresenter> lazyPresenter) {
    instance.presenterProvider = lazyPresenter;
  }
}
