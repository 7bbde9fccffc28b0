package com.raldarel.android.profile.presentation.stores

/**
 * Turns loading on; hideLoading or resetSearchState turn it off.
 */
private fun showLoading(viewModel: ProfileStoresViewModel) {
    viewModel.isLoading.value = true
}
