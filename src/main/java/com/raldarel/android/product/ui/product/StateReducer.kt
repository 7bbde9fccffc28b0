/*
 * Folds one change into the view model state and returns a new copy; the state is never changed in
 * place, so callers must keep the result. Six flags are driven by start and end changes. For each
 * flag, one change sets it true and two changes set it false. One of those two ending changes also
 * wraps its value in a failure event. ValidationFailed copies its value into isTermsAccepted,
 * ErrorOccurred only swaps the consumable event, and NewsletterToggled leaves everything as it
 * was.
 */
package com.raldarel.android.product.ui.product

import events.ConsumableEvent

/**
 * The when has no else branch, so it must cover every change type, and a new variant needs a
 * branch here before this compiles. Each branch copies only the fields it names and keeps the
 * rest. For example, Refreshing on a state with isSubmitLoading false gives the same state with it
 * true. Loaded then stores items as viewData and total as pageHeight, and clears the flag. Any
 * branch that sets a consumable replaces the old one, except that MessageReceived keeps the old
 * one when its value is null.
 */
internal fun AuthConsentViewModel.reduceState(
    change: ComparisonHeaderGroupDelegateAdapter
): AuthConsentViewModel =
    when (change) {
        is ComparisonHeaderGroupDelegateAdapter.Refreshing ->
            copy(
                viewState =
                    viewState.copy(
                        isSubmitLoading = true
                    )
            )

        is ComparisonHeaderGroupDelegateAdapter.Loaded ->
            copy(
                viewState =
                    viewState.copy(
                        viewData = change.items,
                        pageHeight = change.total,
                        isSubmitLoading = false
                    ),
                consumable = ConsumableEvent(ProductEvent.Failure(change.error))
            )

        is ComparisonHeaderGroupDelegateAdapter.Refreshed ->
            copy(
                viewState =
                    viewState.copy(
                        viewData = change.items,
                        pageHeight = change.total,
                        isSubmitLoading = false
                    )
            )

        is ComparisonHeaderGroupDelegateAdapter.InputErrorCleared ->
            copy(
                viewState =
                    viewState.copy(
                        isInputLoading = true
                    )
            )

        is ComparisonHeaderGroupDelegateAdapter.TermsToggled ->
            copy(
                viewState =
                    viewState.copy(
                        isInputLoading = false
                    ),
                consumable = ConsumableEvent(ProductEvent.Failure(change.value))
            )

        is ComparisonHeaderGroupDelegateAdapter.MessageReceived ->
            copy(
                viewState =
                    viewState.copy(
                        isInputLoading = false
                    ),
                consumable = change.value?.let { ConsumableEvent(it) } ?: consumable
            )

        is ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper ->
            copy(
                viewState =
                    viewState.copy(
                        isSubmitRefreshingWrapper = true
                    )
            )

        is ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked ->
            copy(
                viewState =
                    viewState.copy(
                        isSubmitRefreshingWrapper = false
                    ),
                consumable = ConsumableEvent(ProductEvent.Failure(change.value))
            )

        is ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder ->
            copy(
                viewState =
                    viewState.copy(
                        isSubmitRefreshingWrapper = false
                    ),
                consumable = ConsumableEvent(change.value)
            )

        is ComparisonHeaderGroupDelegateAdapter.UserRoleSelected ->
            copy(
                viewState =
                    viewState.copy(
                        isUserRoleLoading = true
                    )
            )

        is ComparisonHeaderGroupDelegateAdapter.SignUpSucceeded ->
            copy(
                viewState =
                    viewState.copy(
                        isUserRoleLoading = false
                    ),
                consumable = ConsumableEvent(ProductEvent.Failure(change.value))
            )

        is ComparisonHeaderGroupDelegateAdapter.LoadingStarted ->
            copy(
                viewState =
                    viewState.copy(
                        isUserRoleLoading = false
                    )
            )

        is ComparisonHeaderGroupDelegateAdapter.Submitted ->
            copy(
                viewState =
                    viewState.copy(
                        isSubmitting = true
                    )
            )

        is ComparisonHeaderGroupDelegateAdapter.SubmitFailed ->
            copy(
                viewState =
                    viewState.copy(
                        isSubmitting = false
                    ),
                consumable = ConsumableEvent(ProductEvent.Failure(change.value))
            )

        is ComparisonHeaderGroupDelegateAdapter.Saved ->
            copy(
                viewState =
                    viewState.copy(
                        isSubmitting = false
                    )
            )

        // Matched by equality, not by type, so this change is an object. It returns the same state
        // and keeps the current consumable event.
        ComparisonHeaderGroupDelegateAdapter.NewsletterToggled -> this

        is ComparisonHeaderGroupDelegateAdapter.ValidationFailed ->
            copy(
                viewState =
                    viewState.copy(
                        isTermsAccepted = change.value
                    )
            )

        is ComparisonHeaderGroupDelegateAdapter.Dismissed ->
            copy(
                viewState =
                    viewState.copy(
                        isDismissed = true
                    )
            )

        is ComparisonHeaderGroupDelegateAdapter.DismissFailed ->
            copy(
                viewState =
                    viewState.copy(
                        isDismissed = false
                    ),
                consumable = ConsumableEvent(ProductEvent.Failure(change.value))
            )

        is ComparisonHeaderGroupDelegateAdapter.ServerErrorOccurred ->
            copy(
                viewState =
                    viewState.copy(
                        isDismissed = false
                    )
            )

        is ComparisonHeaderGroupDelegateAdapter.ErrorOccurred ->
            copy(
                consumable = ConsumableEvent(change.value)
            )
    }
