/*
 * Declares the Room database that holds the search history table, at schema version 1, with its
 * DAO generated by Room.
 */
package com.raldarel.android.search.data.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import com.raldarel.android.search.data.storage.dao.SearchHistoryDao
import com.raldarel.android.search.data.storage.entity.SearchHistoryEntity

@Database(entities = [SearchHistoryEntity::class], version = 1, exportSchema = false)
abstract class SenukaiDatabase : RoomDatabase() {

    abstract fun searchHistoryDao(): SearchHistoryDao
}
