/*
 * Clears the information view model's loading flag.
 */
package com.raldarel.android.profile.presentation.information

suspend fun ProfileInformationViewModel.hideLoading() {
    loading.value = false
}
