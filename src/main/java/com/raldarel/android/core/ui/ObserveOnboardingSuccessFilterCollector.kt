/*
 * Forwards unchanged only values that are Resource.SuccessResource instances; every other value,
 * including null, is dropped.
 */
package com.raldarel.android.core.ui

import kotlinx.coroutines.flow.FlowCollector
import utils.Resource

class ObserveOnboardingSuccessFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Resource.SuccessResource<*>) {
            downstream.emit(value)
        }
    }
}
