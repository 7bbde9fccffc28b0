package com.raldarel.android.core.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Hands a screen's one-shot events to [onEvent] while the screen is at least [minActiveState]
 * (STARTED unless given); [keys] restart the collection when they change.
 */
@Composable
fun <T> ComposeEventBinder(
    events: Flow<T>,
    keys: Array<out Any?> = emptyArray(),
    lifecycleOwner: LifecycleOwner? = null,
    minActiveState: Lifecycle.State? = null,
    onEvent: (T) -> Unit,
) {
    val owner = lifecycleOwner ?: LocalLifecycleOwner.current
    LaunchedEffect(owner, events, *keys) {
        owner.repeatOnLifecycle(minActiveState ?: Lifecycle.State.STARTED) {
            events.collect { onEvent(it) }
        }
    }
}
