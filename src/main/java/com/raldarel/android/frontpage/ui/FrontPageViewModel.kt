package com.raldarel.android.frontpage.ui

import android.net.UrlQuerySanitizer
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.ui.LoadingType
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.ui.model.FilterParameter
import com.raldarel.android.frontpage.domain.FrontPageInteractorImpl
import com.raldarel.android.frontpage.ui.model.SliderViewDataType
import com.raldarel.android.frontpage.ui.model.navigation.ProductsOpenData
import events.ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listblock.ListBlock
import rq.BrandsItem
import rq.CatalogItem
import rq.GreetingItem
import rq.ListItem
import rq.LoyaltyCardItem
import rq.ProductItem
import rq.PublicationItem
import rq.SliderItem
import vu.AuthRow
import vu.BrandsRow
import vu.GoodsRow
import vu.PublicationsRow
import vu.ScrollToTopRow
import vu.SliderRow
import vu.SmartNetBannerRow
import vu.SmartNetRow

/** What the home screen shows: its rows, the spinners, and the one-shot effect to carry out. */
data class FrontPageScreenState(
    val refreshing: Boolean = false,
    val showProgress: Boolean = false,
    val showEmpty: Boolean = false,
    val items: List<Any> = emptyList(),
    val effect: ConsumableEvent<FrontPageEffect>? = null,
)

/** Where a tap on the home screen leads. */
sealed class FrontPageEffect {
    data class Navigate(val event: navigation.AccountSettingsEvent?) : FrontPageEffect()
    object CartRequested : FrontPageEffect()
    object CatalogRequested : FrontPageEffect()
    object LoginRequested : FrontPageEffect()
    object NotificationsRequested : FrontPageEffect()
    object ProfileRequested : FrontPageEffect()
    object RefreshRequested : FrontPageEffect()
    object Retry : FrontPageEffect()
    object ScrollTop : FrontPageEffect()
    object SearchRequested : FrontPageEffect()
    data class BrandOpen(val brand: String, val code: String) : FrontPageEffect()
    data class UrlOpen(val url: String) : FrontPageEffect()
    data class ProductsOpen(val data: ProductsOpenData) : FrontPageEffect()
    data class CategoryOpen(val categoryId: Long) : FrontPageEffect()
    data class CategoryFilters(val filters: List<FilterParameter>, val search: String?) : FrontPageEffect()
    data class ProductOpen(val id: Long) : FrontPageEffect()
    data class InterimCategory(val categoryId: Long) : FrontPageEffect()
}

/**
 * The home screen: loads the front page's blocks from the shop (again on reload and on pull to
 * refresh, dropping a load still running), shows them as rows and turns taps into effects.
 */
