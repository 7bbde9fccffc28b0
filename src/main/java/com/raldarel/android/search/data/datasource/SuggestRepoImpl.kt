package com.raldarel.android.search.data.datasource

import api.SearchApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.SearchSuggest

class SuggestRepoImpl(private val barcodeApi: SearchApi) : SuggestRepo {

  override suspend fun getSearchSuggest(query: String): SearchSuggest {
    return barcodeApi.getSearchSuggest(query)
  }

  override fun getBarcodeSearchProductId(barcode: String): Flow<Long> = flow {
    // Throws IllegalStateException when no product or productId is returned, so the flow fails
    // instead of emitting.
    emit(checkNotNull(barcodeApi.searchByBarcode(barcode).product?.productId))
  }
}
