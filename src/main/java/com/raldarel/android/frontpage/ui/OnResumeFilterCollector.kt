/*
 * Filters lifecycle events: only ON_RESUME reaches downstream and every other event is silently
 * dropped, so downstream sees one emission per resume.
 */
package com.raldarel.android.frontpage.ui

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector

class OnResumeFilterCollector(
    private val downstream: FlowCollector<Lifecycle.Event>,
) : FlowCollector<Lifecycle.Event> {
    override suspend fun emit(value: Lifecycle.Event) {
        if (value == Lifecycle.Event.ON_RESUME) {
            downstream.emit(value)
        }
    }
}
