/*
 * Clears the loading flag, logs the error, then passes it to handleError.
 */
package com.raldarel.android.profile.presentation.information

suspend fun ProfileInformationViewModel.hideLoadingOnError(error: Throwable) {
    loading.value = false
    errorLogger().log(error)
    handleError(error, null)
}
