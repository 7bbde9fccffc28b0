/*
 * Passes a store event failure to the view model's error handler.
 */
package com.raldarel.android.profile.presentation.stores

internal suspend fun reportStoreEventError(
    viewModel: ProfileStoresViewModel,
    throwable: Throwable,
) {
    viewModel.handleError(throwable)
}
