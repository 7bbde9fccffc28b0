package com.raldarel.android.search.data.datasource

import api.SearchApi
import com.raldarel.android.core.data.network.error.fromServer
import com.raldarel.android.search.data.storage.dao.SearchHistoryDao
import com.raldarel.android.search.data.storage.entity.SearchHistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import model.SearchSuggest

class SuggestRepoImpl(private val barcodeApi: SearchApi, private val historyDao: SearchHistoryDao) : SuggestRepo {

  override suspend fun getSearchSuggest(query: String): SearchSuggest {
    return barcodeApi.getSearchSuggest(query)
  }

  override fun getBarcodeSearchProductId(barcode: String): Flow<Long> = flow {
    // Throws IllegalStateException when no product or productId is returned, so the flow fails
    // instead of emitting.
    emit(checkNotNull(fromServer { barcodeApi.searchByBarcode(barcode) }.product?.productId))
  }

  override suspend fun getSearchHistory(type: String) = io { historyDao.getSearchHistory(type) }

  override suspend fun insertSearchHistory(value: String, type: String) = io { historyDao.insert(SearchHistoryEntity(userId = type, value = value)) }

  override suspend fun deleteSearchHistory(id: Long) = io { historyDao.delete(id) }

  override suspend fun clearSearchHistory() = io { historyDao.clear() }

  /**
   * The database is read and written off the main thread, one call at a time in the order they come: two searches
   * saved in quick succession are kept in the order they were made.
   */
  private val database = Dispatchers.IO.limitedParallelism(1)

  private suspend fun <T> io(block: () -> T): T = withContext(database) { block() }
}
