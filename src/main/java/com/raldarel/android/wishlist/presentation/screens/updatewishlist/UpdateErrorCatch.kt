package com.raldarel.android.wishlist.presentation.screens.updatewishlist

// Error handler of wishlistUpdatedEvent: shows the error through the view model.
internal class UpdateErrorCatch(
    private val viewModel: CreateOrUpdateWishlistViewModel,
) {
    /**
     * Shows the error without rethrowing it, so collection ends normally.
     */
    suspend fun invoke(error: Throwable) {
        CreateOrUpdateWishlistViewModel.showError(viewModel, error)
    }
}
