/*
 * Fetches the ids of the SearchResultItem entries and skips any other elements.
 */
package com.raldarel.android.search.presentation.views.search

import model.SearchResultItem

internal suspend fun SearchViewModel.loadItemIds(items: List<*>) {
    val ids = items
        .filterIsInstance<SearchResultItem>()
        .map { it.id }
    itemIdsInteractor.fetchByIds(ids)
}
