/*
 * Sends the old and new password to the settings API and emits the returned Result, success or
 * failure.
 */
package com.raldarel.android.profile.domain.interactor.impl

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun UserSettingsInteractorImpl.updatePasswordFlow(
    flowCollector: FlowCollector<Result<Any?>>,
    oldPass: String,
    newPass: String
) {
    val result = userSettingsApi.updatePassword(oldPass, newPass)
    flowCollector.emit(result)
}
