package com.raldarel.android.wishlist.presentation.screens.updatewishlist

// Error handler of wishlistNameEvent: shows the error through the view model.
internal class NameErrorCatch(
    private val viewModel: CreateOrUpdateWishlistViewModel,
) {
    /**
     * Shows the error without rethrowing it, so collection ends normally.
     */
    suspend fun invoke(error: Throwable) {
        CreateOrUpdateWishlistViewModel.showError(viewModel, error)
    }
}
