/*
 * Wraps a collector so it forwards only pairs whose flag is true at ON_RESUME.
 */
package com.raldarel.android.core.ui

import androidx.lifecycle.Lifecycle
import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

fun <T> ActivityResumedLocaleFilter(
    upstream: FlowCollector<T>,
) = FlowCollector<T> { value ->
    val (hasDesiredLocale, lifecycle) = value as Pair<Boolean, Lifecycle.Event>

    // Any other pair is dropped without error.
    if (hasDesiredLocale && lifecycle == Lifecycle.Event.ON_RESUME) {
        upstream.emit(value)
    }
}
