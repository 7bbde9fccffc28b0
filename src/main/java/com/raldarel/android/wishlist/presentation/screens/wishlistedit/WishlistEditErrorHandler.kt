package com.raldarel.android.wishlist.presentation.screens.wishlistedit

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports unexpected errors and maps them to error events.
 *
 * @property viewModel source view model
 */
internal class WishlistEditErrorHandler(private val viewModel: WishlistEditViewModel) {
    suspend fun FlowCollector<WishlistEditState>.handle(error: Throwable) {
        // Reported first so the error is recorded even if emitting the event throws.
        viewModel.errorReporter().report(error)
        emit(WishlistEditState.Event(WishlistEditAction.ShowError(error)))
    }
}
