/*
 * Forwards a failure it is given to the view model's error reporter.
 */
package com.raldarel.android.core.ui

internal class LegacyCredentialsErrorHandler(
    private val viewModel: MainViewModel
){
    suspend operator fun invoke(it: Throwable){
        viewModel.errorReporter.report(it)
    }
}
