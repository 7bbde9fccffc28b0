/*
 * Passes an items failure unchanged to the view model's shared error reporting.
 */
package com.raldarel.android.search.presentation.views.search

internal suspend fun SearchViewModel.reportItemsFailure(error: Throwable) {
    reportError(error)
}
