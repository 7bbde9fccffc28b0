package com.raldarel.android.core.utils

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.firstOrNull

/**
 * The flow's latest value: a state's current value, else the first value the flow gives (null
 * when it ends without one).
 */
suspend fun <T> Flow<T>.latest(): T? = if (this is StateFlow<T>) value else firstOrNull()

suspend fun <T> Flow<T>.asLatest(): T? = latest()

suspend fun <T> Flow<T>.currentValue(): T? = latest()

suspend fun <T> Flow<T>.valueOrNull(): T? = latest()

/**
 * Flow helpers for input that arrives in bursts.
 */
object DebounceUtils {

    suspend fun <T> latestValue(flow: Flow<T>): T? = flow.latest()

    fun <T> currentValue(flow: StateFlow<T>): T = flow.value

    /** Passes a value on only once [timeoutMillis] have passed without a newer one. */
    @OptIn(FlowPreview::class)
    fun <T> debounce(flow: Flow<T>, timeoutMillis: Long): Flow<T> = flow.debounce(timeoutMillis)
}
