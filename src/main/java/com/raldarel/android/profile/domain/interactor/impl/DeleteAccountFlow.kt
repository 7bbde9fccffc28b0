/*
 * Calls the account deletion API and emits its Result, success or failure, to the collector.
 */
package com.raldarel.android.profile.domain.interactor.impl

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun UserSettingsInteractorImpl.deleteAccountFlow(
    flowCollector: FlowCollector<Result<Any?>>
) {
    val result = userSettingsApi.deleteAccount()
    flowCollector.emit(result)
}
