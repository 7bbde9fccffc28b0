/*
 * Dagger members injector that fills LobbyProfileFragment's lazyPresenter and features fields from
 * two providers. injectMembers wraps the presenter provider in DoubleCheck.lazy, so the presenter
 * is built only on the first get() and then cached. Features, by contrast, is fetched immediately.
 */
package com.raldarel.android.senukai.ui.lobby;

import dagger.internal.DoubleCheck;

import com.raldarel.android.senukai.utils.Features;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class LobbyProfileFragment_MembersInjector implements MembersInjector<LobbyProfileFragment> {
  public final Provider<LobbyProfilePresenter> presenterProvider;

  public final Provider<Features> featuresProvider;

  public LobbyProfileFragment_MembersInjector(Provider<LobbyProfilePresenter> presenterProvider,
      Provider<Features> featuresProvider) {
    this.presenterProvider = presenterProvider;
    this.featuresProvider = featuresProvider;
  }

  public static MembersInjector<LobbyProfileFragment> create(
      Provider<LobbyProfilePresenter> presenterProvider, Provider<Features> featuresProvider) {
    return new LobbyProfileFragment_MembersInjector(presenterProvider, featuresProvider);
  }

  @Override
  public void injectMembers(LobbyProfileFragment instance) {
    // A new DoubleCheck is made per injection, so caching is per fragment; whether fragments share
    // one presenter depends on the provider.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    // Resolved eagerly, so features is set before onViewCreated reads it.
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
