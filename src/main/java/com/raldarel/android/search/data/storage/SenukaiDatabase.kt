package com.raldarel.android.search.data.storage

import androidx.room.RoomDatabase
import dao.SearchHistoryDao

/**
 * Room generates the subclass that implements the DAO accessor.
 */
abstract class SenukaiDatabase : RoomDatabase() {

    abstract fun searchHistoryDao(): SearchHistoryDao
}
