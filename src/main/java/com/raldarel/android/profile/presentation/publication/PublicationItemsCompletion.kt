/*
 * Marks the publication request finished by turning the loading flag off.
 */
package com.raldarel.android.profile.presentation.publication

internal suspend fun PublicationViewModel.completionRequest() {
    isLoading.value = false
}
