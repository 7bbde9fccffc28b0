/*
 * Builds the product screen's one state by merging five streams (page content, adding the product
 * to the cart, adding a recommended item, the comparison header, and every other tap) and folding
 * each change they emit into an AuthConsentViewModel through reduce, held in uiState.
 * productRequests is the shared key: changing it restarts the product load, and when its product
 * id changes it also restarts the reviews and recommendations. productState, warrantyOptions and
 * quantity hold the shown variant, its picked services and the chosen amount. The coroutines in
 * init tie these together: an attribute pick rewrites productRequests, a new variant clears
 * services and amount, and quantity limits follow variant and amount. The screen pushes taps into
 * the click flows and reads uiState.
 */
package com.raldarel.android.product.ui.product

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import cart.CartResponse
import cart.QuantityLimits
import com.raldarel.android.core.data.network.model.cart.CartState
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.interactors.CartStore
import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.ui.navigation.models.terms.conditions.TermsAndConditionData
import com.raldarel.android.product.ui.product.model.subtitle.ProductMenuButtonType
import com.raldarel.android.product.ui.product.model.subtitle.ProductMenuItemType
import com.raldarel.android.product.ui.store.model.navigation.StoreInfoData
import com.raldarel.android.product.ui.store.model.navigation.StoreInfoDataList
import com.raldarel.android.product.ui.store.model.navigation.StoreInfoDescriptionData
import errors.ErrorReporter
import events.ConsumableEvent
import productrows.ProductItemsBuilder
import gallery.GallerySource
import gallery.ImageSource
import gallery.VideoSource
import share.ShareRequest
import productparams.LeasingParams
import productparams.ProductRequest
import ids.ProductId
import java.math.BigDecimal
import javax.inject.Inject
import coredomain.ComparisonInteractor
import comparisonproducts.ComparisonProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import product.ProductInfo
import recommendations.RecommendedItem
import services.ServiceSelection
import productdata.CartItemVariant
import productdata.ProductCartInteractor
import productdata.ProductRepository
import productdata.RecommendedProductsInteractor
import productdata.WarrantyOption
import utils.Resource

/**
 * The product page: loads the product's variant with its leasing, reviews and recommendations into
 * rows, and folds every load and tap (variants, services, add to cart, compare, favourite, share,
 * breadcrumbs, search) into the screen's state through the page's steps.
 */
