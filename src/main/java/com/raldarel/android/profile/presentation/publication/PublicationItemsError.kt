/*
 * Ends a failed publication request by stopping loading, reporting the exception, then showing it.
 */
package com.raldarel.android.profile.presentation.publication

internal suspend fun PublicationViewModel.errorRequest(exception: Throwable) {
    isLoading.value = false
    errorReporter().report(exception)
    showError(exception, null)
}
