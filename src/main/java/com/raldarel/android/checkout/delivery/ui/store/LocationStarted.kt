/*
 * Emits null as the starting location, before any device location arrives.
 */
package com.raldarel.android.checkout.delivery.ui.store

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Location?>.emitLocationStarted() {
    emit(null)
}
