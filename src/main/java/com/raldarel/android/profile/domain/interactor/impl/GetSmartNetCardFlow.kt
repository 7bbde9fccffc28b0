/*
 * Emits the value returned by userSettingsApi.getSmartNetCard to the collector, unchanged.
 */
package com.raldarel.android.profile.domain.interactor.impl

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun UserSettingsInteractorImpl.getSmartNetCardFlow(flowCollector: FlowCollector<Any?>) {
    flowCollector.emit(userSettingsApi.getSmartNetCard())
}
