/*
 * Holds the one BriteDatabase shared by all repositories, plus a helper that turns a query cursor
 * into a value. parseCursor parses from the first row, always closes the cursor, and returns the
 * default for a null or empty cursor.
 */
package com.raldarel.android.senukai.data.repository;

import android.database.Cursor;

import com.squareup.sqlbrite.BriteDatabase;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BaseRepository {

  public static BriteDatabase database;

  public BaseRepository(BriteDatabase database) {
    // The field is static, so the first non-null database given to any subclass is kept for all of
    // them and later arguments are ignored.
    if (this.database == null) {
      this.database = database;
    }
  }

  public BriteDatabase getDatabase() {
    return database;
  }

  public <T> T parseCursor(Cursor cursor, T defaultValue, Func<T> cursorParser) {
    if (cursor != null) {
      try {
        if (cursor.moveToFirst()) {
          defaultValue = cursorParser.call(cursor);
        }
      } finally {
        cursor.close();
      }
    }
    return defaultValue;
  }

  public interface Func<T> {

    T call(Cursor cursor);
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface FetchType {
  }
}
