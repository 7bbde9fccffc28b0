/*
 * Fills a ConsentActivity's injectable fields from two providers. The presenter is wrapped in a
 * lazy holder so it is created only on first use, while remote config is fetched at once. The
 * static setters let a component inject each field without building this injector.
 */
package com.raldarel.android.senukai.ui.consent;

import com.raldarel.android.senukai.utils.AppRemoteConfig;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ConsentActivity_MembersInjector
    implements MembersInjector<ConsentActivity>
{

  @Override
  public void injectMembers(ConsentActivity instance)
  {
    // DoubleCheck.lazy caches the first presenter it returns, so repeated get calls on the
    // activity's field see one instance.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  public static void injectRemoteConfig(ConsentActivity instance, AppRemoteConfig remoteConfig)
  {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectLazyPresenter(ConsentActivity instance, Lazy<ConsentPresenter> lazyPresenter)
  {
    instance.presenterLazy = lazyPresenter;
  }

  public final Provider<ConsentPresenter> presenterProvider;
  public final Provider<AppRemoteConfig> remoteConfigProvider;

  public ConsentActivity_MembersInjector(Provider<ConsentPresenter> presenterProvider, Provider<AppRemoteConfig> remoteConfigProvider)
  {
    this.presenterProvider = presenterProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<ConsentActivity> create(Provider<ConsentPresenter> presenterProvider, Provider<AppRemoteConfig> remoteConfigProvider)
  {
    return new ConsentActivity_MembersInjector(presenterProvider, remoteConfigProvider);
  }

}
