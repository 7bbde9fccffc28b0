/*
 * Declares the shop's cart endpoints for Retrofit. Each call sends one change and receives the
 * whole cart in return. Additions, quantity changes and loyalty redemption are sent as form
 * fields, while product and service ids travel in the path.
 */
package remote

import cart.CartResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import java.math.BigDecimal

/**
 * The shop API's cart: the session's or the signed-in user's. Every call answers the cart.
 */
interface CartRemoteDataSource {

    @GET("v2/cart.json")
    suspend fun getCart(): CartResponse

    /**
     * Retrofit sends the list as one repeated services field per id. An empty list sends no
     * services field at all.
     */
    @FormUrlEncoded
    @POST("v2/cart/items.json")
    suspend fun addProduct(
        @Field("product_id") productId: Long,
        @Field("quantity") quantity: Long,
        @Field("services") services: List<Long>,
    ): CartResponse

    @FormUrlEncoded
    @PUT("v2/cart/items/{productId}.json")
    suspend fun changeQuantity(@Path("productId") productId: Long, @Field("quantity") quantity: Long): CartResponse

    @DELETE("v2/cart/items/{productId}.json")
    suspend fun removeProduct(@Path("productId") productId: Long): CartResponse

    @POST("v2/cart/items/{productId}/services/{serviceId}.json")
    suspend fun addWarrantyService(@Path("productId") productId: Long, @Path("serviceId") serviceId: Long): CartResponse

    @DELETE("v2/cart/items/{productId}/services/{serviceId}.json")
    suspend fun removeWarrantyService(@Path("productId") productId: Long, @Path("serviceId") serviceId: Long): CartResponse

    @FormUrlEncoded
    @POST("v2/cart/loyalty.json")
    suspend fun redeemLoyaltyPoints(@Field("amount") amount: BigDecimal): CartResponse

    @DELETE("v2/cart/loyalty.json")
    suspend fun deleteRedeemedLoyalty(): CartResponse
}
