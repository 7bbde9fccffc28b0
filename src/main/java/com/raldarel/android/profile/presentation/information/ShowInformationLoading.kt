/*
 * Sets the loading flag to true; hideLoading and hideLoadingOnError reset it.
 */
package com.raldarel.android.profile.presentation.information

suspend fun ProfileInformationViewModel.showLoading() {
    loading.value = true
}
