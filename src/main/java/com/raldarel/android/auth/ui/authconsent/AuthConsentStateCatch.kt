/*
 * Logs a consent flow exception, then emits it as Success wrapping ConsentError, so the mapper
 * leaves the loading flag as it was.
 */
package com.raldarel.android.auth.ui.authconsent

import kotlinx.coroutines.flow.FlowCollector

class AuthConsentStateCatch(
    private val viewModel: AuthConsentFragmentVM

) {
    suspend operator fun invoke(
        collector: FlowCollector<ConsentEvent>,
        exception: Throwable
    ) {
        viewModel.errorLogger().log(exception)
        collector.emit(ConsentEvent.Success(ConsentResult.ConsentError(exception)))
    }
}
