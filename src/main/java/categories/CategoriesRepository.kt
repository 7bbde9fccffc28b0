package categories

import android.net.Uri
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.raldarel.android.core.ui.model.FilterParameter
import dto.CategoryDto
import dto.CategoryResponse
import dto.FilterDto
import dto.ProductDto
import dto.SortingDto
import delegates.InterimCategory
import delegates.InterimCategoryHeader
import entity.CategoryItem
import coredomain.ComparisonInteractor
import comparisonproducts.ComparisonProduct
import javax.inject.Inject
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/** The catalogue's categories. */
class CategoriesRepository @Inject constructor(private val api: CategoriesApi) {

    /** The whole tree of categories. */
    suspend fun load(): List<CategoryItem> = api.categories().categories.orEmpty().map(::item)

    /** A category and its sub-categories. */
    suspend fun fetchCategories(categoryId: Long?): CategoryResponse =
        api.category(requireNotNull(categoryId) { "no category" })

    private fun item(dto: CategoryDto): CategoryItem =
        CategoryItem(dto.id, dto.name, dto.code, dto.image, dto.children.orEmpty().map(::item))
}

class CategoriesInteractor @Inject constructor(val repository: CategoriesRepository) {
    val source: CategoriesRepository get() = repository

    /** A category and its sub-categories, as the interim categories screen loads them. */
    fun execute(categoryId: Long): Flow<CategoryResponse> = flow { emit(repository.fetchCategories(categoryId)) }
}

/** A promotion's interim row: the promotion itself (all its products), then its child promotions. */
class GetInterimCategoryItemsInteractor @Inject constructor(private val api: CategoriesApi) {
    fun execute(promoId: Long): Flow<List<Any>> = flow {
        val promotion = api.promotion(promoId)
        emit(
            listOf(InterimCategoryHeader(promotion.category?.id ?: 0L, promotion.name, promotion.id)) +
                promotion.children.orEmpty().map { InterimCategory(it.category?.id ?: 0L, it.name, it.imageUrl, it.id) },
        )
    }
}

/**
 * What a product list holds: a category's products, a search's or a promotion's, or those at a
 * list's own URL, narrowed by filters (the sort among them).
 */
data class ProductsQuery(
    val categoryId: Long?,
    val search: String?,
    val promoId: String?,
    val rootCategoryId: Long?,
    val customUrl: String?,
    val inStock: Boolean,
    val filters: List<FilterParameter>,
) {
    fun url(page: Int, perPage: Int): String = builder(PATH)
        .appendQueryParameter("page", page.toString())
        .appendQueryParameter("per_page", perPage.toString())
        .build().toString()

    /** The list's filters, with the values these filters choose. */
    fun filtersUrl(): String = builder(FILTERS_PATH).build().toString()

    private fun builder(path: String): Uri.Builder {
        val builder = if (!customUrl.isNullOrEmpty()) Uri.parse(customUrl).buildUpon() else Uri.Builder().path(path).apply {
            (categoryId ?: rootCategoryId)?.let { appendQueryParameter("f[category_id]", it.toString()) }
            search?.let { appendQueryParameter("f[s]", it) }
            promoId?.let { appendQueryParameter("f[promo][]", it) }
        }
        return builder.apply {
            appendQueryParameter("f[include_unsellable]", if (inStock) "0" else "1")
            filters.forEach { appendQueryParameter(it.key, it.value) }
        }
    }

    private companion object {
        const val PATH = "v2/catalog/products.json"
        const val FILTERS_PATH = "v2/catalog/filters.json"
    }
}

/** The filters of a product list. */
class CategoryFiltersInteractor @Inject constructor(private val api: CategoriesApi) {

    /** The list's sorts, the one that [sortOptions] (the list's filters) choose marked. */
    fun getCategoryFilters(
        searchQuery: String?,
        categoryId: Long?,
        inStock: Boolean,
        rootCategoryId: Long?,
        promoId: String?,
        sortOptions: List<*>,
    ): Flow<List<SortingDto>> = flow {
        val filters = sortOptions.filterIsInstance<FilterParameter>()
        val query = ProductsQuery(categoryId, searchQuery, promoId, rootCategoryId, null, inStock, filters)
        val sort = api.filters(query.filtersUrl()).filters.orEmpty().firstOrNull { it.type == SORT_TYPE }
        emit(sort?.options.orEmpty().map { SortingDto(it.title, it.value.orEmpty(), it.selected == true) })
    }

    /** The list's filter groups, each value marked as [filters] choose it. */
    fun getFilters(
        searchQuery: String?,
        categoryId: Long?,
        inStock: Boolean,
        rootCategoryId: Long?,
        promoId: String?,
        filters: List<FilterParameter>,
    ): Flow<List<FilterDto>> = flow {
        val query = ProductsQuery(categoryId, searchQuery, promoId, rootCategoryId, null, inStock, filters)
        emit(api.filters(query.filtersUrl()).filters.orEmpty())
    }

    private companion object {
        const val SORT_TYPE = "sort"
    }
}

/** The product lists: their pages, their counts, and the products the user compares. */
class ProductsRepository @Inject constructor(
    private val api: CategoriesApi,
    private val comparisonInteractor: ComparisonInteractor,
) {
    fun comparisonProductsFlow(): Flow<List<ComparisonProduct>> = comparisonInteractor.comparisonProducts

    fun pages(query: ProductsQuery): Flow<PagingData<ProductDto>> =
        Pager(PagingConfig(PAGE_SIZE, prefetchDistance = PREFETCH_DISTANCE, enablePlaceholders = false, initialLoadSize = PAGE_SIZE)) {
            ProductsPagingSource(api, query)
        }.flow

    suspend fun countByCategory(
        categoryId: Long?,
        query: String?,
        promoId: String?,
        rootCategoryId: Long?,
        inStock: Boolean,
        filters: List<FilterParameter>,
    ): Int = count(ProductsQuery(categoryId, query, promoId, rootCategoryId, null, inStock, filters))

    suspend fun countByUrl(url: String, inStock: Boolean, filters: List<FilterParameter>): Int =
        count(ProductsQuery(null, null, null, null, url, inStock, filters))

    private suspend fun count(query: ProductsQuery): Int =
        api.products(query.url(1, 1)).let { it.total ?: it.items.orEmpty().size }

    companion object {
        const val PAGE_SIZE = 20

        /** How near the end a seen row asks for the next page. */
        const val PREFETCH_DISTANCE = 5
    }
}

/** The pages of a product list from the first on; the last one is the one that reaches the total. */
private class ProductsPagingSource(private val api: CategoriesApi, private val query: ProductsQuery) :
    PagingSource<Int, ProductDto>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductDto> = try {
        val page = params.key ?: 1
        val response = api.products(query.url(page, params.loadSize))
        val items = response.items.orEmpty()
        val last = items.isEmpty() || (response.total ?: 0) <= (page - 1) * params.loadSize + items.size
        LoadResult.Page(items, prevKey = null, nextKey = if (last) null else page + 1)
    } catch (e: IOException) {
        LoadResult.Error(e)
    } catch (e: HttpException) {
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<Int, ProductDto>): Int? = null
}