class FrontPageViewModel @Inject constructor(
    private val interactor: FrontPageInteractorImpl,
) : BaseViewModel() {

    val clearSearchEvent = clicks<Unit>()
    val voiceSearchClickEvent = clicks<Unit>()
    val cameraClickEvent = clicks<Unit>()
    val barcodeClickEvent = clicks<Unit>()
    val reloadEvent = clicks<Unit>()
    val smartNetClickEvent = clicks<Unit>()
    val authClickEvent = clicks<Unit>()
    val brandClickEvent = clicks<Pair<List<*>, String>>()
    val sliderClickEvent = clicks<slider.SliderItem>()
    val goodsShowAllClickEvent = clicks<Unit>()
    val goodsClickEvent = clicks<Long>()
    val publicationShowAllClickEvent = clicks<Unit>()
    val publicationClickEvent = clicks<Pair<String, String>>()
    val listBlockShowAllEvent = clicks<ListBlock>()
    val listBlockItemClickEvent = clicks<Long>()
    val favoriteClickEvent = clicks<Pair<Long, Boolean>>()
    val scrollToTopEvent = clicks<Unit>()
    private val refreshEvent = clicks<Unit>()

    val screenState = ScreenState()

    class ScreenState {
        internal val mutable = MutableStateFlow(FrontPageScreenState(showProgress = true))
        val state: StateFlow<FrontPageScreenState> = mutable
    }

    init {
        viewModelScope.launch {
            merge(reloadEvent.toLoadingTypes(), refreshEvent.toRefreshingTypes()).collectLatest(::load)
        }
        effects(voiceSearchClickEvent) { FrontPageEffect.SearchRequested }
        effects(cameraClickEvent) { FrontPageEffect.SearchRequested }
        effects(barcodeClickEvent) { FrontPageEffect.SearchRequested }
        effects(smartNetClickEvent) { FrontPageEffect.ProfileRequested }
        effects(authClickEvent) { FrontPageEffect.LoginRequested }
        effects(brandClickEvent) { (brands, code) ->
            val brand = brands.filterIsInstance<BrandsRow.Brand>().firstOrNull { it.code == code }
            FrontPageEffect.BrandOpen(brand?.title ?: code, code)
        }
        effects(sliderClickEvent) { slide ->
            when (slide.type) {
                SliderViewDataType.CATEGORY -> FrontPageEffect.CategoryOpen(slide.itemId)
                SliderViewDataType.PRODUCT_LIST -> FrontPageEffect.ProductsOpen(ProductsOpenData.ById(slide.itemId))
                SliderViewDataType.PROMOTION ->
                    FrontPageEffect.CategoryFilters(listOf(FilterParameter("f[promo][]", slide.itemId.toString(), false)), null)
            }
        }
        effects(goodsShowAllClickEvent) { FrontPageEffect.CatalogRequested }
        effects(goodsClickEvent) { FrontPageEffect.InterimCategory(it) }
        effects(publicationClickEvent) { (_, url) -> FrontPageEffect.UrlOpen(url) }
        effects(listBlockShowAllEvent, ::listBlockEffect)
        effects(listBlockItemClickEvent) { FrontPageEffect.ProductOpen(it) }
        effects(scrollToTopEvent) { FrontPageEffect.ScrollTop }
        reloadEvent.tryEmit(Unit)
    }

    fun refresh() {
        refreshEvent.tryEmit(Unit)
    }

    private suspend fun load(type: LoadingType) {
        screenState.mutable.update {
            it.copy(refreshing = type == LoadingType.REFRESHING, showProgress = type == LoadingType.LOADING)
        }
        interactor.fetchFrontPageItems()
            .catch { error ->
                reportError(error, null)
                screenState.mutable.update {
                    it.copy(refreshing = false, showProgress = false, effect = ConsumableEvent(FrontPageEffect.Retry))
                }
            }
            .collect { page ->
                val rows = rows(page)
                screenState.mutable.update {
                    it.copy(refreshing = false, showProgress = false, showEmpty = rows.isEmpty(), items = rows)
                }
            }
    }

    /** The page's entries as rows; a signed-in member without a loyalty card is invited to join. */
    private fun rows(page: List<ListItem>): List<Any> {
        val rows = page.mapNotNull { item ->
            when (item) {
                is GreetingItem -> if (item.signedIn) {
                    SmartNetBannerRow.takeIf { page.none { it is LoyaltyCardItem } }
                } else {
                    AuthRow
                }
                is LoyaltyCardItem -> SmartNetRow(item.cardNumber, item.balance)
                is SliderItem -> SliderRow(item.slides.mapNotNull { slide ->
                    SliderViewDataType.values().firstOrNull { it.type == slide.type }
                        ?.let { slider.SliderItem(slide.id, it, slide.image, slide.title) }
                }).takeIf { it.slides.isNotEmpty() }
                is CatalogItem -> GoodsRow(item.categories.map { GoodsRow.Category(it.id, it.title) })
                is ProductItem -> item.listBlockUrl?.let { url ->
                    ListBlock(item.key, item.title, url, item.products.map {
                        ListBlock.Product(it.id, it.title, it.price, it.oldPrice, it.liked)
                    })
                }
                is BrandsItem -> BrandsRow(item.brands.map { BrandsRow.Brand(it.code, it.title, it.count) })
                is PublicationItem -> PublicationsRow(item.title, item.items.map { PublicationsRow.Publication(it.id, it.name, it.url) })
            }
        }
        return if (rows.isEmpty()) rows else rows + ScrollToTopRow
    }

    /** "Show all" of a list block opens what its URL's last query parameter names. */
    private fun listBlockEffect(block: ListBlock): FrontPageEffect {
        val sanitizer = UrlQuerySanitizer().apply {
            allowUnregisteredParamaters = true
            parseUrl(block.url)
        }
        val last = sanitizer.parameterList.lastOrNull()
        val value = last?.mValue
        return when {
            last?.mParameter == "f[category_id]" && value?.toLongOrNull() != null -> FrontPageEffect.CategoryOpen(value.toLong())
            last?.mParameter == "f[s]" && value != null -> FrontPageEffect.ProductsOpen(ProductsOpenData.ByName(value, null))
            else -> FrontPageEffect.UrlOpen(block.url)
        }
    }

    private fun <T> effects(source: MutableSharedFlow<T>, effect: (T) -> FrontPageEffect) {
        viewModelScope.launch {
            source.collect { value ->
                screenState.mutable.update { it.copy(effect = ConsumableEvent(effect(value))) }
            }
        }
    }

    private companion object {
        fun <T> clicks() = MutableSharedFlow<T>(extraBufferCapacity = 1)
    }
}
