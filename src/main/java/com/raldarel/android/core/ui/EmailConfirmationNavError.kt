/*
 * Reports a failed email confirmation: logs it first, then publishes ApiService.Failure as a
 * consumable navigation event.
 */
package com.raldarel.android.core.ui

import events.ConsumableEvent
import navigation.NavigationEvent as ComparisonAttributeGroupViewHolder

internal suspend fun MainViewModel.emitEmailConfirmationError(
    error: Throwable
) {
    logEmailConfirmationError(error)
    navigation.value = ConsumableEvent(
        ComparisonAttributeGroupViewHolder.ApiService.Failure
    )
}
