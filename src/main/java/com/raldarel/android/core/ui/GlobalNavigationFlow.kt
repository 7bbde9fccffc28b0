/*
 * Relays navigation source events that pass canHandleGlobalNavigation into the view model's
 * navigation state, restarting the subscription on each trigger emission and logging errors at
 * both levels.
 */
package com.raldarel.android.core.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import navigation.DestinationEvent as NavigationEvent

internal fun MainViewModel.observeGlobalNavigation(
    trigger: Flow<Pair<*, *>>
): Flow<NavigationEvent> {
    // Re-subscribes to the navigation events whenever the trigger emits.
    return trigger.flatMapLatest {
        // The inner catch ends only the current subscription; the next trigger emission subscribes
        // again.
        navigationSource.events
            .filter { event ->
                canHandleGlobalNavigation(event)
            }
            .onEach { event ->
                emitGlobalNavigation(event)
            }
            .catch { error ->
                logGlobalNavigationFailure(error)
            }
    }.catch { error ->
        logGlobalNavigationError(error)
    }
}
