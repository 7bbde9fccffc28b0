/*
 * Turns the home screen's taps, lifecycle events and wishlist changes into one flow of PageAction
 * values, which flowInitState folds starting from a loading FrontPageState. screen() maps each
 * folded state to a FrontPageScreenState of rows, spinner flags and an effect. Reloads, refreshes,
 * lifecycle events and favourite changes pass through flatMapFrontPageLatest, and taps become
 * FrontPageEvent values that effectOf turns into effects. Heart taps skip the state and go
 * straight to a favourite toggle built in viewModelScope. The state is collected eagerly, so
 * folding starts at construction.
 */
package com.raldarel.android.frontpage.ui

import android.net.UrlQuerySanitizer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.core.ui.wishlist.FavoriteChangeNotifier
import com.raldarel.android.core.ui.wishlist.WishlistFavoriteLoadingChange
import com.raldarel.android.core.ui.model.FilterParameter
import com.raldarel.android.core.views.wishlist.common.FavoriteClickInteractorFactory
import kotlinx.coroutines.launch
import com.raldarel.android.frontpage.domain.FrontPageInteractorImpl
import com.raldarel.android.frontpage.ui.model.SliderViewDataType
import com.raldarel.android.frontpage.ui.model.navigation.ProductsOpenData
import events.ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import wishliststore.WishlistStore
import state.FrontPageState
import listblock.ListBlock
import frontpageitems.BrandsItem
import frontpageitems.CatalogItem
import frontpageitems.GreetingItem
import frontpageitems.ListItem
import frontpageitems.LoyaltyCardItem
import frontpageitems.ProductItem
import frontpageitems.PublicationItem
import frontpageitems.SliderItem
import delegates.AuthRow
import delegates.BrandsRow
import delegates.GoodsRow
import delegates.PublicationsRow
import delegates.ScrollToTopRow
import delegates.SliderRow
import delegates.SmartNetBannerRow
import delegates.SmartNetRow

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
    /**
     * Can carry a null event, because sliderAction passes a slide's promotion target on unchanged.
     */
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
    object VoiceSearchRequested : FrontPageEffect()
    /**
     * brand is the title shown and code is the brand's code; effectOf uses the code as the title
     * when no brand row matches it.
     */
    data class BrandOpen(val brand: String, val code: String) : FrontPageEffect()
    data class UrlOpen(val url: String) : FrontPageEffect()
    data class ProductsOpen(val data: ProductsOpenData) : FrontPageEffect()
    data class CategoryOpen(val categoryId: Long) : FrontPageEffect()
    data class CategoryFilters(val filters: List<FilterParameter>, val search: String?) : FrontPageEffect()
    data class ProductOpen(val id: Long) : FrontPageEffect()
    /**
     * Made from a category tap (ApiService.LoadingState); slides and list block URLs produce
     * CategoryOpen instead.
     */
    data class InterimCategory(val categoryId: Long) : FrontPageEffect()
}

/**
 * The home screen: loads the front page's blocks from the shop (again on reload and on pull to
 * refresh, dropping a load still running) and folds every load and tap into its state, which the
 * screen shows as rows and one-shot effects.
 */
