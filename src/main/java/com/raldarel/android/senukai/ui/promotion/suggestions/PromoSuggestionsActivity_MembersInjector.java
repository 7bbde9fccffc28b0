/*
 * Assigns the activity's presenterLazy field. injectMembers wraps the provider in
 * DoubleCheck.lazy, so the presenter is created only on the first get() and then reused. The
 * static injectLazyPresenter, which the component also calls directly, only stores the Lazy it is
 * given.
 */
package com.raldarel.android.senukai.ui.promotion.suggestions;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PromoSuggestionsActivity_MembersInjector implements MembersInjector<PromoSuggestionsActivity> {
  public final Provider<PromoSuggestionsPresenter> presenterProvider;

  public PromoSuggestionsActivity_MembersInjector(
      Provider<PromoSuggestionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PromoSuggestionsActivity> create(
      Provider<PromoSuggestionsPresenter> presenterProvider) {
    return new PromoSuggestionsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PromoSuggestionsActivity instance) {
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectLazyPresenter(PromoSuggestionsActivity instance,
      Lazy<PromoSuggestionsPresenter> presenterLazy) {
    instance.presenterLazy = presenterLazy;
  }
}
