/*
 * Logs the error and turns it into a retry effect result, unlike the items-flow failure, which
 * yields a failure result.
 */
package com.raldarel.android.profile.presentation.dashboard

internal object StateErrorHandler {
    fun handle(viewModel: ProfileDashboardViewModel, error: Throwable): DashboardResult {
        viewModel.errorLogger.log(error)
        return DashboardResult.Effect(DashboardEffect.Retry(error))
    }
}
