// Written by hand in the form Room's compiler generates for SearchHistoryDao.
package com.raldarel.android.search.data.storage.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.raldarel.android.search.data.storage.entity.SearchHistoryEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the history DAO over one RoomDatabase. Writes go through one insertion adapter and
 * two shared statements, all built once in the constructor. Every public method asserts it is not
 * inside a suspending transaction before it touches the database.
 */
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistoryEntity> __insertionAdapterOfSearchHistoryEntity;

  /**
   * Acquire and release let repeated deletes reuse one compiled statement instead of compiling the
   * SQL on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SearchHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryEntity = new EntityInsertionAdapter<SearchHistoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid. A non-zero id
        // is stored as given, and under OR ABORT a clash with an existing row fails the statement.
        return "INSERT OR ABORT INTO `SearchHistoryTable` (`id`,`user_id`,`request`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SearchHistoryEntity entity) {
        // The bind indices must follow the column list in createQuery: 1 id, 2 user_id, 3 request,
        // the last one filled from getValue.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getUserId());
        statement.bindString(3, entity.getValue());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM SearchHistoryTable WHERE id = ?";
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM SearchHistoryTable";
      }
    };
  }

  @Override
  public void insert(SearchHistoryEntity entity) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHistoryEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(long id) {
    __db.assertNotSuspendingTransaction();
    // The outer finally returns the statement to the shared slot even when the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is discarded, so an id with no matching row deletes nothing and
        // raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // No WHERE clause: this removes the rows of every user, not only the current one.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<SearchHistoryEntity> getSearchHistory(String userId) {
    // Newest first, assuming ids only grow: a user whose rows have ids 3, 7 and 5 gets them as 7,
    // 5, 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SearchHistoryTable WHERE user_id = ? ORDER BY id DESC", 1);
    _statement.bindString(1, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up once by name and throws if the column is absent, so the loop reads
      // by position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "request");
      // Sized to the row count; no matching rows gives an empty list, not null.
      final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new SearchHistoryEntity(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfUserId),
            _cursor.getString(_cursorIndexOfRequest)));
      }
      return _result;
    } finally {
      // Both close even if mapping a row throws, so the cursor and the pooled query are not
      // leaked.
      _cursor.close();
      _statement.release();
    }
  }
}
