package common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * A screen's state, kept by its view model: the states flow runs in the view model's scope from
 * the start, and the latest one is handed to each collector.
 */
class StateHolder<T>(states: Flow<T>, scope: CoroutineScope, initial: T) {
    val flow: StateFlow<T> = states.stateIn(scope, SharingStarted.Eagerly, initial)

    val uiState: StateFlow<T> get() = flow

    val state: StateFlow<T> get() = flow

    val stateFlow: StateFlow<T> get() = flow

    val resultFlow: StateFlow<T> get() = flow
}
