/*
 * Logs the throwable through the view model's error logger, then returns it wrapped as a failure
 * result.
 */
package com.raldarel.android.profile.presentation.dashboard

internal object DashboardItemFlowError {
    fun failure(viewModel: ProfileDashboardViewModel, throwable: Throwable): DashboardResult {
        viewModel.errorLogger.log(throwable)
        return DashboardResult.Failure(throwable)
    }
}
