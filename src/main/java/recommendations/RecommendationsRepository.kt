/*
 * A Retrofit interface for recommended products and for a user's bought items; both return a list
 * of RecommendedProductResponse.
 */
package recommendations

import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The shop API's recommendations. */
interface RecommendationsRepository {

    @GET("v2/recommendations.json")
    suspend fun getRecommendedItems(@Query("limit") limit: Int): List<RecommendedProductResponse>

    @GET("v2/users/{userId}/bought_items.json")
    suspend fun getBoughtItems(@Path("userId") userId: Long): List<RecommendedProductResponse>
}

/**
 * Gson fills only id, product_id and name; any other fields in the answer are ignored.
 */
data class RecommendedProductResponse(
    val id: Long,
    @SerializedName("product_id") val productId: Long,
    val name: String,
)
