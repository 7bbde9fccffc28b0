package com.raldarel.android.search.data.datasource

import com.raldarel.android.search.data.storage.entity.SearchHistoryEntity
import kotlinx.coroutines.flow.Flow
import model.SearchSuggest

/** The shop's suggestions and barcode look-up, and the search history kept on the device. */
interface SuggestRepo {

    suspend fun getSearchSuggest(query: String): SearchSuggest

    /** The product of a scanned [barcode]; fails when the shop has none. */
    fun getBarcodeSearchProductId(barcode: String): Flow<Long>

    /** The barcode scanner's name for [getBarcodeSearchProductId]. */
    fun search(barcode: String): Flow<Long> = getBarcodeSearchProductId(barcode)

    /** The queries of [type] (the user's id), the newest first. */
    suspend fun getSearchHistory(type: String): List<SearchHistoryEntity>

    suspend fun insertSearchHistory(value: String, type: String)

    suspend fun deleteSearchHistory(id: Long)

    suspend fun clearSearchHistory()
}
