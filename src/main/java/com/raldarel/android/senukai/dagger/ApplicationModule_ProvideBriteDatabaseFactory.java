/*
 * Turns a DBHelper into a BriteDatabase through ApplicationModule. get() resolves the helper
 * provider and passes the helper into the static method, which calls the module and forbids null.
 */
package com.raldarel.android.senukai.dagger;

import com.raldarel.android.senukai.data.DBHelper;
import com.squareup.sqlbrite.BriteDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBriteDatabaseFactory implements Provider<BriteDatabase> {
  public final ApplicationModule module;

  public final Provider<DBHelper> dbHelperProvider;

  public ApplicationModule_ProvideBriteDatabaseFactory(ApplicationModule module, Provider<DBHelper> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public BriteDatabase get() {
    // The helper is fetched on each call, so its lifetime is whatever dbHelperProvider gives.
    return provideBriteDatabase(module, dbHelperProvider.get());
  }

  public static ApplicationModule_ProvideBriteDatabaseFactory create(ApplicationModule module, Provider<DBHelper> dbHelperProvider) {
    return new ApplicationModule_ProvideBriteDatabaseFactory(module, dbHelperProvider);
  }

  public static BriteDatabase provideBriteDatabase(ApplicationModule instance, DBHelper dbHelper) {
    // Throws NullPointerException with this message if the module returns null.
    return Objects.requireNonNull(instance.provideBriteDatabase(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