class ProductViewModel @Inject constructor(
    handle: SavedStateHandle,
    val productRepository: ProductRepository,
    val sessionSyncInteractor: ProductCartInteractor,
    val recommendedProductsInteractor: RecommendedProductsInteractor,
    val compareRepository: ComparisonInteractor,
    val itemsFactory: ProductItemsBuilder,
    val userSession: UserSession,
    val cartStore: CartStore,
    val favoriteUpdater: FavoriteUpdater,
    private val application: Application,
) : BaseViewModel() {

    /**
     * Read once at construction. It must stay declared above productRequests, because property
     * initializers run in declaration order and productRequests takes its first ids from it.
     */
    val args: ProductFragmentArgs = ProductFragmentArgs.fromSavedStateHandle(handle)

    /**
     * Returns the same instance as args.
     */
    val arguments: ProductFragmentArgs get() = args

    /**
     * JvmName gives each getter its own JVM method name. errorReporter, errorLogger and logger()
     * all return the base class's errorReporter().
     */
    @get:JvmName("errorReporterValue")
    val errorReporter: ErrorReporter get() = errorReporter()

    @get:JvmName("errorLoggerValue")
    val errorLogger: ErrorReporter get() = errorReporter()

    /**
     * Same reporter as errorReporter and errorLogger.
     */
    fun logger(): ErrorReporter = errorReporter()

    fun analytics() = analytics

    /**
     * leasingRepository, recommendationRepository and wishlistManager return the instances
     * injected above, not new objects.
     */
    val leasingRepository: ProductRepository get() = productRepository

    val recommendationRepository: RecommendedProductsInteractor get() = recommendedProductsInteractor

    /**
     * Points at the GalleryMapper object below, so every view model shares the one instance.
     */
    val galleryMapper = GalleryMapper

    val wishlistManager: FavoriteUpdater get() = favoriteUpdater

    /**
     * Inner class, so its checks use the injected Application as the context.
     */
    val locationPermissions = LocationPermissions()

    /** The sign-in and wish-lists requests of the favourite mark. */
    val navigations: Flow<Any> get() = favoriteUpdater.requests

    /** The variant shown; [selectedVariant] and [variantState] read it. */
    val productState = MutableStateFlow<CartItemVariant?>(null)
    val selectedVariant: StateFlow<CartItemVariant?> get() = productState
    val variantState: StateFlow<CartItemVariant?> get() = productState

    /**
     * Written from outside this class. Only non-null picks reach the first init coroutine, which
     * matches them against the loaded variant's variants.
     */
    val selectedAttribute = MutableStateFlow<attribute.SelectedAttribute?>(null)
    val cachedItems = mutableMapOf<String, Any>()
    /**
     * Recomputed by the third init coroutine whenever productState or quantity changes.
     */
    val quantityLimits = Holder<QuantityLimits?>(null)
    /**
     * Picked services by key. Cleared when the variant changes, merged on each service tap, and
     * read by both the content rows and servicesPrice.
     */
    val warrantyOptions = Holder<Map<String, WarrantyOption>>(emptyMap())
    val cartAddedId = MutableStateFlow<Long?>(null)
    /**
     * Mirrors the last leasing params derived in leasing. It updates only while leasing is
     * collected, which happens through content.
     */
    val leasingParams = MutableStateFlow<LeasingParams?>(null)
    /**
     * Null until the user picks an amount. It is reset to null when another variant is shown.
     */
    private val quantity = MutableStateFlow<Long?>(null)
    /**
     * Changing its value restarts productItem through flatMapLatest. reviews and recommendations
     * react only when the id part changes.
     */
    private val productRequests = MutableStateFlow(ProductRequest(args.productId, args.variantId))

    /**
     * Every click flow below has no replay and one extra buffer slot. A tap is delivered only to
     * collectors already subscribed, and uiState's eager start subscribes them from construction.
     */
    val attributeClicks = clicks<Pair<Long, Long>>()
    /**
     * Not part of uiState's merge; the fourth init coroutine collects it instead.
     */
    val serviceClicks = clicks<ServiceSelection>()
    val serviceTermsClicks = clicks<Pair<Int, List<TermsAndConditionData.ServiceConsents>>>()
    val titleClicks = clicks<Pair<String, Boolean>>()
    val addProductToCartClicks = clicks<Unit>()
    val addRecommendedProductToCartClicks = clicks<RecommendedItem>()
    val addRecommendedToWishlistClicks = clicks<Pair<Long, Boolean>>()
    val recommendedProductClicks = clicks<Long>()
    val recommendedAmountChanges = clicks<Triple<Number, Any?, Long?>>()
    val compareClicks = clicks<Unit>()
    val favoriteClicks = clicks<Unit>()
    val shareClicks = clicks<ShareRequest>()
    val reviewClicks = clicks<Unit>()
    val imageClicks = clicks<GallerySource>()
    val fullScreenVideoClicks = clicks<String>()
    /** The energy label's tap: its data sheet and the label, on the web view sheet. */
    val energyInformationClicks = clicks<com.raldarel.android.core.views.energy.model.EnergyLabelData>()
    val copyDiscountClicks = clicks<String>()
    val leasingClicks = clicks<Unit>()
    val qtyInAllStoresClicks = clicks<Unit>()
    val xlItemDeliveryTermsClicks = clicks<Unit>()
    val backClicks = clicks<Unit>()
    val navigateToHomeClicks = clicks<Unit>()
    val mainBreadcrumbClicks = clicks<Unit>()
    val categoryBreadcrumbClicks = clicks<Long>()
    val interimCategoryBreadcrumbClicks = clicks<Long>()
    val menuButtonClicks = clicks<ProductMenuButtonType>()
    val menuItemClicks = clicks<ProductMenuItemType>()
    val searchClicks = clicks<Unit>()
    val searches = clicks<String>()
    val searchByVoiceClicks = clicks<Unit>()
    val scanBarcodeClicks = clicks<Unit>()
    val lifecycleEvents = clicks<Lifecycle.Event>()
    val tyreLabelClicks = clicks<tyrelabel.TyreLabelClick>()
    val tyreInformationClicks = clicks<tyres.TyreInformation>()

    /**
     * The session is compared by role only, so other session changes do not reload the product.
     * flatMapLatest cancels a load still running when a new request arrives, so a quick switch
     * from variant 1 to 2 shows only variant 2. shareIn with replay 1 lets leasing and content
     * share one load, and a late collector still gets the last result.
     */
    private val productItem: Flow<Resource<CartItemVariant>> =
        combine(userSession.getSessionFlow().distinctUntilChanged { a, b -> a.role == b.role }, flowOf(emptyList<Any>()),
            productRequests, ProductItemCombiner()::combine)
            .flatMapLatest { request -> flow<Any?> { ProductItemFlatMapLatest(this@ProductViewModel).handle(this, request) } }
            .map { @Suppress("UNCHECKED_CAST") (it as Resource<CartItemVariant>) }
            .shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)

    /** The shown variant's leasing offer; none while the product loads or when it has none. */
    private val leasing: Flow<Resource<leasingoffer.LeasingItem?>> = productItem
        .map { (it as? Resource.SuccessResource)?.data?.leasingId?.let(::LeasingParams) }.distinctUntilChanged()
        .onEach { leasingParams.value = it }
        .flatMapLatest { params ->
            if (params == null) flowOf(Resource.SuccessResource(null))
            else flow<Any?> { LeasingItemFlatMapper(this@ProductViewModel)(this, params) }
                .map { @Suppress("UNCHECKED_CAST") (it as Resource<leasingoffer.LeasingItem?>) }
        }

    /**
     * Keyed by product id only. A request going from (5, 1) to (5, 2) maps to ProductId(5) both
     * times, so switching variants does not reload reviews.
     */
    private val reviews: Flow<Resource<reviewsdata.ReviewsDataItem>> = productRequests.map { ProductId(it.id) }.distinctUntilChanged()
        .flatMapLatest { id -> flow<Resource<reviewsdata.ReviewsDataItem>> { ReviewItemsFlatMapLatest(this@ProductViewModel)(this, id) } }

    /**
     * A null cart state becomes EMPTY_CART so the combiner always gets a CartResponse. Every cart
     * change, and every new product id, cancels the running recommendations load and starts
     * another.
     */
    private val recommendations: Flow<Resource<List<RecommendedItem>>> =
        combine(cartStore.state.map { it ?: EMPTY_CART }, flowOf(emptyList<Any>()),
            productRequests.map { ProductInfo(it.id) }.distinctUntilChanged(), RecommendedItemsCombiner()::invoke)
            .flatMapLatest { flow<Any?> { RecommendedItemsFlatMapLatest(this@ProductViewModel)(this, it) } }
            .map { @Suppress("UNCHECKED_CAST") (it as Resource<List<RecommendedItem>>) }

    /**
     * scan emits the empty map first. That lets content's combine start before any title is
     * tapped, since combine waits for every source to emit once.
     */
    private val titles = titleClicks.scan(emptyMap<String, Boolean>(), TitlesStateFlow()::invoke)

    /**
     * The list order is the order of the array ItemsCombiner receives. Nothing is built until
     * productItem, leasing, reviews and recommendations have each emitted, because titles and the
     * StateFlow emit at once. After that, any source re-runs the combiner with the latest values
     * of all six.
     */
    private val content: Flow<Any?> =
        combine(listOf<Flow<Any?>>(productItem, leasing, reviews, recommendations, titles, warrantyOptions.flow)) { it }
            .transform<Array<Any?>, Any?> { ItemsCombiner(this@ProductViewModel).combine(this, it) }

    /**
     * Tracking runs for every tap before the transform decides what goes on. flatMapLatest cancels
     * a cart add still running when the next tap passes through.
     */
    private val addToCart: Flow<Any?> = addProductToCartClicks
        .onEach { ProductViewModelAddProductToCartClicksFlowTrackAddToCart(this).trackAddToCart() }
        .transform { ProductViewModelAddProductToCartClicksFlowMapNotNull(this, this@ProductViewModel).emit(it) }
        .onEach { ProductViewModelAddProductToCartClicksFlowPublish(this).publish(it) }
        .flatMapLatest { flow<ComparisonHeaderGroupDelegateAdapter?> { addProductToCartClicks(it, this@ProductViewModel) } }

    /**
     * The tap is tracked first. A new recommended add cancels one still in progress.
     */
    private val addRecommendedToCart: Flow<Any?> = addRecommendedProductToCartClicks
        .onEach { ProductViewModelAddRecommendedProductToCartClicksFlowTrack(this).trackRecommended(it) }
        .flatMapLatest { item ->
            flow<ComparisonHeaderGroupDelegateAdapter.Events> { ProductViewModelAddRecommendedProductToCartClicksFlowFlatMapLatest(this@ProductViewModel).emitRecommended(this, item) }
        }

    /**
     * The first branch re-collects comparisonProducts for each new non-null variant and turns each
     * pair into a HeaderGroup, which reduce stores as comparisonGroup.
     */
    private val compare: Flow<Any?> = merge(
        productState.filterNotNull().flatMapLatest { variant ->
            compareRepository.comparisonProducts.transform { ProductCompareMapNotNull(this, this@ProductViewModel, variant).emit(it) }
        }.map { @Suppress("UNCHECKED_CAST") (it as Pair<ComparisonProduct, Boolean>).let { (product, compared) -> AuthConsentViewModel.HeaderGroup(product, compared) } },
        compareClicks.flatMapLatest {
            // The catch sits inside the inner flow, so a failing compare ends only that attempt.
            // An error reaching uiState's catch would end the whole merged flow.
            flow<Any?> { productCompareClicksFlatMapLatest(Unit, this@ProductViewModel) }
                .catch { ProductCompareErrorHandler(this@ProductViewModel).handle(this, it) }
        },
    )

    /**
     * For the favourite and wish-list taps, runCatching sends a handler failure to handleError and
     * still lets the tap go on to its transform. Menu items are mapped locally by menuItemEvent.
     */
    private val taps: Flow<Any?> = merge(
        attributeClicks.onEach { AttributeClicksHandler(this)(it) }.transform { AttributeClicksCollector<Pair<Long, Long>>(this).emit(it) },
        favoriteClicks.onEach { runCatching { ProductFavoriteClickHandler(this).handle() }.onFailure(::handleError) }
            .transform { ProductFavoriteMapCollector(this).emit(it) },
        addRecommendedToWishlistClicks.onEach { runCatching { AddRecommendedToWishlistAnalyticsHandler(this)(it) }.onFailure(::handleError) }
            .transform { AddRecommendedToWishlistClicksCollector<Pair<Long, Boolean>>(this).emit(it) },
        recommendedProductClicks.transform { RecommendedProductClicksMapper(this).emit(it) },
        recommendedAmountChanges.flatMapLatest { flow<Any?> { RecommendedProductAmountChangesFlatMapLatest(this@ProductViewModel)(this, it) } },
        shareClicks.transform { ProductShareClickMapper<ShareRequest>(this).emit(it) },
        reviewClicks.transform { ProductReviewClickMapper<Unit>(this, this@ProductViewModel).emit(it) },
        imageClicks.transform { ProductImageMapNotNullCollector(this, this@ProductViewModel).emit(it) },
        fullScreenVideoClicks.transform { FullScreenVideoClicksMapper<String>(this).emit(it) },
        energyInformationClicks.transform { EnergyInformationClicksMapper<Any>(this, this@ProductViewModel).emit(it) },
        copyDiscountClicks.transform { CopyDiscountClicksMapper<String>(this).emit(it) },
        leasingClicks.transform { LeasingClicksMapper<Unit>(this, this@ProductViewModel).emit(it) },
        qtyInAllStoresClicks.transform {
            // Runs before the stores event is emitted, in the same collector.
            RegisterLocationListenerFlow(this@ProductViewModel)(this)
            QtyInAllStoresClicksCollector(this, this@ProductViewModel).emit(it)
        },
        serviceTermsClicks.transform { ServiceTermsConditionClicksFlowCollector(this).emit(it) },
        tyreLabelClicks.transform { TyreLabelClicksFlowCollector(this, this@ProductViewModel).emit(it) },
        tyreInformationClicks.transform { TyreInformationClicksFlowCollector(this).emit(it) },
        xlItemDeliveryTermsClicks.transform { XlItemDeliveryTermsClicksFlowCollector(this).emit(it) },
        backClicks.transform { BackClicksCollector<Unit>(this).emit(it) },
        navigateToHomeClicks.transform { NavigateToHomeClicksFlowCollector<Unit>(this).emit(it) },
        mainBreadcrumbClicks.transform { MainBreadcrumbClicksMapper<Unit>(this).emit(it) },
        categoryBreadcrumbClicks.transform { ProductListBreadcrumbMapper<Long>(this).emit(it) },
        interimCategoryBreadcrumbClicks.transform { InterimCategoryBreadcrumbClickMapper<Long>(this).emit(it) },
        menuButtonClicks.transform { MenuButtonClicksFlowCollector<ProductMenuButtonType>(this, this@ProductViewModel).emit(it) },
        menuItemClicks.map(::menuItemEvent),
        searchClicks.onEach { SearchClicksFlow(this)(it) }.transform { SearchClicksFlowCollector(this).emit(it) },
        searches.transform { SearchesFlowCollector(this).emit(it) },
        searchByVoiceClicks.onEach { SearchByVoiceClicksFlow(this)(it) }.transform { SearchByVoiceClicksMapper(this).emit(it) },
        scanBarcodeClicks.onEach { ScanBarcodeAnalytics(this)() }.transform { ScanBarcodeClicksMapper(this).emit(it) },
        lifecycleEvents.transform { OnResumeFilterCollector(this).emit(it) }
            .flatMapLatest { flow<Any?> { onResumeFlatMapLatest(it, this@ProductViewModel) } }
            .transform { OnResumeMapCollector<Any?>(this).emit(it) },
    )

    /**
     * The catch here stops all five streams once any error reaches it. Branches that must survive
     * errors catch them first, as compare does. Eagerly starts collecting at construction. Both
     * scan and stateIn begin from a default AuthConsentViewModel.
     */
    val uiState: StateFlow<AuthConsentViewModel> = merge(content, addToCart, addRecommendedToCart, compare, taps)
        .catch { handleStateError(it, this@ProductViewModel) }
        .scan(AuthConsentViewModel()) { state, change -> reduce(state, change) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, AuthConsentViewModel())

    /**
     * These coroutines start after all property initializers above, so every flow they read
     * already exists.
     */
    init {
        // A pick made while no variant is loaded, or with no matching attribute and value pair, is
        // dropped and not retried. For example, a pick of attribute 7 and value 42 selects the
        // first variant with both ids, and its variantId becomes the new request.
        viewModelScope.launch {
            // A picked attribute value opens the variant that has it.
            selectedAttribute.filterNotNull().collect { picked ->
                productState.value?.variants?.firstOrNull { it.attributeId == picked.attributeId && it.valueId == picked.valueId }
                    ?.let { productRequests.value = ProductRequest(args.productId, it.variantId) }
            }
        }
        // Compared by variantId, so a reload of the same variant, such as after a role change,
        // keeps the picked services and amount. The first variant shown also triggers the reset.
        viewModelScope.launch {
            // Another variant starts without services, at its least amount.
            productState.filterNotNull().distinctUntilChanged { a, b -> a.variantId == b.variantId }.collect {
                warrantyOptions.flow.value = emptyMap()
                quantity.value = null
            }
        }
        // Both sources are StateFlows, so this runs at once with a null variant and then again on
        // every change of either.
        viewModelScope.launch {
            combine(productState, quantity) { variant, amount -> cartQuantityLimits(variant, null, amount) }
                .collect { quantityLimits.flow.value = it }
        }
        // Each tap is paired with the variant shown at that moment, which may be null. The result
        // is merged into the current map, not a replacement for it.
        viewModelScope.launch {
            serviceClicks.map { pairServices(it, productState.value) }
                .collect { warrantyOptions.flow.value = selectedWarranties(warrantyOptions.flow.value, it) }
        }
    }

    /** The price of the services picked, for the total under the add-to-cart button. */
    val servicesPrice: Flow<BigDecimal> = warrantyOptions.flow
        .map { options -> options.values.withIndex().associate { it.index to it.value } }
        .transform { ServicesPriceFlowCollector(this).emit(it) }

    /**
     * Passes the raw id straight to the repository.
     */
    fun reviewItemsInteractor(productId: Long): Flow<reviewsdata.ReviewsDataItem> = productRepository.getReviews(productId)

    /**
     * Through the combine in init, this recomputes quantityLimits at once.
     */
    fun onQuantityChanged(amount: Long) {
        quantity.value = amount
    }

    /**
     * With no images, the image is an empty string.
     */
    fun toComparisonProduct(variant: CartItemVariant): ComparisonProduct =
        ComparisonProduct(variant.images.firstOrNull().orEmpty(), variant.id)

    fun checkingStoreEvent(): ComparisonHeaderGroupDelegateAdapter.ErrorOccurred = ComparisonHeaderGroupDelegateAdapter.ErrorOccurred(qtyInAllStoresEvent())

    /** The variant's stock in the shop's stores, by city, for the all-stores sheet. */
    fun qtyInAllStoresEvent(): Any {
        // With no variant or no stock, the sheet gets an empty city list. groupBy keeps
        // first-appearance order: stores in A, B, A give cities A with two entries, then B with
        // one.
        val stock = productState.value?.stock.orEmpty()
        val cities = stock.groupBy { it.city }.map { (city, stores) ->
            StoreInfoData(city, ArrayList(stores.map { StoreInfoDescriptionData(it.amount, it.storeId, it.name, it.address) }))
        }
        // reduce turns ProductEvents.ErrorOccurred into
        // ComparisonHeaderGroupDelegateAdapter.ErrorOccurred of the same value.
        return ProductEvents.ErrorOccurred(ApiService.StoresOpened(StoreInfoDataList(ArrayList(cities))))
    }

    /**
     * The when has no else, so a new ProductMenuItemType entry will not compile until it is
     * handled here.
     */
    private fun menuItemEvent(type: ProductMenuItemType): Any = when (type) {
        ProductMenuItemType.PRODUCT_INFO -> ComparisonHeaderGroupDelegateAdapter.ErrorOccurred(ProductInfoRequested)
        // With no variant or no htmlContent, the menu tap yields NewsletterToggled instead.
        ProductMenuItemType.MANUFACTURE_DESCRIPTION ->
            productState.value?.htmlContent?.let { ComparisonHeaderGroupDelegateAdapter.ErrorOccurred(ApiService.ShowHtml(it)) }
                ?: ComparisonHeaderGroupDelegateAdapter.NewsletterToggled
    }

    /**
     * Navigation changes only replace consumableEvent. HeaderGroup only replaces comparisonGroup.
     * Everything else goes through reduceState. Any other value, including null, leaves the state
     * unchanged, so a new change type has no effect until a branch is added.
     */
    private fun reduce(state: AuthConsentViewModel, change: Any?): AuthConsentViewModel = when (change) {
        is ComparisonHeaderGroupDelegateAdapter -> state.reduceState(change)
        ProductState.Loading -> state.reduceState(ComparisonHeaderGroupDelegateAdapter.Refreshing)
        is ProductState.Content -> state.reduceState(ComparisonHeaderGroupDelegateAdapter.Refreshed(change.items, change.breadcrumbs))
        is ProductState.Error -> state.reduceState(ComparisonHeaderGroupDelegateAdapter.Loaded(change.items, change.breadcrumbs, change.error))
        is ProductState.ComparisonToggled -> state.reduceState(ComparisonHeaderGroupDelegateAdapter.TermsToggled(change.cause))
        ProductState.InputErrorCleared -> state.reduceState(ComparisonHeaderGroupDelegateAdapter.InputErrorCleared)
        is ProductState.MessageReceived -> state.reduceState(ComparisonHeaderGroupDelegateAdapter.MessageReceived(change.message))
        is ProductState.ErrorOccurred -> state.reduceState(ComparisonHeaderGroupDelegateAdapter.ErrorOccurred(change.action))
        is ProductState.Navigation -> state.copy(consumableEvent = ConsumableEvent(change.navigation))
        is ProductEvent.Navigate -> state.copy(consumableEvent = ConsumableEvent(change.destination))
        is ProductEvents.ErrorOccurred -> state.reduceState(ComparisonHeaderGroupDelegateAdapter.ErrorOccurred(change.value))
        is ProductEvents.ErrorResult -> state.reduceState(ComparisonHeaderGroupDelegateAdapter.ErrorOccurred(ProductEvent.Failure(change.error)))
        is ProductResult.Navigate -> state.copy(consumableEvent = ConsumableEvent(change.navigation))
        is ProductResult.Error -> state.reduceState(ComparisonHeaderGroupDelegateAdapter.ErrorOccurred(ProductEvent.Failure(change.error)))
        is ComparisonHeaderGroupDelegateAdapter.ErrorEvent ->
            state.reduceState(ComparisonHeaderGroupDelegateAdapter.ErrorOccurred(ProductEvent.Failure(change.cause)))
        is AuthConsentViewModel.HeaderGroup -> state.copy(comparisonGroup = change)
        else -> state
    }

    /** A value the page's steps read and publish through its [flow]. */
    class Holder<T>(initial: T) {
        /**
         * A StateFlow skips values equal to the current one, so setting an equal map does not
         * rebuild the content rows.
         */
        val flow = MutableStateFlow(initial)
    }

    /** The product information sheet's request, which the screen fills from the shown variant. */
    object ProductInfoRequested

    /** Pictures and videos of a variant as the gallery shows them. */
    object GalleryMapper {
        /**
         * The match is case-sensitive: "a/clip.mp4" becomes a VideoSource with a null second
         * argument, while "a/clip.MP4" becomes an ImageSource.
         */
        fun map(images: List<String>): List<GallerySource> =
            images.map { if (it.endsWith(".mp4")) VideoSource(it, null) else ImageSource(it) }
    }

    /** Whether the app may read the device's location, to find the nearest stores. */
    inner class LocationPermissions {
        /**
         * Checks fine location only, and reads the current grant on every call.
         */
        fun check(): Result = Result(ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION))

        inner class Result(private val state: Int) {
            fun isGranted(): Boolean = state == PackageManager.PERMISSION_GRANTED
        }
    }

    private companion object {
        /**
         * Zero counts and totals, with no items, in state INITIAL. recommendations uses it
         * whenever the cart store has no state.
         */
        val EMPTY_CART = CartResponse(0, emptyList(), 0, BigDecimal.ZERO, BigDecimal.ZERO, CartState.INITIAL, emptyList(), BigDecimal.ZERO, null)

        /**
         * Replay 0 means a late collector never sees earlier taps. With one buffer slot, a tryEmit
         * succeeds while that slot is free.
         */
        fun <T> clicks() = MutableSharedFlow<T>(extraBufferCapacity = 1)
    }
}
