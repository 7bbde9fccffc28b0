/*
 * A Provider that returns a new, empty SearchInputViewState from each get call. create always
 * returns one shared factory instance held in the nested holder class.
 */
package com.raldarel.android.senukai.ui.search;

import javax.inject.Provider;

public final class SearchInputViewState_Factory implements Provider<SearchInputViewState> {
  @Override
  public SearchInputViewState get() {
    return newInstance();
  }

  public static SearchInputViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchInputViewState newInstance() {
    return new SearchInputViewState();
  }

  /**
   * Java initialises this holder class the first time INSTANCE is read, so the shared factory is
   * built lazily on the first create call.
   */
  public static final class InstanceHolder {
    public static final SearchInputViewState_Factory INSTANCE = new SearchInputViewState_Factory();

    private InstanceHolder() {
    }
  }
}
