package com.raldarel.android.search.data.storage.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A query the user searched for; [userId] is the user's id, empty for a guest. */
@Entity(tableName = "SearchHistoryTable")
data class SearchHistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "request") val value: String,
)
