/*
 * Builds WishlistService from the injected Retrofit and adapts its calls in two ways. Calls whose
 * endpoint returns a body are passed straight through, so Retrofit throws on a non-2xx status or a
 * network error. Calls declared as Response<Unit> go through call, which turns a non-2xx status or
 * any other thrown error into a failed Result but still rethrows coroutine cancellation. Lists of
 * wishlist ids are joined with commas into the single wishlist_ids parameter.
 */
package com.raldarel.android.wishlist.data

import responses.ItemsResponse
import responses.ProductWishlistResponse
import responses.WishlistProductResponse
import responses.WishlistResponse
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The shop API's wishlists of the signed-in user. */
interface WishlistService {
    @GET("v1/wishlists.json")
    suspend fun getWishlists(): ItemsResponse<WishlistResponse>

    @GET("v1/wishlists/{id}.json")
    suspend fun getWishlist(@Path("id") id: Long): WishlistResponse

    @FormUrlEncoded
    @POST("v1/wishlists.json")
    suspend fun addWishlist(@Field("name") name: String): WishlistResponse

    @FormUrlEncoded
    @PATCH("v1/wishlists/{id}.json")
    suspend fun renameWishlist(@Path("id") id: Long, @Field("name") name: String): WishlistResponse

    /**
     * Because the return type is Response<Unit>, Retrofit returns non-2xx responses instead of
     * throwing, and call checks the status.
     */
    @DELETE("v1/wishlists/{id}.json")
    suspend fun deleteWishlist(@Path("id") id: Long): Response<Unit>

    /**
     * Items come in pages, with page and per_page sent in the query.
     */
    @GET("v2/wishlists/{id}/items.json")
    suspend fun getItems(@Path("id") id: Long, @Query("page") page: Int, @Query("per_page") perPage: Int): ItemsResponse<WishlistProductResponse>

    @POST("v2/wishlists/{id}/items/{itemId}/cart.json")
    suspend fun copyItemToCart(@Path("id") id: Long, @Path("itemId") itemId: Long): Response<Unit>

    @GET("v2/products/{productId}/wishlists.json")
    suspend fun getProductWishlists(@Path("productId") productId: Long): ItemsResponse<ProductWishlistResponse>

    @FormUrlEncoded
    @POST("v2/products/{productId}/wishlists.json")
    suspend fun addProduct(@Path("productId") productId: Long, @Field("wishlist_ids") wishlistIds: String): Response<Unit>

    /**
     * The ids travel in the query string, because Retrofit allows form fields only on methods that
     * have a request body.
     */
    @DELETE("v2/products/{productId}/wishlists.json")
    suspend fun removeProduct(@Path("productId") productId: Long, @Query("wishlist_ids") wishlistIds: String): Response<Unit>
}

/**
 * The wishlist calls as the wishlist interactor makes them: a change that the shop refuses is a
 * failed Result, a read or a name that it refuses throws.
 */
class WishlistRemoteDataSource @Inject constructor(retrofit: Retrofit) {

    private val service = retrofit.create(WishlistService::class.java)


    /**
     * Only the items list is returned; the wrapper is dropped.
     */
    suspend fun getWishlists(): List<WishlistResponse> = service.getWishlists().items

    suspend fun getWishlistWithoutItems(wishlistId: Long): WishlistResponse = service.getWishlist(wishlistId)

    suspend fun addWishlist(name: String): WishlistResponse = service.addWishlist(name)

    suspend fun renameWishlist(wishlistId: Long, newName: String): WishlistResponse = service.renameWishlist(wishlistId, newName)

    suspend fun deleteWishlist(wishlistId: Long): Result<Unit> = call { service.deleteWishlist(wishlistId) }

    suspend fun getItems(wishlistId: Long, page: Int, perPage: Int): List<WishlistProductResponse> =
        service.getItems(wishlistId, page, perPage).items

    /** Copies the list's item [itemId] into the user's cart. */
    suspend fun copyProductToCart(wishlistId: Long, itemId: Long): Result<Unit> = call { service.copyItemToCart(wishlistId, itemId) }

    suspend fun getWishlistsByProductId(productId: Long): List<ProductWishlistResponse> = service.getProductWishlists(productId).items

    /**
     * For example, ids [3, 7] are sent as 3,7.
     */
    suspend fun addProductToWishlists(productId: Long, wishlistIds: List<Long>): Result<Unit> =
        call { service.addProduct(productId, wishlistIds.joinToString(",")) }

    suspend fun deleteProductFromWishlists(productId: Long, wishlistIds: List<Long>): Result<Unit> =
        call { service.removeProduct(productId, wishlistIds.joinToString(",")) }

    /**
     * runCatching also catches CancellationException, so onFailure rethrows it and a cancelled
     * coroutine stops instead of returning a failure.
     */
    private suspend fun call(request: suspend () -> Response<Unit>): Result<Unit> = runCatching {
        val response = request()
        // A non-2xx status becomes an HttpException that carries the response, and runCatching
        // stores it as the failure.
        if (!response.isSuccessful) throw HttpException(response)
    }.onFailure { if (it is CancellationException) throw it }
}
