/*
 * Emits the profile from the API directly, with no order lookup attached.
 */
package com.raldarel.android.profile.domain.interactor.impl

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun UserSettingsInteractorImpl.getProfileItemFlow(flowCollector: FlowCollector<Any?>) {
    flowCollector.emit(userSettingsApi.getProfile())
}
