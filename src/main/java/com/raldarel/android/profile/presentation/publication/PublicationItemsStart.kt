/*
 * Marks the publication request started by turning the loading flag on.
 */
package com.raldarel.android.profile.presentation.publication

internal suspend fun PublicationViewModel.startRequest() {
    isLoading.value = true
}
