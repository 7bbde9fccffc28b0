package com.raldarel.android.core.base.viewmodel

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A value stream a view model hands its screen: the screen collects [flow], the view model sends.
 * With [replay] 1 a screen that starts collecting later still gets the last value.
 */
class ViewModelFlow<T>(replay: Int = 1) {

    private val values = MutableSharedFlow<T>(replay, 1, BufferOverflow.DROP_OLDEST)

    val flow: SharedFlow<T> = values.asSharedFlow()

    fun send(value: T) {
        values.tryEmit(value)
    }

    /** The last value sent, null before the first send or with [replay] 0; setting it sends the new one. */
    var value: T?
        get() = values.replayCache.lastOrNull()
        set(value) = send(value as T)

    fun post(value: T) = send(value)

    val events: SharedFlow<T> get() = flow
}
