/*
 * Marks loading as finished by writing false to the view model's isLoading.
 */
package com.raldarel.android.profile.presentation.stores

internal fun hideLoading(viewModel: ProfileStoresViewModel) {
    viewModel.isLoading.value = false
}
