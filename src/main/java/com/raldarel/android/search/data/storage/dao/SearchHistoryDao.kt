package com.raldarel.android.search.data.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.raldarel.android.search.data.storage.entity.SearchHistoryEntity

/** The search history's queries (SearchHistoryDaoImpl, in the form Room generates). */
@Dao
interface SearchHistoryDao {

    /** A user's queries, the newest first. */
    @Query("SELECT * FROM SearchHistoryTable WHERE user_id = ? ORDER BY id DESC")
    fun getSearchHistory(userId: String): List<SearchHistoryEntity>

    @Insert
    fun insert(entity: SearchHistoryEntity)

    @Query("DELETE FROM SearchHistoryTable WHERE id = ?")
    fun delete(id: Long)

    @Query("DELETE FROM SearchHistoryTable")
    fun clear()
}
