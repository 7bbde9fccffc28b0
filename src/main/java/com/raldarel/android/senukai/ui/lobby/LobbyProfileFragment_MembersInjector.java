package com.raldarel.android.senukai.ui.lobby;

import com.raldarel.android.senukai.utils.Features;

import dagger.Lazy;
import dagger.MembersInjector;

import se.a_2;

/**
 * Copies the presenter and Features providers into the fragment's public fields.
 */
public final class LobbyProfileFragment_MembersInjector implements MembersInjector<LobbyProfileFragment> {
  public final a_2<LobbyProfilePresenter> presenterProvider;

  public final a_2<Features> featuresProvider;

  public LobbyProfileFragment_MembersInjector(a_2<LobbyProfilePresenter> presenterProvider,
      a_2<Features> featuresProvider) {
    this.presenterProvider = presenterProvider;
    this.featuresProvider = featuresProvider;
  }

  public static MembersInjector<LobbyProfileFragment> create(
      a_2<LobbyProfilePresenter> presenterProvider, a_2<Features> featuresProvider) {
    return new LobbyProfileFragment_MembersInjector(presenterProvider, featuresProvider);
  }

  @Override
  public void injectMembers(LobbyProfileFragment instance) {
    // The presenter is only wrapped in a Lazy here, not requested yet. Features is taken from its
    // provider at injection time.
    injectLazyPresenter(instance, kd.a_2.a(presenterProvider));
    injectFeatures(instance, featuresProvider.get());
  }

  public static void injectLazyPresenter(LobbyProfileFragment instance,
      Lazy<LobbyProfilePresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }

  public static void injectFeatures(LobbyProfileFragment instance, Features features) {
    instance.features = features;
  }
}
