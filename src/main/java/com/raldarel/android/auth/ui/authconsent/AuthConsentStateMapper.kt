/*
 * Reduces the current state and one ConsentEvent to a freshly built AuthConsentFragmentState.
 * Every branch but Loading wraps a new result in ConsumableEvent. Only Loading and Success copy a
 * field from the current state, and the other events turn loading off.
 */
package com.raldarel.android.auth.ui.authconsent

import consentstate.AuthConsentFragmentState
import events.ConsumableEvent

class AuthConsentStateMapper {
    operator fun invoke(
        currentState: AuthConsentFragmentState,
        event: ConsentEvent
    ): AuthConsentFragmentState {
        return when (event) {
            ConsentEvent.Loading -> {
                // Keeps the previous result, so starting a load does not replace it.
                AuthConsentFragmentState(
                    isLoading = true,
                    result = currentState.result
                )
            }

            is ConsentEvent.Success -> {
                // Loading stays as it was; for example, a Success after Loading leaves isLoading
                // true.
                AuthConsentFragmentState(
                    isLoading = currentState.isLoading,
                    result = ConsumableEvent(event.result)
                )
            }

            is ConsentEvent.Failure -> {
                AuthConsentFragmentState(
                    isLoading = false,
                    result = ConsumableEvent(ConsentResult.ConsentError(event.cause))
                )
            }

            is ConsentEvent.ConsentIdle -> {
                AuthConsentFragmentState(
                    isLoading = false,
                    result = ConsumableEvent(ConsentResult.ConsentEmpty)
                )
            }

            is ConsentEvent.ConsentNavigate -> {
                AuthConsentFragmentState(
                    isLoading = false,
                    result = ConsumableEvent(ConsentResult.ConsentLoaded())
                )
            }
        }
    }
}
