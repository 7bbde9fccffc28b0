/*
 * Wraps a collector so it forwards only events whose consume() returns true.
 */
package com.raldarel.android.core.ui

import kotlinx.coroutines.flow.FlowCollector
import events.ConsumableEvent

fun <T> ComparisonFilter(
    upstream: FlowCollector<T>,
) = FlowCollector<T> { event ->
    if ((event as ConsumableEvent<*>).consume() == true) upstream.emit(event)
}
