/*
 * Unwraps each value to its SuccessResource data; values must already be SuccessResource, or the
 * cast throws.
 */
package com.raldarel.android.core.ui

import kotlinx.coroutines.flow.FlowCollector
import utils.Resource

class ObserveOnboardingSuccessMapCollector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as Resource.SuccessResource<*>).data)
    }
}
