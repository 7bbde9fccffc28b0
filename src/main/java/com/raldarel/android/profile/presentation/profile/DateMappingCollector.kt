/*
 * Maps each emitted SelectedStore to its birthDate and forwards that date downstream; a null store
 * is forwarded as a null date.
 */
package com.raldarel.android.profile.presentation.profile

import kotlinx.coroutines.flow.FlowCollector
import store.SelectedStore
import java.time.LocalDate

internal class DateMappingCollector(private val downstream: FlowCollector<LocalDate?>) : FlowCollector<SelectedStore?> {
    override suspend fun emit(value: SelectedStore?) = downstream.emit(value?.birthDate)
}
