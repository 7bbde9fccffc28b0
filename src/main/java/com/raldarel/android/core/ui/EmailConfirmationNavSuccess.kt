/*
 * Publishes a successful confirmation state as a one-shot ConsumableEvent by replacing the
 * navigation holder's value.
 */
package com.raldarel.android.core.ui

import navigation.NavigationEvent.ApiService.ServerErrorMessage
import events.ConsumableEvent

internal suspend fun MainViewModel.emitEmailConfirmationSuccess(
    state: ServerErrorMessage
) {
    navigation.value = ConsumableEvent(state)
}
