/*
 * Fills AdvertFragment's injected fields from three providers. The presenter and view state
 * providers are wrapped in memoizing Lazy objects, so each is built only when the fragment first
 * asks for it and is reused after that. The info panel manager is fetched at once. Each
 * injectMembers call makes fresh Lazy wrappers, so injecting the same fragment twice could produce
 * a second presenter.
 */
package com.raldarel.android.senukai.ui.advert;

import com.raldarel.android.senukai.utils.infopanel.InfoPanelDisplayManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvertFragment_MembersInjector implements MembersInjector<AdvertFragment> {
  public final Provider<AdvertPresenter> presenterProvider;

  public final Provider<AdvertViewState> viewStateProvider;

  public final Provider<InfoPanelDisplayManager> infoPanelDisplayManagerProvider;

  public AdvertFragment_MembersInjector(Provider<AdvertPresenter> presenterProvider,
      Provider<AdvertViewState> viewStateProvider,
      Provider<InfoPanelDisplayManager> infoPanelDisplayManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
    this.infoPanelDisplayManagerProvider = infoPanelDisplayManagerProvider;
  }

  public static MembersInjector<AdvertFragment> create(Provider<AdvertPresenter> presenterProvider,
      Provider<AdvertViewState> viewStateProvider,
      Provider<InfoPanelDisplayManager> infoPanelDisplayManagerProvider) {
    return new AdvertFragment_MembersInjector(presenterProvider, viewStateProvider, infoPanelDisplayManagerProvider);
  }

  @Override
  public void injectMembers(AdvertFragment instance) {
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
    // Fetched eagerly, unlike the two fields above; onViewCreated calls it directly.
    injectInfoPanelDisplayManager(instance, infoPanelDisplayManagerProvider.get());
  }

  // The static setters let each field be assigned on its own.
  public static void injectLazyPresenter(AdvertFragment instance, Lazy<AdvertPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }

  public static void injectLazyViewState(AdvertFragment instance, Lazy<AdvertViewState> lazyViewState) {
    instance.lazyViewState = lazyViewState;
  }

  public static void injectInfoPanelDisplayManager(AdvertFragment instance,
      InfoPanelDisplayManager infoPanelDisplayManager) {
    instance.infoPanelDisplayManager = infoPanelDisplayManager;
  }
}
