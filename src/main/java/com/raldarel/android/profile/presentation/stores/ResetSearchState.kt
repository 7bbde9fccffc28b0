/*
 * Clears the search query to empty and turns loading off together.
 */
package com.raldarel.android.profile.presentation.stores

internal fun resetSearchState(viewModel: ProfileStoresViewModel) {
    viewModel.searchQuery.value = ""
    viewModel.isLoading.value = false
}
