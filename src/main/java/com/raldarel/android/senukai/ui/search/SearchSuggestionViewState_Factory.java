/*
 * Dagger factory for SearchSuggestionViewState. The factory itself is one shared instance, held in
 * InstanceHolder and created when that class is first loaded. get() builds a new view state on
 * every call.
 */
package com.raldarel.android.senukai.ui.search;

public final class SearchSuggestionViewState_Factory implements dagger.internal.Factory<SearchSuggestionViewState> {
  public static SearchSuggestionViewState_Factory create() {
    return InstanceHolder.instance;
  }

  public static SearchSuggestionViewState newInstance() {
    return new SearchSuggestionViewState();
  }

  @Override
  public SearchSuggestionViewState get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final SearchSuggestionViewState_Factory instance = new SearchSuggestionViewState_Factory();

    private InstanceHolder() {
    }
  }
}
