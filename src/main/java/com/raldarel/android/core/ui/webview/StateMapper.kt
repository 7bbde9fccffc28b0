/*
 * Folds a resource into the fragment state by wrapping its payload in a ConsumableEvent and
 * copying that into the event field, so every other state field keeps its value.
 */
package com.raldarel.android.core.ui.webview

import events.ConsumableEvent
import viewstate.SimpleWebViewFragmentState

internal class StateMapper {
    fun map(
        currentState: SimpleWebViewFragmentState,
        resource: Resource<Any?>,
    ): SimpleWebViewFragmentState =
        when (resource) {
            is Resource.Success -> {
                val payload = resource.value

                val authEvent = ConsumableEvent(payload)

                currentState.copy(
                    event = authEvent,
                )
            }
        }
}
