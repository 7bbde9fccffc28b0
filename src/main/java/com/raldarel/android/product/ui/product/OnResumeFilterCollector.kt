/*
 * Forwards a value only when it is the ON_RESUME lifecycle event and drops all other events; each
 * value is cast to Lifecycle.Event first.
 */
package com.raldarel.android.product.ui.product

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector

internal class OnResumeFilterCollector<T>(
    val collector: FlowCollector<T>,
) : FlowCollector<T> {

    @Suppress("UNNECESSARY_NOT_NULL_ASSERTION", "UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        if (value as Lifecycle.Event == Lifecycle.Event.ON_RESUME) {
            collector.emit(value)
        }
    }
}
