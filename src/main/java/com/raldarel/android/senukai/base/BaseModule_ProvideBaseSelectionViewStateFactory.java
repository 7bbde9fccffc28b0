/*
 * Dagger provider for BaseSelectionViewState that needs only the module: each get() calls
 * BaseModule.provideBaseSelectionViewState through the static helper, which throws
 * NullPointerException if the module returns null.
 */
package com.raldarel.android.senukai.base;

import com.raldarel.android.senukai.base.selection.BaseSelectionViewState;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BaseModule_ProvideBaseSelectionViewStateFactory
    implements Provider {
  public final BaseModule module;

  public BaseModule_ProvideBaseSelectionViewStateFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public BaseSelectionViewState get() {
    return provideBaseSelectionViewState(module);
  }

  public static BaseModule_ProvideBaseSelectionViewStateFactory create(BaseModule module) {
    return new BaseModule_ProvideBaseSelectionViewStateFactory(module);
  }

  /**
   * Static, so callers that hold only a module instance can obtain the state without creating a
   * factory.
   */
  public static BaseSelectionViewState provideBaseSelectionViewState(BaseModule instance) {
    BaseSelectionViewState state = instance.provideBaseSelectionViewState();
    Objects.requireNonNull(state, "Cannot return null from a non-@Nullable @Provides method");
    return state;
  }
}
