/*
 * Computes the next sign-up screen state from the current state and one event. It returns a copy
 * with only the fields that event touches changed. One-shot messages travel in the event field as
 * a ConsumableEvent, and each branch that sets it replaces whatever message was there before.
 */
package com.raldarel.android.auth.ui.signup

import com.raldarel.android.core.data.network.error.SignUpFormErrors

import events.ConsumableEvent

import state.SignUpFragmentState

// Reduces sign-up events into the next fragment state.
internal class SignUpFragmentStateReducer(
    private val viewModel: SignUpViewModel,
) {
    @Suppress("CyclomaticComplexMethod")
    suspend fun reduce(
        state: SignUpFragmentState,
        event: ComparisonHeaderGroupDelegateAdapter,
    ): SignUpFragmentState {
        // The when is used as an expression without else, so it must cover every event subtype,
        // and a new subtype needs a branch here.
        return when (event) {
            is ComparisonHeaderGroupDelegateAdapter.TermsToggled -> {
                state.copy(termsAccepted = event.accepted)
            }
            is ComparisonHeaderGroupDelegateAdapter.InputErrorCleared -> {
                // Clears every form error at once, not only the field whose input changed.
                state.copy(formErrors = null)
            }
            is ComparisonHeaderGroupDelegateAdapter.ErrorOccurred -> {
                // Any failure resets progress, loading, Google progress and success together, so
                // no indicator stays on after an error.
                state.copy(
                    showProgressStep = false,
                    signUpSucceeded = false,
                    isLoading = false,
                    googleSignUpInProgress = false,
                    event = ConsumableEvent(SignUpMessage.ErrorMessage(event.error)),
                )
            }
            is ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper -> {
                state.copy(showProgressStep = true)
            }
            is ComparisonHeaderGroupDelegateAdapter.LoadingStarted -> {
                state.copy(isLoading = true)
            }
            is ComparisonHeaderGroupDelegateAdapter.ServerErrorOccurred -> {
                // Ends loading and Google progress and posts the role from the server item as a
                // LoadingState message. showProgressStep is left as it was.
                state.copy(
                    isLoading = false,
                    googleSignUpInProgress = false,
                    event = ConsumableEvent(SignUpMessage.LoadingState(event.error.role)),
                )
            }
            is ComparisonHeaderGroupDelegateAdapter.UserRoleSelected -> {
                // Posts the selected role as LoadingState and sets signUpSucceeded back to false.
                // The guest flow first sets it to true while loading.
                state.copy(
                    signUpSucceeded = false,
                    event = ConsumableEvent(SignUpMessage.LoadingState(event.role)),
                )
            }
            is ComparisonHeaderGroupDelegateAdapter.NewsletterToggled -> {
                state.copy(newsletterSubscribed = event.accepted)
            }
            is ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked -> {
                state.copy(googleSignUpInProgress = true)
            }
            is ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder -> {
                // Hides the progress step and shows the error as a ServerErrorMessage. Loading
                // flags are left unchanged.
                state.copy(
                    showProgressStep = false,
                    event = ConsumableEvent(SignUpMessage.ServerErrorMessage(event.error)),
                )
            }
            is ComparisonHeaderGroupDelegateAdapter.SignUpSucceeded -> {
                state.copy(signUpSucceeded = true)
            }
            is ComparisonHeaderGroupDelegateAdapter.ValidationFailed -> {
                val errors = event.errors
                // Picks the first failing field in this fixed order. With email and password both
                // failing, EMAIL wins; with only a card number error, CARD_NUMBER.
                val inputError = when {
                    errors.firstName != null -> SignUpFormErrors.InputError.FIRST_NAME
                    errors.lastName != null -> SignUpFormErrors.InputError.LAST_NAME
                    errors.email != null -> SignUpFormErrors.InputError.EMAIL
                    errors.password != null -> SignUpFormErrors.InputError.PASSWORD
                    errors.physicalCardNumber != null -> SignUpFormErrors.InputError.CARD_NUMBER
                    errors.personalCode != null -> SignUpFormErrors.InputError.PERSONAL_CODE
                    else -> null
                }
                // When no field has an error, such as a server response with no matching keys, the
                // previous message is kept rather than replaced.
                val nextEvent =
                    if (inputError != null)
                        ConsumableEvent(SignUpMessage.ComparisonAttributeGroupViewHolder(inputError))
                    else
                        state.event
                // formErrors always takes the whole new set, so earlier field errors missing from
                // it disappear.
                state.copy(showProgressStep = false, formErrors = errors, event = nextEvent)
            }
            is ComparisonHeaderGroupDelegateAdapter.MessageReceived -> {
                // Replaces any pending message with the one carried by the event.
                state.copy(event = ConsumableEvent(event.message))
            }
        }
    }
}
