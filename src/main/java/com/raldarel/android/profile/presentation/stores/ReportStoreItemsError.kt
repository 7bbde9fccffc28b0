/*
 * Passes a store items failure to the view model's error handler.
 */
package com.raldarel.android.profile.presentation.stores

internal suspend fun reportStoreItemsError(
    viewModel: ProfileStoresViewModel,
    throwable: Throwable,
) {
    viewModel.handleError(throwable)
}
