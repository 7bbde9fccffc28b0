/*
 * Marks loading as started by writing true to isLoading.
 */
package com.raldarel.android.profile.presentation.stores

internal fun showLoading(viewModel: ProfileStoresViewModel) {
    viewModel.isLoading.value = true
}