class FrontPageViewModel @Inject constructor(
    val frontPageRepository: FrontPageInteractorImpl,
    favoriteClicks: FavoriteClickInteractorFactory,
    // A promotion's slide opens the promotion
    val promoCategories: categories.PromoRepository,
    val promoItemMapper: navigation.PromoNavigation,
    private val userSession: UserSession,
    favoriteChanges: FavoriteChangeNotifier,
    wishlists: WishlistStore,
) : BaseViewModel() {

    /**
     * Each tap source is a one-slot shared flow from clicks(): a tap that arrives while the
     * previous one still waits to be collected is dropped by tryEmit.
     */
    val clearSearchEvent = clicks<Unit>()
    val voiceSearchClickEvent = clicks<Unit>()
    val cameraClickEvent = clicks<Unit>()
    val barcodeClickEvent = clicks<Unit>()
    /** A tap on the search field. */
    val searchClickEvent = clicks<Unit>()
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
    /**
     * Product id first, then whether to add it; init swaps them into onFavoriteClick's order.
     */
    val favoriteClickEvent = clicks<Pair<Long, Boolean>>()
    val scrollToTopEvent = clicks<Unit>()
    /**
     * Fed only by refresh(), and it goes through toRefreshingTypes, unlike reloadEvent.
     */
    private val refreshEvent = clicks<Unit>()
    /** The screen's lifecycle: on each resume the page follows the session (OnResumeFlatMapLatest). */
    val lifecycleEvents = clicks<Lifecycle.Event>()

    /** Refreshes the page when the session changed since it was last seen: after a sign-in or a log out. */
    val refresher = Refresher()

    /**
     * screen() keeps the last event it saw and the effect made from it, so later states holding
     * the same event instance hand on the same ConsumableEvent instead of a new one.
     */
    private var lastEvent: ConsumableEvent<FrontPageEvent>? = null
    private var lastEffect: ConsumableEvent<FrontPageEffect>? = null

    /**
     * Merges every input into one flow. Only the first group (reload, refresh, lifecycle events
     * and wishlist changes) goes through flatMapFrontPageLatest; the other sources turn taps into
     * actions without it. The wishlists branch drops its first non-null list, so the lists held
     * when the screen starts cause no refresh and only later ones do. A slide tap uses
     * flatMapLatest, so tapping another slide cancels the loading of the previous slide's
     * promotion.
     */
    private val actions: Flow<PageAction> = merge(
        merge(
            reloadEvent.toLoadingTypes(),
            refreshEvent.toRefreshingTypes(),
            lifecycleEvents.through(::OnResumeFilterCollector)
                .flatMapLatest { event -> flow<BarUiEvent> { OnResumeFlatMapLatest(this@FrontPageViewModel)(this, event) } }
                .map { }.toRefreshingTypes(),
            // The hearts are the shop's: the page again after each change of the member's lists (a heart's or the
            // wishlists sheet's, or the wishlist screen's, which loads the lists again).
            merge(favoriteChanges.changes.flow.filter { it.content == WishlistFavoriteLoadingChange.LOADED },
                wishlists.wishlists.filterNotNull().drop(1)).map { }.toRefreshingTypes(),
        ).flatMapFrontPageLatest(this),
        authClickEvent.toAuthActions(),
        brandClickEvent.toBrandActions(),
        taps(cameraClickEvent) { FrontPageEffect.SearchRequested },
        sliderClickEvent.flatMapLatest { slide -> flow { emitSliderItemData(slide, this@FrontPageViewModel) }.mapNotNull { sliderAction(slide, it) } },
        merge(
            goodsClickEvent.through(::GoodsFlowCollector),
            goodsShowAllClickEvent.through(::GoodsShowAllFlowCollector),
            listBlockItemClickEvent.through(::ListBlockItemFlowCollector),
            listBlockShowAllEvent.through(::ListBlockShowAllFlowCollector),
            searchClickEvent.through { OpenSearchFlowCollector(it, this) },
        ).map { PageAction.Emit(FrontPageEvent.Request((it as BarUiEvent.Navigate).target)) },
        merge(
            voiceSearchClickEvent.through { SearchByVoiceFlowCollector<Unit>(it, this) },
            barcodeClickEvent.through { ScanBarcodeFlowCollector<Unit>(it, this) },
            publicationClickEvent.through { PublicationsFlowCollector<Pair<String, String>>(it) },
            publicationShowAllClickEvent.through { PublicationsShowAllFlowCollector<Unit>(it) },
            scrollToTopEvent.through { ScrollToTopClicksFlowCollector<Unit>(it) },
        ).map { PageAction.Emit(FrontPageEvent.Request((it as ComparisonHeaderGroupDelegateAdapter.UserRoleSelected).target)) },
        smartNetClickEvent.through { SmartNetFlowCollector<Unit>(it, this) }
            .map { PageAction.Emit(FrontPageEvent.Open(FrontPageEffect.ProfileRequested)) },
    )

    /**
     * The folded states, each mapped by screen(); until the first one arrives, the screen shows
     * ScreenState's progress state.
     */
    val uiStateHolder = ScreenState(
        flowInitState(actions, FrontPageState(isLoading = true)).map(::screen),
        viewModelScope,
    )

    /**
     * The same holder under a second name.
     */
    val screenState = uiStateHolder

    // wishlist
    /** The favourite toggle of the list blocks' products. */
    private val favorites = favoriteClicks.create(viewModelScope)

    /**
     * Runs after favorites is set, since initializers and init blocks run in declaration order;
     * collect handles the heart taps one at a time.
     */
    init {
        viewModelScope.launch {
            favoriteClickEvent.collect { (id, add) -> favorites.onFavoriteClick(add, id) }
        }
    }

    inner class Refresher {
        /**
         * Taken when the view model is built, so the first refresh() compares against the session
         * at that moment.
         */
        private var seen = session()

        /**
         * Pairs the login flag with the user id, so signing out, signing in, or switching from
         * user 5 to user 7 all count as a change.
         */
        private fun session() = userSession.currentUser().let { it.isLoggedIn to it.userId }

        /**
         * Cold: each collection checks once and emits at most one Unit while recording the new
         * session, so a second collection after the same change emits nothing.
         */
        fun refresh(): Flow<Unit> = flow {
            if (session() != seen) {
                seen = session()
                emit(Unit)
            }
        }
    }

    class ScreenState(states: Flow<FrontPageScreenState>, scope: CoroutineScope) {
        /**
         * Eager sharing starts folding at construction and keeps it running for the scope's life,
         * whether or not the screen observes.
         */
        val state: StateFlow<FrontPageScreenState> =
            states.stateIn(scope, SharingStarted.Eagerly, FrontPageScreenState(showProgress = true))
    }

    /**
     * Emits into refreshEvent; a call made while the previous one is still buffered is dropped.
     */
    fun refresh() {
        refreshEvent.tryEmit(Unit)
    }

    /** The state as the screen shows it; each event becomes one effect, handed on once. */
    private fun screen(state: FrontPageState): FrontPageScreenState {
        // Compared by identity: a new ConsumableEvent counts as new even with equal content, while
        // the same instance carried into later states yields no second effect.
        if (state.event !== lastEvent) {
            lastEvent = state.event
            // effectOf runs only here, once per new event, so the error handling for ShowError
            // fires once even though screen() runs for every state. A null event, or one that maps
            // to no effect, clears the effect.
            lastEffect = state.event?.peekContent()?.let { effectOf(it, state) }?.let(::ConsumableEvent)
        }
        val rows = rows(state.data)
        // showEmpty needs both spinners off and no rows: a page whose only entry is a slider with
        // no known slide types shows the empty view.
        return FrontPageScreenState(
            refreshing = state.isRefreshing,
            showProgress = state.isLoading,
            showEmpty = !state.isLoading && !state.isRefreshing && rows.isEmpty(),
            items = rows,
            effect = lastEffect,
        )
    }

    private fun effectOf(event: FrontPageEvent, state: FrontPageState): FrontPageEffect? = when (event) {
        // The screen shows the failure with a retry, which reloads (FrontPageFragment.onRetry).
        is FrontPageEvent.ShowError -> null.also { handleError(event.error, RetryRequestType.RELOAD) }
        FrontPageEvent.NavigateToAuth -> FrontPageEffect.LoginRequested
        FrontPageEvent.NavigateBack -> null
        is FrontPageEvent.OpenBrand -> {
            // Searches the event's items for a brand row with the tapped code, skipping other
            // entries; the first match wins.
            val brand = event.items.filterIsInstance<BrandsRow.Brand>().firstOrNull { it.code == event.brand }
            // With no match, the code is used as the title too, so code x gives BrandOpen(x, x).
            FrontPageEffect.BrandOpen(brand?.title ?: event.brand, event.brand)
        }
        is FrontPageEvent.Open -> event.effect
        is FrontPageEvent.Request -> when (val target = event.target) {
            is ApiService.LoadingState -> FrontPageEffect.InterimCategory(target.categoryId)
            ApiService.GoogleMessage -> FrontPageEffect.CatalogRequested
            is ApiService.ListBlockItemsLoaded -> FrontPageEffect.ProductOpen(target.productId)
            is ApiService.ListBlockLoaded -> listBlockEffect(target.block)
            ApiService.SearchOpened -> FrontPageEffect.SearchRequested
            ApiService.Voice -> FrontPageEffect.VoiceSearchRequested
            // Scan opens the barcode scanner through Navigate rather than through an effect of its
            // own.
            ApiService.Scan -> FrontPageEffect.Navigate(navigation.AccountSettingsEvent.BarcodeScanner)
            is ApiService.Publication -> FrontPageEffect.UrlOpen(target.url)
            // All publications: the list of the page's publications block.
            ApiService.ShowAll -> state.data.filterIsInstance<PublicationItem>().firstOrNull()
                ?.let { FrontPageEffect.Navigate(navigation.AccountSettingsEvent.OpenPublications(it.identifier)) }
            ApiService.ScrollToTop -> FrontPageEffect.ScrollTop
            // A slide's category or product list opens by the slide's type (sliderAction).
            is ApiService.ErrorMessage -> null
        }
    }

    /** A slide's category or product list opens at once; its promotion, where the loaded promotion leads. */
    private fun sliderAction(slide: slider.SliderItem, value: Any?): PageAction? = when (value) {
        is ComparisonHeaderGroupDelegateAdapter.UserRoleSelected -> PageAction.Emit(FrontPageEvent.Open(
            if (slide.type == SliderViewDataType.CATEGORY) FrontPageEffect.CategoryOpen(slide.itemId)
            else FrontPageEffect.ProductsOpen(ProductsOpenData.ById(slide.itemId)),
        ))
        is FrontPageSection.Slider -> PageAction.Emit(FrontPageEvent.Open(FrontPageEffect.Navigate((value.content as FrontPageContent.SliderItem).event)))
        is ComparisonHeaderGroupDelegateAdapter.MessageReceived -> PageAction.Emit(FrontPageEvent.ShowError(value.error))
        else -> null
    }

    /** The page's entries as rows; a signed-in member without a loyalty card is invited to join. */
    private fun rows(page: List<ListItem>): List<Any> {
        // Entries that map to null are left out: a signed-in greeting when the page has a loyalty
        // card, a slider whose slides all have unknown types, and a product block without a list
        // URL.
        val rows = page.mapNotNull { item ->
            when (item) {
                is GreetingItem -> if (item.signedIn) {
                    // With a loyalty card on the page, the card's SmartNetRow shows and the
                    // greeting yields nothing.
                    SmartNetBannerRow.takeIf { page.none { it is LoyaltyCardItem } }
                } else {
                    // A signed-out member sees the sign-in row.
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
                        // Copies the price, old price and liked flag as the loaded block holds
                        // them.
                        ListBlock.Product(it.id, it.title, it.price, it.oldPrice, it.liked)
                    })
                }
                is BrandsItem -> BrandsRow(item.brands.map { BrandsRow.Brand(it.code, it.title, it.count) })
                is PublicationItem -> PublicationsRow(item.title, item.items.map { PublicationsRow.Publication(it.id, it.name, it.url) })
            }
        }
        // ScrollToTopRow is added only after at least one row, so an empty page stays empty and
        // showEmpty can turn on.
        return if (rows.isEmpty()) rows else rows + ScrollToTopRow
    }

    /** "Show all" of a list block opens what its URL's last query parameter names. */
    private fun listBlockEffect(block: ListBlock): FrontPageEffect {
        // Unregistered parameters are kept, with every character except NUL allowed in their
        // values, so all of the URL's query parameters reach parameterList.
        val sanitizer = UrlQuerySanitizer().apply {
            allowUnregisteredParamaters = true
            unregisteredParameterValueSanitizer = UrlQuerySanitizer.getAllButNulLegal()
            parseUrl(block.url)
        }
        // Only the last parameter counts; a URL without a query gives null and falls through to
        // UrlOpen.
        val last = sanitizer.parameterList.lastOrNull()
        val value = last?.mValue
        return when {
            // A URL ending in f[category_id]=42 opens category 42; a non-numeric id such as abc
            // fails toLongOrNull and opens the URL instead.
            last?.mParameter == "f[category_id]" && value?.toLongOrNull() != null -> FrontPageEffect.CategoryOpen(value.toLong())
            // A URL ending in f[s]=shoes opens the products named shoes; any other last parameter
            // opens the URL itself.
            last?.mParameter == "f[s]" && value != null -> FrontPageEffect.ProductsOpen(ProductsOpenData.ByName(value, null))
            else -> FrontPageEffect.UrlOpen(block.url)
        }
    }

    /** The taps of [this], handed on as the first commit's collector of them hands them on. */
    private fun <T, R> Flow<T>.through(collector: (FlowCollector<R>) -> FlowCollector<T>): Flow<R> =
        flow { this@through.collect(collector(this)) }

    /**
     * Used only for camera taps, which open the search.
     */
    private fun <T> taps(source: Flow<T>, effect: (T) -> FrontPageEffect): Flow<PageAction> =
        source.map { PageAction.Emit(FrontPageEvent.Open(effect(it))) }

    private companion object {
        /**
         * No replay and one buffer slot: taps made before anything collects are lost, and a second
         * tap is dropped while one is still buffered.
         */
        fun <T> clicks() = MutableSharedFlow<T>(extraBufferCapacity = 1)
    }
}
