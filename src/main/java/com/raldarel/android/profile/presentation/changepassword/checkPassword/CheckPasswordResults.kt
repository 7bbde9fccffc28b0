/*
 * Turns each Unit trigger into one password check run as an inner flow. That inner flow emits
 * Loading first, then Success or Error from checkPassword, or whatever handleError emits for an
 * exception thrown during the check.
 */
package com.raldarel.android.profile.presentation.changepassword.checkPassword

import com.raldarel.android.core.utils.valueOrNull
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

// Each trigger re-checks the password currently entered, cancelling a check still running.
@OptIn(ExperimentalCoroutinesApi::class)
internal fun Flow<Unit>.checkPasswordResults(viewModel: ConfirmPasswordViewModel): Flow<CheckPasswordResult> =
    flatMapLatest {
        // The password is read when the trigger arrives, and a null value is checked as an empty
        // string.
        val password = viewModel.password.valueOrNull() ?: ""

        flow { checkPassword(password, viewModel) }
            .onStart { emitLoading() }
            .catch { error -> handleError(cause = error, viewModel = viewModel) }
    }
