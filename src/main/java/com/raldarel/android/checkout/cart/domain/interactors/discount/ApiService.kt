package com.raldarel.android.checkout.cart.domain.interactors.discount

import cart.CartResponse
import com.raldarel.android.core.domain.interactors.CartStore
import javax.inject.Inject
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/** The cart's discount codes at the shop: the calls, the cart they name and the store of its answer. */
class ApiService @Inject constructor(val discountApi: DiscountApi, val cartStore: CartStore) {
    /** Names the cart the codes go to. */
    val codeProvider: CartStore get() = cartStore
}

/** The shop API's discount codes of a cart; each call answers the cart. */
interface DiscountApi {
    @FormUrlEncoded
    @POST("v2/carts/{cartId}/discount_codes.json")
    suspend fun addDiscountCode(@Path("cartId") cartId: Long, @Field("code") code: String): CartResponse

    @DELETE("v2/carts/{cartId}/discount_codes/{code}.json")
    suspend fun removeDiscountCode(@Path("cartId") cartId: Long, @Path("code") code: String): CartResponse
}
