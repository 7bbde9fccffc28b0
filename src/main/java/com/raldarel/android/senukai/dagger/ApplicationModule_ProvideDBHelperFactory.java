/*
 * Creates a DBHelper from a Context via the module's provideDBHelper. get() pulls the context from
 * contextProvider and hands the module and context to the static method, which checks for null.
 */
package com.raldarel.android.senukai.dagger;

import android.content.Context;

import com.raldarel.android.senukai.data.DBHelper;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDBHelperFactory implements Provider<DBHelper> {
  public final ApplicationModule module;

  /**
   * Resolved on every get(); the context itself is never stored in this factory.
   */
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideDBHelperFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DBHelper get() {
    return provideDBHelper(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideDBHelperFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideDBHelperFactory(module, contextProvider);
  }

  public static DBHelper provideDBHelper(ApplicationModule instance, Context context) {
    // Throws NullPointerException with this message when the helper is null.
    return Objects.requireNonNull(instance.provideDBHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
