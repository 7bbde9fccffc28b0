package com.raldarel.android.senukai.ui.lobby;

import dagger.Lazy;
import dagger.MembersInjector;

import se.a_2;

public final class LobbyProfileContainerFragment_MembersInjector implements MembersInjector<LobbyProfileContainerFragment> {
  public final a_2<LobbyProfileContainerPresenter> presenterProvider;

  public LobbyProfileContainerFragment_MembersInjector(
      a_2<LobbyProfileContainerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LobbyProfileContainerFragment> create(
      a_2<LobbyProfileContainerPresenter> presenterProvider) {
    return new LobbyProfileContainerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LobbyProfileContainerFragment instance) {
    // The field receives a Lazy built from presenterProvider. It is first read in createPresenter.
    injectLazyPresenter(instance, kd.a_2.a(presenterProvider));
  }

  public static void injectLazyPresenter(LobbyProfileContainerFragment instance,
      Lazy<LobbyProfileContainerPresenter> lazyPresenter) {
    instance.presenterProvider = lazyPresenter;
  }
}
