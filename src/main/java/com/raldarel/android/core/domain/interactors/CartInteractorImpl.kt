/*
 * Each operation calls the remote data source and passes the returned CartResponse to the cart
 * store, so the store holds the latest server cart after every successful call. The suspend
 * methods run at once, while the Flow-returning ones are cold: nothing happens until a collector
 * starts them, and each collection repeats the remote call. Only the wishlist flow catches
 * exceptions and turns them into a Result. Everywhere else, a remote or store failure propagates
 * to the caller and the store keeps its previous cart.
 */
package com.raldarel.android.core.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import cart.CartResponse
import remote.CartRemoteDataSource
import java.math.BigDecimal

class CartInteractorImpl(
    private val remote: CartRemoteDataSource,
    private val cart: CartStore,
) {

    suspend fun addProductToCart(productId: Long, quantity: Long, services: List<Long>) {
        val response = remote.addProduct(productId, quantity, services)
        // Runs only after the remote call returns, so a failed request never overwrites the stored
        // cart.
        cart.store(response)
    }

    /**
     * Failures from the remote call or the store are emitted as Result.failure instead of thrown,
     * so a collector always receives exactly one value.
     */
    fun addProductToCartFromWishlistFlow(productId: Long): Flow<Result<Unit>> = flow {
        val result = try {
            // A single unit, without extra services
            val response = remote.addProduct(productId, 1, emptyList())
            cart.store(response)
            Result.success(Unit)
        } catch (err: Exception) {
            Result.failure(err)
        }
        emit(result)
    }

    suspend fun changeProductQuantity(productId: Long, quantity: Long) {
        val response = remote.changeQuantity(productId, quantity)
        cart.store(response)
    }

    suspend fun fetchCartItems() {
        val response = remote.getCart()
        cart.store(response)
    }

    fun fetchCartItemsFlow(): Flow<CartResponse> = flow {
        val response = remote.getCart()
        cart.store(response)
        // Emits the same response it just stored, so a collector gets the cart without reading the
        // store.
        emit(response)
    }

    suspend fun removeProductFromCart(productId: Long) {
        val response = remote.removeProduct(productId)
        cart.store(response)
    }

    suspend fun updateWarrantyServices(selected: Boolean, productId: Long, serviceId: Long) {
        // Both branches return a full cart response, which is stored the same way: selected true
        // adds the service, false removes it.
        val response = if (selected) {
            remote.addWarrantyService(productId, serviceId)
        } else {
            remote.removeWarrantyService(productId, serviceId)
        }
        cart.store(response)
    }

    fun changeProductQuantityFlow(
        productId: Long,
        quantity: Long,
    ): Flow<Unit> = flow {
        val response = remote.changeQuantity(productId, quantity)
        cart.store(response)
        // Unit is emitted only after the store holds the new cart, so completion on the collector
        // side means the store is already updated.
        emit(Unit)
    }

    fun redeemLoyaltyPoints(
        amount: BigDecimal
    ): Flow<Unit> = flow {
        val response = remote.redeemLoyaltyPoints(amount)
        cart.store(response)
        emit(Unit)
    }

    fun redeemedLoyaltyDelete(): Flow<Unit> = flow {
        val response = remote.deleteRedeemedLoyalty()
        cart.store(response)
        emit(Unit)
    }
}
