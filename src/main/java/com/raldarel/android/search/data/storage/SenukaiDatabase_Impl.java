package com.raldarel.android.search.data.storage;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.raldarel.android.search.data.storage.dao.SearchHistoryDao;
import com.raldarel.android.search.data.storage.dao.SearchHistoryDaoImpl;

import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;

import kotlin.io.CloseableKt;

import androidx.room.InvalidationTracker;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

public final class SenukaiDatabase_Impl extends SenukaiDatabase {
    /**
     * Written into room_master_table when the tables are created, and passed to RoomOpenHelper as
     * both the identity hash and the legacy hash.
     */
    private static final String IDENTITY_HASH = "5f0c6a2b1d3e4f708192a3b4c5d6e7f8";

    /**
     * Volatile so that a thread reading it outside the lock in searchHistoryDao sees a fully built
     * instance; the shown code assigns it only inside synchronized(this).
     */
    public volatile SearchHistoryDaoImpl _searchHistoryDaoImpl;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 given to the delegate is the schema version that RoomOpenHelper checks against.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows
                // are deleted; user_id and request can't be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistoryTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `request` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed key keeps exactly one row, so running creation
                // again overwrites the hash instead of adding a duplicate.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Drops only the entity table; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `SearchHistoryTable`");
            }

            // Nothing extra is needed after creation, because the tables come from
            // createAllTables.
            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The handle is stored before the tracker is initialized, and the tracker is set
                // up on this same connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Column arguments are name, type, not-null, primary key position and default
                // value; id is key position 1, and 0 marks the other two as outside the key.
                final HashMap<String, TableInfo.Column> _columnsSearchHistoryTable = new HashMap<String, TableInfo.Column>(3);
                // last argument 1: column created from the entity
                _columnsSearchHistoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSearchHistoryTable.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
                _columnsSearchHistoryTable.put("request", new TableInfo.Column("request", "TEXT", true, 0, null, 1));
                // Neither foreign keys nor indices are expected, so validation wants the database
                // to report none of either.
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchHistoryTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchHistoryTable = new TableInfo("SearchHistoryTable", _columnsSearchHistoryTable, _foreignKeysSearchHistoryTable, _indicesSearchHistoryTable);

                // Read the existing table's columns, foreign keys and indices from the database
                final Cursor _columnsCursor = _db.query("PRAGMA table_info(`SearchHistoryTable`)");
                final Map<String, TableInfo.Column> _existingColumns;
                try {
                    // A cursor with no columns leaves the found column map empty, so the
                    // comparison against the three expected columns fails and the report shows no
                    // columns.
                    if (_columnsCursor.getColumnCount() <= 0) {
                        _existingColumns = Collections.emptyMap();
                    } else {
                        final int _nameIndex = _columnsCursor.getColumnIndex("name");
                        final int _typeIndex = _columnsCursor.getColumnIndex("type");
                        final int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
                        final int _pkIndex = _columnsCursor.getColumnIndex("pk");
                        final int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
                        final MapBuilder<String, TableInfo.Column> _columnsBuilder = new MapBuilder<>();
                        while (_columnsCursor.moveToNext()) {
                            final String _name = _columnsCursor.getString(_nameIndex);
                            final String _type = _columnsCursor.getString(_typeIndex);
                            // Any nonzero notnull flag counts as NOT NULL; pk is 0 for non-key
                            // columns and the 1-based key position otherwise, so id reads back as
                            // 1 to match the expected value.
                            final boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
                            final int _primaryKeyPosition = _columnsCursor.getInt(_pkIndex);
                            final String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
                            // A null name or type makes these checks throw; the catch below then
                            // closes the cursor before rethrowing.
                            Intrinsics.checkNotNullExpressionValue(_name, "name");
                            Intrinsics.checkNotNullExpressionValue(_type, "type");
                            // last argument 2: column read from the database
                            _columnsBuilder.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
                        }
                        _existingColumns = _columnsBuilder.build();
                    }
                } catch (Throwable _e) {
                    CloseableKt.closeFinally(_columnsCursor, _e);
                    throw _e;
                }
                CloseableKt.closeFinally(_columnsCursor, null);

                final Cursor _foreignKeysCursor = _db.query("PRAGMA foreign_key_list(`SearchHistoryTable`)");
                final Set<TableInfo.ForeignKey> _existingForeignKeys;
                try {
                    final int _idIndex = _foreignKeysCursor.getColumnIndex("id");
                    final int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
                    final int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
                    final int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
                    final int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
                    // Resetting to before the first row lets the loop below start from the top,
                    // wherever the mapping read left the cursor.
                    final List<TableInfo.ForeignKeyWithSequence> _mappings = TableInfoReader.readForeignKeyFieldMappings(_foreignKeysCursor);
                    _foreignKeysCursor.moveToPosition(-1);
                    final SetBuilder<TableInfo.ForeignKey> _foreignKeysBuilder = new SetBuilder<>();
                    while (_foreignKeysCursor.moveToNext()) {
                        // A foreign key over several columns spans several rows with seq 0, 1 and
                        // so on; only the seq 0 row builds a key. For example, key id 0 with rows
                        // seq 0 and seq 1 becomes one ForeignKey with two from-columns and two
                        // to-columns.
                        if (_foreignKeysCursor.getInt(_seqIndex) != 0) {
                            continue;
                        }
                        final int _id = _foreignKeysCursor.getInt(_idIndex);
                        final ArrayList<String> _fromColumns = new ArrayList<>();
                        final ArrayList<String> _toColumns = new ArrayList<>();
                        // Matching mappings are gathered first and then split into from and to
                        // lists, so both lists keep the order of _mappings.
                        final ArrayList<TableInfo.ForeignKeyWithSequence> _matching = new ArrayList<>();
                        for (TableInfo.ForeignKeyWithSequence _mapping : _mappings) {
                            if (_mapping.getId() == _id) {
                                _matching.add(_mapping);
                            }
                        }
                        for (TableInfo.ForeignKeyWithSequence _mapping : _matching) {
                            _fromColumns.add(_mapping.getFrom());
                            _toColumns.add(_mapping.getTo());
                        }
                        // The referenced table and both actions must be non-null, or the checks
                        // throw and the cursor is closed by the catch.
                        final String _table = _foreignKeysCursor.getString(_tableIndex);
                        Intrinsics.checkNotNullExpressionValue(_table, "cursor.getString(tableColumnIndex)");
                        final String _onDelete = _foreignKeysCursor.getString(_onDeleteIndex);
                        Intrinsics.checkNotNullExpressionValue(_onDelete, "cursor.getString(onDeleteColumnIndex)");
                        final String _onUpdate = _foreignKeysCursor.getString(_onUpdateIndex);
                        Intrinsics.checkNotNullExpressionValue(_onUpdate, "cursor.getString(onUpdateColumnIndex)");
                        _foreignKeysBuilder.add(new TableInfo.ForeignKey(_table, _onDelete, _onUpdate, _fromColumns, _toColumns));
                    }
                    _existingForeignKeys = _foreignKeysBuilder.build();
                } catch (Throwable _e) {
                    CloseableKt.closeFinally(_foreignKeysCursor, _e);
                    throw _e;
                }
                CloseableKt.closeFinally(_foreignKeysCursor, null);

                final Cursor _indicesCursor = _db.query("PRAGMA index_list(`SearchHistoryTable`)");
                Set<TableInfo.Index> _existingIndices;
                try {
                    final int _nameIndex = _indicesCursor.getColumnIndex("name");
                    final int _originIndex = _indicesCursor.getColumnIndex("origin");
                    final int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
                    // If any of the three columns is missing, the index set stays null instead of
                    // empty, so a failed read is not mistaken for "no indices".
                    if (_nameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
                        _existingIndices = null;
                    } else {
                        final SetBuilder<TableInfo.Index> _indicesBuilder = new SetBuilder<>();
                        boolean _complete = true;
                        while (_indicesCursor.moveToNext()) {
                            // In SQLite, origin "c" marks an index made by CREATE INDEX. Indices
                            // that come from UNIQUE or PRIMARY KEY constraints are skipped, which
                            // keeps the primary key on id from spoiling the empty expected set.
                            if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                                continue;
                            }
                            final String _indexName = _indicesCursor.getString(_nameIndex);
                            // The unique flag is read as 1 for unique and anything else for
                            // non-unique.
                            final boolean _unique = _indicesCursor.getInt(_uniqueIndex) == 1;
                            Intrinsics.checkNotNullExpressionValue(_indexName, "name");
                            final TableInfo.Index _index = TableInfoReader.readIndex(_db, _indexName, _unique);
                            if (_index == null) {
                                // an unreadable index makes the whole index set unknown
                                _complete = false;
                                break;
                            }
                            _indicesBuilder.add(_index);
                        }
                        // The set is built only when every explicit index was read.
                        _existingIndices = _complete ? _indicesBuilder.build() : null;
                    }
                } catch (Throwable _e) {
                    CloseableKt.closeFinally(_indicesCursor, _e);
                    throw _e;
                }
                CloseableKt.closeFinally(_indicesCursor, null);

                // Combines the three reads into one description so it can be compared field by
                // field with the expected one.
                final TableInfo _existingSearchHistoryTable = new TableInfo("SearchHistoryTable", _existingColumns, _existingForeignKeys, _existingIndices);
                // A false result carries the table and entity names plus both descriptions, and
                // RoomOpenHelper rejects the schema.
                if (!_infoSearchHistoryTable.equals(_existingSearchHistoryTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "SearchHistoryTable(com.raldarel.android.search.data.storage.entity.SearchHistoryEntity).\n"
                            + " Expected:\n" + _infoSearchHistoryTable + "\n"
                            + " Found:\n" + _existingSearchHistoryTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The context must be non-null; both false arguments turn off the no-backup directory and
        // turn off data loss on recovery.
        final Context _context = config.context;
        Intrinsics.checkNotNullExpressionValue(_context, "context");
        return new FrameworkSQLiteOpenHelper(_context, "Senukai.db", _openCallback, false, false);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // With no shadow tables and no views, the tracker watches only SearchHistoryTable by name.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SearchHistoryTable");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, because it does blocking writes and a VACUUM.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // endTransaction sits in finally, so a failed DELETE rolls back. The FULL checkpoint
            // then writes the write-ahead log back into the main file, and VACUUM runs only when
            // no transaction is open, since SQLite rejects VACUUM inside one.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `SearchHistoryTable`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The DAO needs no type converters, so its entry is an empty list.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SearchHistoryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // A new empty set each call: no auto-migration specs are required.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoSpecsSet;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // A new empty list each call, so no automatic migration steps are defined.
        final List<Migration> _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public final SearchHistoryDao searchHistoryDao() {
        // The fast path reads the volatile field without locking. Under the lock the field is
        // checked again, so two threads racing here still end up sharing one SearchHistoryDaoImpl.
        if (_searchHistoryDaoImpl != null) {
            return _searchHistoryDaoImpl;
        } else {
            synchronized(this) {
                if(_searchHistoryDaoImpl == null) {
                    _searchHistoryDaoImpl = new SearchHistoryDaoImpl(this);
                }
                return _searchHistoryDaoImpl;
            }
        }
    }
}
