/*
 * Turns each indexed resend request into a stream of actions for the collector. Index 0 skips the
 * network call and goes straight to a ResendBackoff flow built from 30 and 1 seconds; later
 * indexes call resendConfirmationEmail first and emit LoadingStarted and GoogleSignUpClicked
 * around it. Each value from the backoff flow becomes SignUpSucceeded, ApiReset follows when it
 * finishes, and a failure is logged and emitted as UserRoleSelected.
 */
package com.raldarel.android.auth.ui.emailconfirmation

import com.raldarel.android.core.utils.ResendBackoff
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ResendClicksTransform(
    private val viewModel: EmailConfirmationFragmentVM,
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(
        collector: FlowCollector<EmailConfirmationFragmentAction>,
        request: IndexedValue<Unit>,
    ) = if (request.index == 0) {
        // The first request starts the backoff without sending anything to the server.
        flowOf(Unit)
    } else {
        viewModel.resendSource.resendConfirmationEmail(viewModel.resendKey)
    }
        .flatMapLatest {
            val backoffDuration = ResendBackoff(
                30L.toDuration(DurationUnit.SECONDS),
                1L.toDuration(DurationUnit.SECONDS),
            )
            val timerActions: Flow<EmailConfirmationFragmentAction> = backoffDuration.map {
                EmailConfirmationFragmentAction.SignUpSucceeded(it)
            }

            timerActions
                .onStart {
                    if (request.index > 0) {
                        emit(EmailConfirmationFragmentAction.GoogleSignUpClicked)
                    }
                }
                .onCompletion {
                    // Runs after the backoff flow finishes, so StateReducer then sets result back
                    // to null.
                    emit(EmailConfirmationFragmentAction.ApiReset)
                }
        }
        .onStart {
            if (request.index > 0) {
                emit(EmailConfirmationFragmentAction.LoadingStarted)
            }
        }
        .catch { throwable ->
            viewModel.crashLogger.logError(throwable)
            // This catch is placed last, so it covers failures of the resend call and the backoff
            // flow, but not exceptions thrown by the downstream collector.
            emit(
                EmailConfirmationFragmentAction.UserRoleSelected(
                    throwable,
                )
            )
        }
        .collect(collector)
}
