package remote

/** The favourite toggle's calls are the wishlist interactor's (addToFavorites, removeFromFavorites). */
typealias FavoriteRepository = com.raldarel.android.wishlist.domain.WishlistInteractorImpl
