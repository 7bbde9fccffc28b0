/*
 * Confirms an email for each new token and publishes the outcome as navigation: success emits
 * ServerErrorMessage built from the result's role, and failure emits an error event.
 */
package com.raldarel.android.core.ui

import navigation.NavigationEvent.ApiService.ServerErrorMessage
import events.ConsumableEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

internal fun MainViewModel.observeEmailConfirmationNavFlow(
    emailConfirmation: Flow<ConsumableEvent<String>>
): Flow<ServerErrorMessage> {
    // flatMapLatest cancels a running confirmation when a newer token arrives; the inner catch
    // ends only that request, so later tokens are still processed, while the outer catch just
    // logs.
    return emailConfirmation
        .mapNotNull { event ->
            event.content()
        }
        .flatMapLatest { token ->
            repository.confirmEmail(token)
                .onEach { result ->
                    handleEmailConfirmationResult(result)
                }
                .map { result ->
                    ServerErrorMessage(result.role)
                }
                .onEach { state ->
                    emitEmailConfirmationSuccess(state)
                }
                .catch { error ->
                    emitEmailConfirmationError(error)
                }
        }
        .catch { error ->
            logEmailConfirmationError(error)
        }
}
