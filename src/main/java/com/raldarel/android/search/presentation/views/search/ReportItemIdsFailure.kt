/*
 * Passes an id-lookup failure unchanged to the view model's shared error reporting.
 */
package com.raldarel.android.search.presentation.views.search

internal suspend fun SearchViewModel.reportItemIdsFailure(error: Throwable) {
    reportError(error)
}
