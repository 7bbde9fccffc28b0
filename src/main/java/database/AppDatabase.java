package database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The repositories' access to the local SQLite cache that DBHelper opens: queries with bound
 * arguments, inserts, deletes and transactions.
 */
public class AppDatabase {

  private final SQLiteOpenHelper helper;

  public AppDatabase(SQLiteOpenHelper helper) {
    this.helper = helper;
  }

  public Cursor query(String sql, String... args) {
    return helper.getReadableDatabase().rawQuery(sql, args);
  }

  /** Returns the row id of the inserted row, -1 on a failure. */
  public long insert(String table, ContentValues values, int conflictAlgorithm) {
    return helper.getWritableDatabase().insertWithOnConflict(table, null, values, conflictAlgorithm);
  }

  /** Returns the number of deleted rows; a null where clause deletes all rows. */
  public int delete(String table, String whereClause, String... whereArgs) {
    return helper.getWritableDatabase().delete(table, whereClause, whereArgs);
  }

  /** Starts a transaction; call markSuccessful() to commit it and always end() it. */
  public Transaction newTransaction() {
    SQLiteDatabase db = helper.getWritableDatabase();
    db.beginTransaction();
    return new Transaction(db);
  }

  public static class Transaction {

    private final SQLiteDatabase db;

    Transaction(SQLiteDatabase db) {
      this.db = db;
    }

    public void markSuccessful() {
      db.setTransactionSuccessful();
    }

    public void end() {
      db.endTransaction();
    }
  }
}
