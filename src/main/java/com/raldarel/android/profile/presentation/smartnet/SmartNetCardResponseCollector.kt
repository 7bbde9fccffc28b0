/*
 * Wraps each upstream value, cast to SmartNetResponse, in a ServerErrorMessage for the downstream
 * collector. A value of any other type fails the cast.
 */
package com.raldarel.android.profile.presentation.smartnet

import card.SmartNetResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SmartNetCardResponseCollector<T>(
    private val collector: FlowCollector<ApiService>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(ApiService.ServerErrorMessage(message = value as SmartNetResponse))
    }
}
