package productdata

import cart.CartResponse
import com.google.gson.annotations.SerializedName
import com.raldarel.android.core.domain.interactors.CartInteractorImpl
import com.raldarel.android.core.domain.interactors.CartStore
import com.raldarel.android.product.ui.product.ComparisonHeaderGroupDelegateAdapter
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll
import cart.CartWarranty
import pricing.PriceMapper
import recommendations.RecommendedItem
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import leasingoffer.LeasingItem
import reviewsdata.ReviewsDataItem

/** The shop API's product page: a product's variant, its reviews, leasing and recommendations. */
interface ProductApi {
    @GET("v3/products/{id}.json")
    suspend fun getProduct(@Path("id") id: Long, @Query("variant_id") variantId: Long?): CartItemVariant

    @GET("v3/products/{id}/reviews.json")
    suspend fun getReviews(@Path("id") id: Long): ReviewsDataItem

    @GET("v3/products/{id}/leasing.json")
    suspend fun getLeasing(@Path("id") id: Long): LeasingItem

    @GET("v3/leasing/{id}.json")
    suspend fun getLeasingInfo(@Path("id") id: Long): LeasingInfoResponse

    @GET("v3/products/{id}/recommendations.json")
    suspend fun getRecommendations(@Path("id") id: Long): List<RecommendedProductResponse>

    /** Puts [quantity] of the variant into the cart, with the chosen services. */
    @FormUrlEncoded
    @POST("v2/cart/items.json")
    suspend fun addVariant(
        @Field("product_id") productId: Long,
        @Field("variant_id") variantId: Long,
        @Field("quantity") quantity: Long,
        @Field("services") services: List<Long>,
    ): CartResponse
}

data class LeasingInfoResponse(val items: List<LeasingInfoItem>) {
    data class LeasingInfoItem(val title: String, val html: String?, val url: String?)
}

data class RecommendedProductResponse(
    val id: Long,
    @SerializedName("product_id") val productId: Long,
    @SerializedName("category_id") val categoryId: Long,
    val name: String,
    val price: BigDecimal,
    @SerializedName("image_url") val imageUrl: String?,
)

/**
 * The products the product screen shows, kept by product id: each load (again on resume) replaces
 * the product's variant, and the screen follows it.
 */
@Singleton
class ProductRepository @Inject constructor(retrofit: Retrofit) {

    val api: ProductApi = retrofit.create(ProductApi::class.java)

    private val products = mutableMapOf<Long, MutableStateFlow<CartItemVariant?>>()

    private fun cached(id: Long) = synchronized(products) { products.getOrPut(id) { MutableStateFlow(null) } }

    /** The product's variant ([variant] 0: its default one), loaded now and then as it changes. */
    fun observe(id: Long, variant: Long): Flow<CartItemVariant> = flow {
        load(id, variant)
        emitAll(cached(id).filterNotNull())
    }

    /** Loads the product again; the screen that observes it shows the new variant. */
    fun observeProduct(productId: Long): Flow<CartItemVariant> = flow {
        val current = cached(productId).value ?: return@flow
        emit(load(productId, current.variantId))
    }

    /** The variant shown of a loaded product; the product's id when none is loaded. */
    fun variantOf(productId: Long): Long = cached(productId).value?.variantId ?: productId

    /** A loaded product's variant. */
    fun variant(variantId: Long): CartItemVariant? =
        synchronized(products) { products.values.mapNotNull { it.value }.firstOrNull { it.variantId == variantId } }

    private suspend fun load(id: Long, variant: Long): CartItemVariant =
        api.getProduct(id, variant.takeIf { it != 0L }).also { cached(id).value = it }

    fun getLeasing(id: Long): Flow<LeasingItem> = flow { emit(api.getLeasing(id)) }

    fun getReviews(id: Long): Flow<ReviewsDataItem> = flow { emit(api.getReviews(id)) }

    /** The explanation pages of the leasing offer [contentId]. */
    suspend fun fetch(contentId: Long): LeasingInfoResponse = api.getLeasingInfo(contentId)
}

/**
 * Puts the product screen's variant into the cart, with the services picked on it, and keeps the
 * cart the shop answers for the screens that show it.
 */
class ProductCartInteractor @Inject constructor(
    private val repository: ProductRepository,
    private val cartStore: CartStore,
) {
    suspend fun sync(variantId: Long, quantityId: Long, warranties: List<CartWarranty>) {
        val variant = repository.variant(variantId) ?: throw IllegalStateException("Variant $variantId is not loaded")
        val services = warranties.mapNotNull { warranty ->
            variant.warranties.orEmpty().filter { it.key.equals(warranty.type.name, ignoreCase = true) }
                .flatMap { line -> line.choices.flatMap { it.options } }
                .firstOrNull { it.amount == warranty.amount }?.id
        }
        cartStore.store(repository.api.addVariant(variant.productId, variantId, quantityId, services))
    }
}

/** The recommendations under a product, and putting one of them into the cart. */
class RecommendedProductsInteractor @Inject constructor(
    private val repository: ProductRepository,
    private val cartInteractor: CartInteractorImpl,
) {
    fun getRecommendedItems(productId: Long): Flow<List<RecommendedItem>> = flow {
        emit(repository.api.getRecommendations(productId).map {
            RecommendedItem(it.id, it.productId, it.name, it.categoryId, PriceMapper.map(it.price), it.imageUrl)
        })
    }

    /** Sets the amount of a recommendation already in the cart. */
    suspend fun updateAmount(amount: Long, productId: Long) = cartInteractor.changeProductQuantity(productId, amount)

    /** Puts one of the recommended product into the cart. */
    fun fetch(productId: Long, categoryId: Long): Flow<ComparisonHeaderGroupDelegateAdapter.Events> = flow {
        cartInteractor.addProductToCart(productId, 1, emptyList())
        emit(ComparisonHeaderGroupDelegateAdapter.LoadingStarted)
    }
}
