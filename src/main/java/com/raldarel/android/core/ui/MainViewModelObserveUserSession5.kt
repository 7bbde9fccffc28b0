/*
 * Passes the given throwable to the view model's error reporter unchanged.
 */
package com.raldarel.android.core.ui

internal class MainViewModelObserveUserSession5(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke(throwable: Throwable) {
        viewModel.errorReporter.report(throwable)
    }
}
