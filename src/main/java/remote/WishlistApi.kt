package remote

import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The signed-in user's wishlists that hold a product, in the shop API.
 */
interface WishlistApi {
    @GET("v1/products/{productId}/wishlists.json")
    suspend fun getProductWishlists(@Path("productId") productId: Long): ProductWishlistsResponse

    /** Adds the variant to the lists in [add] and takes it out of those in [remove] (comma-separated ids). */
    @FormUrlEncoded
    @POST("v1/products/{productId}/variants/{variantId}/wishlists.json")
    suspend fun updateProductWishlists(
        @Path("productId") productId: Long,
        @Path("variantId") variantId: Long,
        @Field("add") add: String?,
        @Field("remove") remove: String?,
    ): Response<Unit>
}

data class ProductWishlistsResponse(
    val items: List<VariantWishlists> = emptyList(),
    @SerializedName("user_wishlists") val userWishlists: List<WishlistResponse> = emptyList(),
) {
    data class VariantWishlists(
        @SerializedName("variant_id") val variantId: Long,
        @SerializedName("wishlist_ids") val wishlistIds: List<Long> = emptyList(),
    )
}

data class WishlistResponse(
    val id: Long,
    val name: String,
    @SerializedName("wishlist_items_count") val itemsCount: Int = 0,
    @SerializedName("image_url") val imageUrl: String? = null,
)

/**
 * The wishlist calls of the wishlists sheet: the user's lists, which of them hold a product's
 * variant, and putting the variant into lists or taking it out. A failed change is a failed Result.
 */
class WishlistRepository(private val api: WishlistApi) {

    fun getWishlists(productId: Long): Flow<List<WishlistResponse>> = flow {
        emit(api.getProductWishlists(productId).userWishlists)
    }

    fun getProductWishlistIds(productId: Long, variantId: Long): Flow<List<Long>> = flow {
        emit(api.getProductWishlists(productId).items.filter { it.variantId == variantId }.flatMap { it.wishlistIds })
    }

    fun addProductToWishlists(productId: Long, variantId: Long, wishlistIds: List<Long>): Flow<Result<Unit>> =
        update(productId, variantId, add = wishlistIds.joinToString(","), remove = null)

    fun removeProductFromWishlists(productId: Long, variantId: Long, wishlistIds: List<Long>): Flow<Result<Unit>> =
        update(productId, variantId, add = null, remove = wishlistIds.joinToString(","))

    private fun update(productId: Long, variantId: Long, add: String?, remove: String?) = flow {
        emit(runCatching {
            val response = api.updateProductWishlists(productId, variantId, add, remove)
            if (!response.isSuccessful) throw retrofit2.HttpException(response)
        })
    }
}
