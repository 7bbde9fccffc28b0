/*
 * Wraps repository calls in cold flows for the search screen: deleting or clearing history, saving
 * a search, and building the list shown for a query. Nothing runs until a flow is collected, and
 * each one emits a single value. An empty query gives the stored history for the requested type,
 * led by a header when there is any. Any other query fetches suggestions from the server and
 * flattens them into one mixed list of row models.
 */
package com.raldarel.android.search.domain.interactors

import com.raldarel.android.search.data.datasource.SuggestRepo
import history.HeaderItem
import history.HistoryItem
import java.util.LinkedList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mapper.mapQuantity
import suggest.KeywordItem
import suggest.ProductItem
import suggest.ProductRowItem

import kotlin.random.Random

class SuggestInteractorImpl(private val repo: SuggestRepo) {
  fun deleteHistoryFlow(id: Long?): Flow<Unit> {
    return flow {
      // A null id clears the whole history rather than removing a single entry.
      if (id != null) repo.deleteSearchHistory(id) else repo.clearSearchHistory()
      emit(Unit)
    }
  }

  fun insertSearchHistoryFlow(value: String, type: String): Flow<Unit> {
    return flow {
      repo.insertSearchHistory(value, type)
      emit(Unit)
    }
  }

  fun makeSearch(searchQuery: String, searchType: String): Flow<List<Any>> {
    return flow {
      // Only an exactly empty string shows history; a query of spaces still goes to the server.
      if (searchQuery.isEmpty()) {
        emit(repo.getSearchHistory(searchType).let { history ->
          LinkedList<Any>().apply {
            if (history.isNotEmpty()) {
              // The header, keyword and product rows get random ids, so two emissions for the same
              // query never share ids for these rows.
              add(HeaderItem(Random.nextLong()))
            }
            addAll(history.map {
              HistoryItem(
                it.value,
                it.id
              )
            })
          }
        })
      } else {
        repo.getSearchSuggest(searchQuery).let {
          val keywords = it.keywords.map { keywordV ->
            KeywordItem(
              searchQuery = searchQuery,
              id = Random.nextLong(),
              name = keywordV,
              keywordsType = it.keywordsType
            )
          }
          val products = it.products.map { productsV ->
            ProductItem(
              searchQuery = searchQuery,
              id = Random.nextLong(),
              name = productsV.name,
              productId = productsV.productId,
              imageUrl = productsV.imageUrl,
              price = productsV.price,
              storeName = productsV.storeName

            )
          }

          val items = keywords + products

          // A store row's image comes from images when that list is non-empty and from imageUrls
          // only otherwise; a missing url becomes an empty string.
          val stores = it.stores.map { storesV ->
            ProductRowItem(
              searchQuery = searchQuery,
              id = storesV.id,
              imgUrl = if (storesV.images.isNotEmpty()) storesV.images.firstOrNull()?.url ?: ""
                else storesV.imageUrls.firstOrNull() ?: "",
              title = storesV.title,
              quantity = mapQuantity(storesV.quantity),
              logoUrl = storesV.logoUrl,
              cashback = storesV.cashback,
              shopName = storesV.shopName
            )
          }

          // The list always runs keywords first, then products, then stores, e.g. 2 keywords, 3
          // products and 1 store give 6 rows in that order.
          val result = items + stores
          emit(result)
        }
      }
    }
  }
}
