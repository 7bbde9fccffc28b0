/*
 * Clears the session repository unless the deletion result is a failure.
 */
package com.raldarel.android.profile.domain.interactor.impl

internal suspend fun UserSettingsInteractorImpl.afterDeleteAccount(result: Result<Any?>) {
    if (!result.isFailure) {
        sessionRepository.clear()
    }
}
