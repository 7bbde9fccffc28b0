/*
 * Sends a failure from wishlist observation to the view model's error reporter.
 */
package com.raldarel.android.core.ui

internal class MainViewModelObserveWishlist3(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke(e: Throwable) {
        viewModel.errorReporter.report(e)
    }
}
