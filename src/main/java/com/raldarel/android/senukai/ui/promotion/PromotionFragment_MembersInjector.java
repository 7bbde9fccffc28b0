/*
 * Dagger members injector for PromotionFragment. It writes the presenter and view state as lazy
 * handles and the remote config as a value that is resolved right away, all through the fragment's
 * public fields. Because remoteConfig is set during injection, injection has to run before the
 * fragment's onCreate builds its adapter.
 */
package com.raldarel.android.senukai.ui.promotion;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import com.raldarel.android.senukai.utils.AppRemoteConfig;

import dagger.Lazy;
import dagger.MembersInjector;

public final class PromotionFragment_MembersInjector
    implements MembersInjector<PromotionFragment> {
  public final Provider<PromotionPresenter> presenterProvider;

  public final Provider<PromotionViewState> viewStateProvider;

  public final Provider<AppRemoteConfig> remoteConfigProvider;

  public PromotionFragment_MembersInjector(Provider<PromotionPresenter> presenterProvider,
      Provider<PromotionViewState> viewStateProvider,
      Provider<AppRemoteConfig> remoteConfigProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<PromotionFragment> create(
      Provider<PromotionPresenter> presenterProvider,
      Provider<PromotionViewState> viewStateProvider,
      Provider<AppRemoteConfig> remoteConfigProvider) {
    return new PromotionFragment_MembersInjector(presenterProvider, viewStateProvider,
        remoteConfigProvider);
  }

  @Override
  public void injectMembers(PromotionFragment instance) {
    // DoubleCheck.lazy calls the provider only on the first get() and returns that same instance
    // afterwards, so createPresenter and createViewState each see one object per injection.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
    // Unlike the other two, this is resolved from its provider right away during injection.
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  public static void injectLazyPresenter(PromotionFragment instance,
      Lazy<PromotionPresenter> presenterLazy) {
    instance.presenterLazy = presenterLazy;
  }

  public static void injectLazyViewState(PromotionFragment instance,
      Lazy<PromotionViewState> viewStateLazy) {
    instance.viewStateLazy = viewStateLazy;
  }

  public static void injectRemoteConfig(PromotionFragment instance,
      AppRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
