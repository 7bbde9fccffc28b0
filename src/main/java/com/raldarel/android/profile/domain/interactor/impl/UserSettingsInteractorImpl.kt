/*
 * Wraps the user-settings API, the order API and the session repository in cold flows for the
 * account screens. Each flow's body passes its collector to a helper, so no request runs until the
 * flow is collected, and each new collection runs it again. changePassword reuses updatePassword
 * rather than its own request.
 */
package com.raldarel.android.profile.domain.interactor.impl

import com.raldarel.android.core.domain.session.SessionRepository
import com.raldarel.android.profile.data.ProfileResponse
import com.raldarel.android.profile.data.UserSettingsApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import orderapi.OrderApi
import orderapi.OrderResponse

/** The signed-in user's account: profile, password, SmartNet card and deletion. */
class UserSettingsInteractorImpl @Inject constructor(
    internal val userSettingsApi: UserSettingsApi,
    internal val orderApi: OrderApi,
    internal val sessionRepository: SessionRepository,
) {
    /** The profile with the user's newest order. */
    fun getProfile(): Flow<ProfileResult> = flow { getProfileFlow(this) }

    fun getProfileItem(): Flow<Any?> = flow { getProfileItemFlow(this) }

    /** The member's SmartNet card. */
    fun getSmartNetCard(): Flow<Any?> = flow { getSmartNetCardFlow(this) }

    fun updatePassword(oldPass: String, newPass: String): Flow<Result<Any?>> =
        flow { updatePasswordFlow(this, oldPass, newPass) }

    /**
     * Result.map turns a success into Unit and passes a failure through unchanged.
     */
    fun changePassword(oldPass: String, newPass: String): Flow<Result<Unit>> =
        updatePassword(oldPass, newPass).map { result -> result.map { } }

    /** Deletes the account; a deleted account's session ends. */
    fun deleteAccount(): Flow<Result<Any?>> = flow { deleteAccountFlow(this) }.onEach { afterDeleteAccount(it) }
}

/**
 * order is nullable, so a profile may come with no order.
 */
data class ProfileResult(val profile: ProfileResponse, val order: OrderResponse?)
