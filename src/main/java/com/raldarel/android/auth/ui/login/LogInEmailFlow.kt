/*
 * Turns the latest email and password into login actions for a collector. Missing input gives no
 * action, and a malformed email gives one ValidationFailed action. Otherwise the repository result
 * is wrapped with a leading loading action and error recovery.
 */
package com.raldarel.android.auth.ui.login

import com.raldarel.android.core.data.network.error.FromServerErrors
import com.raldarel.android.core.utils.asLatest
import validation.PasswordValidator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart

internal class LogInEmailFlow(
    private val emailFlow: Flow<String?>,
    private val passwordFlow: Flow<String?>,
    private val viewModel: SignUpViewModel,
) {
    suspend fun collectInto(collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter>) {
        val email = emailFlow.asLatest()
        val password = passwordFlow.asLatest()
        // If either value is null, the collector receives no action at all, so the UI state stays
        // as it was.
        val flow: Flow<ComparisonHeaderGroupDelegateAdapter> = if (email == null || password == null) {
            kotlinx.coroutines.flow.emptyFlow()
        } else if (!PasswordValidator.isValidEmail(email)) {
            flowOf(ComparisonHeaderGroupDelegateAdapter.ValidationFailed(CredentialsError.WRONG_EMAIL_FORMAT))
        } else {
            // The catch below sees failures from this chain and from onStart, but not from the
            // downstream collector. Any caught error ends the stream with one MessageReceived
            // action.
            LogInEmailResultFlow(viewModel.repository.logInEmail(email, password), 0)
                .onStart { emit(ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder) }
                .catch { error ->
                    // 401 responses are not reported.
                    if (error !is FromServerErrors || error.errorCode != 401) {
                        viewModel.crashReporter().record(error)
                    }
                    emit(ComparisonHeaderGroupDelegateAdapter.MessageReceived(error))
                }
        }
        collector.emitAll(flow)
    }
}
