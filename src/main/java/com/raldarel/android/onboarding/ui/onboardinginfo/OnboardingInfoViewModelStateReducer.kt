/*
 * Folds each modification into the next fragment state, reading message values from the view model
 * in scope. ProgressStepWrapper turns loading on, and content or a failure turns it off. Role
 * selection and LoadingStarted only replace the one-shot message, leaving isLoading and contents
 * untouched. Each state is built by copy, so any field a branch does not name carries over.
 */
package com.raldarel.android.onboarding.ui.onboardinginfo

import com.raldarel.android.core.domain.models.user.UserRole
import events.ConsumableEvent
import states.OnboardingInfoFragmentState

internal class OnboardingInfoViewModelStateReducer(
    private val viewModel: OnboardingInfoViewModel,
) : suspend (OnboardingInfoFragmentState, OnboardingInfoViewModelModification) -> OnboardingInfoFragmentState {
    override suspend operator fun invoke(
        state: OnboardingInfoFragmentState,
        modification: OnboardingInfoViewModelModification,
    ): OnboardingInfoFragmentState =
        with(viewModel) {
            when (modification) {
                OnboardingInfoViewModelModification.ProgressStepWrapper ->
                    state.copy(isLoading = true)
                is OnboardingInfoViewModelModification.GoogleSignUpClicked ->
                    state.copy(isLoading = false, message = ConsumableEvent(NoMessage(modification.data)))
                is OnboardingInfoViewModelModification.ComparisonHeaderGroupViewHolder ->
                    if (modification.comparisonHeaderGroup.isEmpty()) {
                        // An empty list ends loading and sets the message; contents keep
                        // their previous value.
                        state.copy(isLoading = false, message = ConsumableEvent(ServerErrorMessage))
                    } else {
                        // A non-empty list replaces contents and ends loading, and any earlier
                        // message is kept.
                        state.copy(
                            isLoading = false,
                            contents = modification.comparisonHeaderGroup
                        )
                    }
                is OnboardingInfoViewModelModification.UserRoleSelected -> {
                    // Pages remain after the selected one: move on; otherwise decide by the user's role.
                    val pageCount = state.contents?.size
                    val nextMessage = when {
                        // With 3 pages, indices 0 and 1 give ErrorMessage. Index 2, or any index
                        // while contents is still null, falls through to the role check.
                        pageCount != null && modification.selectedIndex < pageCount - 1 -> ErrorMessage
                        // A null role also differs from MEMBER and takes this branch, so only a
                        // MEMBER past the last page reaches the final case.
                        modification.data != UserRole.MEMBER -> ServerErrorMessage
                        else -> ComparisonAttributeGroupViewHolder
                    }
                    state.copy(message = ConsumableEvent(nextMessage))
                }
                is OnboardingInfoViewModelModification.LoadingStarted ->
                    state.copy(message = ConsumableEvent(modification.data))
            }
        }
}
