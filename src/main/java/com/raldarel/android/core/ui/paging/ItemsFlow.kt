/*
 * Turns a PagingDataHolder's current differ snapshot and the paging LoadStates into a PagingResult
 * for display. itemsFlow maps the non-null snapshot items, then passes that list through the
 * prepend helper and then the append helper. Each helper adds wrapped PagingState rows for its own
 * direction, and the refresh state finally picks Loading, Error or Success. Every LoadState.Error
 * seen along the way goes to the holder's errorReporter.
 */
package com.raldarel.android.core.ui.paging

import androidx.paging.LoadState
import com.raldarel.android.core.ui.model.paging.LoadingDirection
import androidx.paging.LoadStates

// Builds the displayed list from the differ's current snapshot, surrounded by
// loading or error placeholder items, and wraps it according to the refresh state.
suspend fun <Item : Any> PagingDataHolder<Any, Item>.itemsFlow(
    loadStates: LoadStates,
    placeholderCount: Int,
): PagingResult<Item> {
    // With three items, placeholderCount 2, prepend Loading and append Error, the list becomes two
    // prepend loading rows, the three items, then one append error row, for six entries in all.
    val items = mapItems(differ.snapshot().filterNotNull())
        .let { items ->
            prependLoadingOrEmpty(items, placeholderCount, loadStates)
        }
        .let { items ->
            appendLoadingOrEmpty(items, placeholderCount, loadStates)
        }
    // All three outcomes carry the same decorated list, so rows stay visible while a refresh runs
    // or fails.
    return when (val refresh = loadStates.refresh) {
        LoadState.Loading -> PagingResult.Loading(items)
        is LoadState.Error -> {
            errorReporter.report(refresh.error)
            PagingResult.Error(items, refresh.error)
        }
        is LoadState.NotLoading -> PagingResult.Success(items)
    }
}

private fun <Item : Any> PagingDataHolder<Any, Item>.prependLoadingOrEmpty(
    items: List<Item>,
    placeholderCount: Int,
    loadStates: LoadStates,
): List<Item> =
    when (val prepend = loadStates.prepend) {
        LoadState.Loading -> {
            // One wrapped instance is reused for every placeholder row.
            val loadingItem = PagingDataHolder.PagingState.Loading(LoadingDirection.PREPEND).wrap()
            buildList {
                repeat(placeholderCount) { add(loadingItem) }
                addAll(items)
            }
        }
        is LoadState.Error -> {
            errorReporter.report(prepend.error)
            // An error adds a single row, whatever placeholderCount is.
            val errorItem = PagingDataHolder.PagingState.Error(LoadingDirection.PREPEND).wrap()
            buildList {
                add(errorItem)
                addAll(items)
            }
        }
        is LoadState.NotLoading -> items
    }

private fun <Item : Any> PagingDataHolder<Any, Item>.appendLoadingOrEmpty(
    items: List<Item>,
    placeholderCount: Int,
    loadStates: LoadStates,
): List<Item> =
    when (val append = loadStates.append) {
        LoadState.Loading -> {
            val loadingItem = PagingDataHolder.PagingState.Loading(LoadingDirection.APPEND).wrap()
            buildList {
                addAll(items)
                // A placeholderCount of zero or less adds no rows.
                repeat(placeholderCount) { add(loadingItem) }
            }
        }
        is LoadState.Error -> {
            errorReporter.report(append.error)
            val errorItem = PagingDataHolder.PagingState.Error(LoadingDirection.APPEND).wrap()
            buildList {
                addAll(items)
                add(errorItem)
            }
        }
        is LoadState.NotLoading -> items
    }
