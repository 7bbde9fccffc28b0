package com.raldarel.android.product.ui.product

import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.views.wishlist.WishlistProductNavData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import wishliststore.WishlistStore
import remote.WishlistRepository
import productdata.ProductRepository

/**
 * A product's favourite mark: a signed-out user is asked to sign in ([requests] gets
 * ApiService.LoginRequired); with one wish list the product's variant is put into it, or taken out
 * of every list holding it; with several the lists sheet opens ([requests] gets its nav data). The
 * stored lists, which the other screens' hearts follow, and the product the page shows are loaded
 * again to show the new mark.
 */
class FavoriteUpdater @Inject constructor(
    private val userSession: UserSession,
    private val productRepository: ProductRepository,
    private val wishlistRepository: WishlistRepository,
    private val wishlistStore: WishlistStore,
) {
    val requests = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    suspend fun update(favorite: Boolean, id: Long) {
        val session = userSession.awaitSession()
        if (session == null || !session.isLoggedIn) {
            requests.tryEmit(ApiService.LoginRequired)
            return
        }
        val variantId = productRepository.variantOf(id)
        when {
            favorite -> wishlistRepository.removeProductFromWishlists(id, variantId,
                wishlistRepository.getProductWishlistIds(id, variantId).first()).first().getOrThrow()
            else -> {
                val lists = wishlistRepository.getWishlists(id).first()
                if (lists.size != 1) {
                    requests.tryEmit(WishlistProductNavData(id, false, variantId))
                    return
                }
                wishlistRepository.addProductToWishlists(id, variantId, listOf(lists.first().id)).first().getOrThrow()
            }
        }
        wishlistStore.refresh()
        productRepository.observeProduct(id).collect {}
    }

    suspend fun toggle(isWishlisted: Boolean, productId: Long) = update(isWishlisted, productId)
}
