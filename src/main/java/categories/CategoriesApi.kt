package categories

import dto.CategoriesResponse
import dto.CategoryResponse
import dto.FiltersResponse
import dto.ProductsResponse
import dto.PromotionDto
import dto.PromotionFiltersResponse
import dto.PromotionsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/** The catalogue's endpoints: the categories and the product lists. */
interface CategoriesApi {

    @GET("v2/categories.json")
    suspend fun categories(): CategoriesResponse

    @GET("v2/categories/{id}.json")
    suspend fun category(@Path("id") id: Long): CategoryResponse

    /** A promotion with its child promotions. */
    @GET("v1/promotions/{id}.json")
    suspend fun promotion(@Path("id") id: Long): PromotionDto

    /** The promotions in the categories [categoryIds] (all of them when none is given). */
    @GET("v4/promotions.json")
    suspend fun promotions(@Query("catalog_taxon_ids[]") categoryIds: List<Long>): PromotionsResponse

    @GET("v4/promotions/filters")
    suspend fun promotionFilters(): PromotionFiltersResponse

    /** A page of a product list; the URL carries the list's parameters (see [ProductsQuery]). */
    @GET
    suspend fun products(@Url url: String): ProductsResponse

    /** The filters of a product list; the URL carries the list's parameters (see [ProductsQuery]). */
    @GET
    suspend fun filters(@Url url: String): FiltersResponse
}
