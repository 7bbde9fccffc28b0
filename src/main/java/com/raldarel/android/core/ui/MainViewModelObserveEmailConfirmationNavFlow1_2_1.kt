/*
 * Waits until email confirmation is ready, then hands the API error to the confirmation use case.
 */
package com.raldarel.android.core.ui

import api.ApiError

internal suspend fun MainViewModel.MainViewModelObserveEmailConfirmationNavFlow1_2_1(it: ApiError) {
    emailConfirmationWaiter.awaitEmailConfirmationReady()
    emailConfirmationUseCase.handleError(it)
}
