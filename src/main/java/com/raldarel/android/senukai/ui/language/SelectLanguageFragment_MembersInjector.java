/*
 * Performs field injection for SelectLanguageFragment. The static helpers assign the presenter and
 * view-state Lazy fields, and the component calls them directly with its own providers.
 * injectMembers wraps this injector's two providers in DoubleCheck.lazy, so each injected Lazy
 * builds its value at most once.
 */
package com.raldarel.android.senukai.ui.language;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

public final class SelectLanguageFragment_MembersInjector implements MembersInjector<SelectLanguageFragment> {
   public final javax.inject.Provider<SelectLanguagePresenter> presenterProvider;
   public final javax.inject.Provider<SelectLanguageViewState> viewStateProvider;

   public SelectLanguageFragment_MembersInjector(javax.inject.Provider<SelectLanguagePresenter> presenterProvider, javax.inject.Provider<SelectLanguageViewState> viewStateProvider) {
      this.presenterProvider = presenterProvider;
      this.viewStateProvider = viewStateProvider;
   }

   public static MembersInjector<SelectLanguageFragment> create(javax.inject.Provider<SelectLanguagePresenter> presenterProvider, javax.inject.Provider<SelectLanguageViewState> viewStateProvider) {
      return new SelectLanguageFragment_MembersInjector(presenterProvider, viewStateProvider);
   }

   public static void injectLazyPresenter(SelectLanguageFragment fragment, Lazy<SelectLanguagePresenter> presenterLazy) {
      // Only stores the Lazy; nothing is built until the fragment calls get.
      fragment.presenterLazy = presenterLazy;
   }

   public static void injectLazyViewState(SelectLanguageFragment fragment, Lazy<SelectLanguageViewState> viewStateLazy) {
      fragment.viewStateLazy = viewStateLazy;
   }

   @Override
   public void injectMembers(SelectLanguageFragment fragment) {
      // Each call makes a new Lazy. Whether separate fragments share a presenter depends on the
      // provider, which in the component is scoped.
      injectLazyPresenter(fragment, DoubleCheck.lazy(this.presenterProvider));
      injectLazyViewState(fragment, DoubleCheck.lazy(this.viewStateProvider));
   }
}
