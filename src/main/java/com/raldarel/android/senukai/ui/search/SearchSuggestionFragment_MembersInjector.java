/*
 * Fills the fragment's two @Inject fields with Dagger Lazy wrappers around the given providers.
 * The wrappers come from DoubleCheck.lazy, so injection creates no presenter or view state. Each
 * Lazy asks its provider only on its first get() and returns that same instance afterwards.
 */
package com.raldarel.android.senukai.ui.search;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.MembersInjector;

public final class SearchSuggestionFragment_MembersInjector implements MembersInjector<SearchSuggestionFragment> {
  public final Provider<SearchSuggestionPresenter> presenterProvider;

  public final Provider<SearchSuggestionViewState> viewStateProvider;

  public SearchSuggestionFragment_MembersInjector(
      Provider<SearchSuggestionPresenter> presenterProvider,
      Provider<SearchSuggestionViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  /**
   * Static factory used by the component; it only stores the providers.
   */
  public static MembersInjector<SearchSuggestionFragment> create(
      Provider<SearchSuggestionPresenter> presenterProvider,
      Provider<SearchSuggestionViewState> viewStateProvider) {
    return new SearchSuggestionFragment_MembersInjector(presenterProvider, viewStateProvider);
  }

  /**
   * Each call builds fresh Lazy wrappers, so injecting the same fragment twice replaces its Lazy
   * fields and a later get() may yield a new presenter.
   */
  @Override
  public void injectMembers(SearchSuggestionFragment instance) {
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }

  public static void injectLazyPresenter(SearchSuggestionFragment instance,
      Lazy<SearchSuggestionPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }

  public static void injectLazyViewState(SearchSuggestionFragment instance,
      Lazy<SearchSuggestionViewState> lazyViewState) {
    instance.lazyViewState = lazyViewState;
  }
}
