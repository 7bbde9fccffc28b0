package com.raldarel.android.core.views.wishlist.common

/** A product's id as the favourite toggle takes it. */
typealias ProductId = Long

/** The steps of one favourite tap. */
sealed class FavoriteCallState {
    data object InvalidAuth : FavoriteCallState()
    data object Loading : FavoriteCallState()
    data object LoadingStop : FavoriteCallState()
    data class LoadingError(val throwable: Throwable) : FavoriteCallState()
    data class Delegation(val addToFavorites: Boolean, val productId: ProductId) : FavoriteCallState()
}
