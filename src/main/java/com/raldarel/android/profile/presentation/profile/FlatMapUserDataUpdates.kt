/*
 * Wraps one user data update in a cold flow that holds isUpdating true while it runs and emits
 * Unit once on success.
 */
package com.raldarel.android.profile.presentation.profile

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import userdata.UserDataUpdate

internal fun ProfileViewModelImpl.flatMapUserDataUpdates(userData: UserDataUpdate) =
    flow {
        updateUserData(userData)
        // Reached only if the update did not throw; on failure nothing is emitted, onCompletion
        // still clears isUpdating, and catch then publishes the error.
        emit(Unit)
    }
        .onStart { startUpdating() }
        .onCompletion { finishUpdating() }
        .catch { handleUpdateError(it) }
