/*
 * Passes the given throwable straight to the view model's error reporter.
 */
package com.raldarel.android.core.ui

internal class MainViewModelObserveUserSession7(
    private val viewModel: MainViewModel
){
    suspend operator fun invoke(throwable: Throwable){
        viewModel.errorReporter.report(throwable)
    }
}
