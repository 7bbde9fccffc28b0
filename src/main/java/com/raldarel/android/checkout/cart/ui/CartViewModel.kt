/*
 * Keeps the cart screen's whole state in one StateFlow built from taps and loads. Each UI callback
 * pushes into its own shared flow, and these flows become CartState steps: loads, tap events,
 * store changes, queued cart changes, loyalty removals and plain events. The steps are merged and
 * folded by scan into a private Status that holds the spinners, the recommendations and the latest
 * event. state combines Status with the stored cart, the user's store and the session, and
 * rebuilds the rows through content, so the rows follow cartStore whenever any change writes to
 * it. Everything is started eagerly in viewModelScope.
 */
package com.raldarel.android.checkout.cart.ui

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import cart.CartResponse
import com.raldarel.android.checkout.cart.ui.adapters.CartItemRow
import com.raldarel.android.checkout.cart.ui.adapters.DeliveryOptionRow
import com.raldarel.android.checkout.cart.ui.adapters.LoyaltySavingsRow
import com.raldarel.android.checkout.cart.ui.adapters.ProductItemRow
import com.raldarel.android.checkout.cart.ui.adapters.RecommendedRow
import com.raldarel.android.checkout.cart.ui.pickup.model.navigation.PickUpStoreInfoHolder
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.interactors.CartInteractorImpl
import com.raldarel.android.core.domain.interactors.CartStore
import com.raldarel.android.core.domain.interactors.RecommendationsInteractorImpl
import com.raldarel.android.core.domain.interactors.getRecommendedItems
import com.raldarel.android.core.domain.models.store.StoreItem
import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.domain.usersettings.UserSettings
import com.raldarel.android.core.ui.navigation.models.terms.conditions.TermsAndConditionData
import com.raldarel.android.senukai.R
import delegates.AddDiscountCodeRow
import delegates.LoyaltyLoginRow
import delegates.RedeemLoyaltyDeleteRow
import delegates.RedeemLoyaltyRow
import delegates.RemoveDiscountCodeRow
import events.ConsumableEvent
import com.raldarel.android.core.views.wishlist.common.FavoriteClickInteractorFactory
import javax.inject.Inject
import coredomain.StoreRepository
import coredomain.UserStoreInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import navigation.AccountSettingsEvent
import navstate.BottomNavViewState
import recommendations.RecommendedItem
import amounts.RecommendedItemAmountChange

/**
 * The cart tab: loads the cart and the recommendations from the shop (again on retry, pull to
 * refresh and a sign-in), follows the cart as every change stores it, and turns the rows' taps
 * into quantity changes, loyalty and store changes and the one-shot events the screen carries out.
 */
class CartViewModel @Inject constructor(
    val cartInteractor: CartInteractorImpl,
    val cartStore: CartStore,
    val recommendationsInteractor: RecommendationsInteractorImpl,
    val userSession: UserSession,
    val userStoreInteractor: UserStoreInteractor,
    val storeRepository: StoreRepository,
    private val userSettings: UserSettings,
    private val application: Application,
    favoriteClicks: FavoriteClickInteractorFactory,
) : BaseViewModel() {

    /** A recommended product's favourite toggle, into the member's wish list. */
    val favoritesService = favoriteClicks.create(viewModelScope)

    /** The recommendations under the cart. */
    inner class CartSource {
        fun load(): Flow<List<RecommendedItem>> = recommendationsInteractor.getRecommendedItems()
    }

    val cartSource = CartSource()

    /**
     * Public so the screen can emit it. In loads a retry maps to false, which shows the full
     * spinner rather than the refresh one.
     */
    val retry = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val swipes = taps<Unit>()
    private val productClicks = taps<Long>()
    private val recommendedProductClicks = taps<Long>()
    private val removeCodeClicks = taps<String>()
    private val loyaltyLoginClicks = taps<Unit>()
    private val loyaltySavingsClicks = taps<Unit>()
    private val emptyCartClicks = taps<Unit>()
    private val changeStoreClicks = taps<Unit>()
    private val loyaltyDeleteClicks = taps<Unit>()
    /**
     * Events emitted straight by callbacks; each becomes CartState.Emit in status.
     */
    private val events = taps<CartEvent>()
    /**
     * Each element is a whole cart change. Emitting it does not run it: actions runs the changes
     * one at a time, in order.
     */
    private val changes = taps<Flow<Unit>>()
    private val recommendedAddClicks = taps<RecommendedItem>()
    /**
     * The recommendation id, the product id and the new amount, which may be null.
     */
    private val recommendedAmountChanges = taps<Triple<Long, Long, Long?>>()

    /**
     * The first collection starts with false, so the cart loads at once; a retry emits false and a
     * swipe emits true. flatMapLatest cancels a load still running when a newer one begins.
     * Inside, every cart from fetchCartItemsFlow restarts the recommendations fetch.
     * Loading(refreshing) is emitted before any result, and failures go to
     * handleCartDataFlowError.
     */
    private val loads: Flow<CartState> = merge(retry.map { false }, swipes.map { true })
        .onStart { emit(false) }
        .flatMapLatest { refreshing ->
            cartInteractor.fetchCartItemsFlow()
                .flatMapLatest { cart -> flow { fetchCartAndRecommend(this@CartViewModel, this, cart) } }
                .map<Pair<CartResponse, List<RecommendedItem>>, CartState> { CartState.CartDataLoaded(it.second) }
                .onStart { emit(CartState.Loading(refreshing)) }
                .catch { handleCartDataFlowError(it, this@CartViewModel) }
        }

    /**
     * Each tap collector wraps its tap in an ApiService value. An action that eventOf turns into
     * an event becomes Emit. Anything else becomes Action(Success), which clears the loading flag
     * in status: a null from eventOf (continue shopping) or a value that is not a wrapper.
     */
    private val tapEvents: Flow<CartState> = merge(
        removeCodeClicks.through { CartViewModelMap3Collector<String>(it) },
        loyaltyLoginClicks.through { CartViewModelMap5Collector<Unit>(it) },
        productClicks.through { CartViewModelMap6Collector<Long>(it) },
        recommendedProductClicks.through { CartViewModelMap7Collector<Long>(it) },
        loyaltySavingsClicks.through { CartViewModelMap8Collector<Unit>(it) },
        emptyCartClicks.through<Unit, Any?> { EmptyCartActionCollector(it, this) },
    ).map { tap ->
        when (tap) {
            is ApiService.Event -> eventOf(tap.action)
            is ApiService.EmptyCartAction -> eventOf(tap.action)
            else -> null
        }?.let { CartState.Emit(it) } ?: CartState.Action(CartActionState.Success)
    }

    /**
     * A new tap cancels a store lookup still running. emitChangeStoreStart runs before the lookup,
     * and failures go to handleChangeStoreError.
     */
    private val storeChanges: Flow<CartState> = changeStoreClicks.flatMapLatest {
        // pickUpStoreInfo runs once per tap, and its holder is handed on through
        // StoreInfoMapCollector.
        flow<CartState> { flow { emit(pickUpStoreInfo()) }.collect(StoreInfoMapCollector(this)) }
            .onStart { emitChangeStoreStart() }
            .catch { handleChangeStoreError(it, this@CartViewModel) }
    }

    // One after another, none cancelled: the shop applies each, so the cart stored last is the shop's.
    private val actions: Flow<CartState> = merge(
        changes.flatMapConcat { change ->
            change.map<Unit, CartActionState> { CartActionState.Success }
                .onStart { emit(CartActionState.Loading) }
                .catch { handleError(it); emit(CartActionState.Error(it)) }
        },
        recommendedAddClicks.flatMapConcat { item -> flow<Any?> { RecommendedItemAddToCartFlatMapLatest(this@CartViewModel)(this, item) } },
        recommendedAmountChanges.through<Triple<Long, Long, Long?>, Any?> { RecommendedItemAmountChangeMapNotNull(it) }
            .flatMapConcat { change ->
                flow<Any?> { RecommendedItemAmountChangeFlatMapLatest(this@CartViewModel)(this, change as RecommendedItemAmountChange) }
            },
    ).map { CartState.Action(it as CartActionState) }

    /**
     * A second delete tap cancels a removal still running and starts a new one.
     */
    private val loyaltyDeletes: Flow<CartState> = loyaltyDeleteClicks.flatMapLatest {
        flow { loyaltyDeleteFlow(this@CartViewModel, this, Unit) }
    }.map { result ->
        when (result) {
            // Each removal result is mapped onto the shared action states, so it drives the same
            // loading flag as the other cart changes.
            CartResult.LoyaltyDeleteLoading -> CartState.Action(CartActionState.Loading)
            CartResult.LoyaltyDeleted -> CartState.Action(CartActionState.Success)
            is CartResult.LoyaltyDeleteError -> CartState.Action(CartActionState.Error(result.cause))
        }
    }

    /**
     * loading starts as true, so the full spinner shows until the first load step settles it.
     */
    private data class Status(
        val loading: Boolean = true,
        val refreshing: Boolean = false,
        val recommendations: List<RecommendedItem> = emptyList(),
        val event: ConsumableEvent<CartEvent>? = null,
    )

    /**
     * scan emits Status() first, then one Status per step, and each step copies only the fields it
     * touches. For example, Loading(true) gives loading false and refreshing true, while
     * Loading(false) gives loading true and refreshing false. Action(Loading) sets loading;
     * Success and Error clear it. An event stays until a newer one replaces it, so later copies
     * carry the same ConsumableEvent instance.
     */
    private val status: Flow<Status> = merge(loads, tapEvents, storeChanges, actions, loyaltyDeletes, events.map { CartState.Emit(it) })
        .scan(Status()) { status, step ->
            when (step) {
                is CartState.Loading -> status.copy(loading = !step.refreshing, refreshing = step.refreshing)
                is CartState.CartDataLoaded -> status.copy(loading = false, refreshing = false, recommendations = step.recommendations)
                is CartState.CartDataError -> status.copy(loading = false, refreshing = false)
                // A store lookup sets only the full spinner and leaves refreshing as it was.
                CartState.ChangeStoreLoading -> status.copy(loading = true)
                is CartState.PickUpStoreInfoLoaded -> status.copy(loading = false, event = ConsumableEvent(CartEvent.ShowPickUp(step.storeInfo)))
                is CartState.ChangeStoreError -> status.copy(loading = false)
                is CartState.Emit -> status.copy(event = ConsumableEvent(step.event))
                is CartState.Action -> status.copy(loading = step.state == CartActionState.Loading)
            }
        }

    /**
     * A failing store stream emits one null and then ends. The value starts at null too, and while
     * it is null the footer is hidden and pickUpStoreInfo finds no selected store.
     */
    private val userStore: StateFlow<StoreItem?> = userStoreInteractor.observeStoreItems().catch { emit(null) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * combine waits for a value from all four flows, and until then the initial state shows the
     * spinner. The rows are rebuilt on every emission of any of the four. With no cart yet,
     * content is null. The banner shows only when the cart has lines and none of them has errors.
     */
    val state: StateFlow<CartFragmentState> = combine(status, cartStore.state, userStore, userSession.getSessionFlow()) { status, cart, store, session ->
        CartFragmentState(
            content = cart?.let { content(it, status.recommendations, store, session.role) },
            bannerState = cart?.takeIf { it.items.isNotEmpty() && it.items.all { line -> line.errors.isEmpty() } }?.let {
                BottomNavViewState.Visible(BottomNavViewState.OrderInfo(1, 1, 1, 1, it.totalPrice))
            },
            refreshing = status.refreshing,
            loading = status.loading,
            event = status.event,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, CartFragmentState(loading = true))

    private fun content(cart: CartResponse, recommendations: List<RecommendedItem>, store: StoreItem?, role: UserRole): CartFragmentState.Content {
        // The footer shows the store's name in the cart_user_store text, and is visible only when
        // a store is known.
        val footer = CartFragmentState.FooterLink(
            store?.let { application.getString(R.string.cart_user_store, it.name) }.orEmpty(), store != null,
        )
        // An empty cart gives no rows at all: no delivery, codes, loyalty or recommendations. The
        // footer is kept.
        if (cart.items.isEmpty()) return CartFragmentState.Content(footer, emptyList(), role)
        val lines = cart.items.map { line ->
            val product = line.product
            // A line with no errors gets the editable row with its price and quantity limits; a
            // line with errors gets a product row showing its messages.
            if (line.errors.isEmpty()) {
                // A line without a product gives id 0 and an empty name.
                CartItemRow(
                    line.itemId, product?.productId ?: 0, product?.name.orEmpty(), line.price, line.quantity,
                    line.minQuantity, line.maxQuantity, line.quantityStep,
                )
            } else {
                // Each error goes on its own line: ["A", "B"] become "A\nB".
                ProductItemRow(line.itemId, product?.productId ?: 0, product?.name.orEmpty(), line.errors.joinToString("\n"))
            }
        }
        // With no codes there is one add-code row. Otherwise there is one remove row per code, and
        // each carries the cart's whole discount.
        val codes = if (cart.discountCodes.isEmpty()) listOf(AddDiscountCodeRow) else cart.discountCodes.map { RemoveDiscountCodeRow(it, cart.discount) }
        val loyalty = cart.loyalty
        // The order of checks matters. A non-member always gets the login row, even when the cart
        // has loyalty data. A member without loyalty data gets the savings row. A member with a
        // positive redeemed amount gets the delete row, and any other member gets the redeem row.
        val loyaltyRow = when {
            role != UserRole.MEMBER -> LoyaltyLoginRow
            loyalty == null -> LoyaltySavingsRow
            // signum() > 0 means strictly positive, so a redeemed amount of zero or less falls
            // through to the redeem row.
            cart.loyaltyRedeemed.signum() > 0 -> RedeemLoyaltyDeleteRow(cart.loyaltyRedeemed)
            else -> RedeemLoyaltyRow(loyalty)
        }
        // The rows go in this order: lines, delivery, codes, loyalty, then recommendations. Each
        // recommendation carries the cart line whose itemId equals its cartItemId, or null when
        // there is none.
        return CartFragmentState.Content(
            footer,
            lines + DeliveryOptionRow(store?.name, store?.cityName) + codes + loyaltyRow + recommendations.map { item -> RecommendedRow(item, cart.items.firstOrNull { it.itemId == item.cartItemId }) },
            role,
        )
    }

    /**
     * The when is exhaustive over the sealed taps, so a new tap type must be mapped here before
     * the code compiles.
     */
    private fun eventOf(action: ComparisonHeaderGroupDelegateAdapter): CartEvent? = when (action) {
        is ComparisonHeaderGroupDelegateAdapter.TermsToggled -> CartEvent.DiscountCode(action.code)
        ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder -> CartEvent.ShowLogin
        is ComparisonHeaderGroupDelegateAdapter.InputErrorCleared -> CartEvent.Product(action.comparisonId, action.source)
        ComparisonHeaderGroupDelegateAdapter.NewsletterToggled -> CartEvent.ShowRegister
        ComparisonHeaderGroupDelegateAdapter.SignUpSucceeded -> {
            // Continue shopping navigates at once instead of going through the state. Returning
            // null turns the tap into Action(Success).
            AccountSettingsEvent.send(AccountSettingsEvent.OpenPage(HOME_PAGE, true))
            null
        }
    }

    /** The shop's pick-up stores by city, and the user's store among them. */
    private suspend fun pickUpStoreInfo(): PickUpStoreInfoHolder {
        val stores = storeRepository.getPickUpPointsByCities()
        // The user's store is looked up by id across every city; with no store or no match, the
        // name is empty.
        val selected = stores.values.flatten().firstOrNull { it.storeId == userStore.value?.id }
        // The city falls back to the first city key, or to empty when there are no cities.
        return PickUpStoreInfoHolder(stores, selected?.storeName.orEmpty(), selected?.city ?: stores.keys.firstOrNull().orEmpty())
    }

    fun onSwipeToRefresh() {
        swipes.tryEmit(Unit)
    }

    fun onProductItemClick(productId: Long) {
        productClicks.tryEmit(productId)
    }

    fun onRecommendedProductItemClick(productId: Long) {
        recommendedProductClicks.tryEmit(productId)
    }

    fun onCartAmountChange(amount: Long, cartItemId: Long) {
        // The change is ignored when the line is not in the stored cart or has no product.
        val line = cartStore.state.value?.items?.firstOrNull { it.itemId == cartItemId } ?: return
        val productId = line.product?.productId ?: return
        // The quantity call runs only when actions reaches this flow, after every earlier change.
        changes.tryEmit(cartInteractor.changeProductQuantityFlow(productId, amount))
    }

    fun onRemoveItemFromCart(itemId: Long, productId: Long) {
        // Only asks the screen to handle the removal; nothing is removed here.
        events.tryEmit(CartEvent.RemoveItem(itemId, productId, false, null))
    }

    fun onAddDiscountCodeClick() {
        events.tryEmit(CartEvent.AddDiscount)
    }

    fun onRemoveDiscountCodeClick(code: String) {
        removeCodeClicks.tryEmit(code)
    }

    fun onLoyaltyLoginClick() {
        loyaltyLoginClicks.tryEmit(Unit)
    }

    fun onLoyaltySavingsClick() {
        loyaltySavingsClicks.tryEmit(Unit)
    }

    fun onRedeemLoyaltyClick() {
        // Does nothing when the stored cart has no loyalty data.
        cartStore.state.value?.loyalty?.let { events.tryEmit(CartEvent.Loyalty(it)) }
    }

    fun onRedeemLoyaltyDeleteClick() {
        loyaltyDeleteClicks.tryEmit(Unit)
    }

    fun onEmptyCartActionClick() {
        emptyCartClicks.tryEmit(Unit)
    }

    fun onChangeStoreClick() {
        changeStoreClicks.tryEmit(Unit)
    }

    /** The store picked in the pick-up store sheet becomes the user's store: a member's profile's, else the device's. */
    fun onPickUpStoreSelected(bundle: Bundle) {
        // A missing or negative id is ignored; -1 is the default when the bundle has no such key.
        val storeId = bundle.getLong("selectedStoreId", -1L).takeIf { it >= 0 } ?: return
        changes.tryEmit(flow {
            // The session is awaited when the queued change runs, not when the store is picked.
            if (userSession.awaitSession().role == UserRole.MEMBER) {
                userStoreInteractor.updateStoreId(storeId)
            } else {
                userSettings.update { it.copy(storeId = storeId) }
            }
            emit(Unit)
        })
    }

    fun onRecommendedItemAddToCartClick(item: RecommendedItem) {
        recommendedAddClicks.tryEmit(item)
    }

    fun onRecommendedAmountChange(id: Long, productId: Long, amount: Long?) {
        recommendedAmountChanges.tryEmit(Triple(id, productId, amount))
    }

    /** A conditional discount's promotion: the goods it takes in. */
    fun onConditionalDiscountPromoClick(promotionId: Long) {
        // Passes the promotion as a product-list filter on "f[promo][]", with the id as text: 42
        // becomes "42".
        AccountSettingsEvent.send(
            AccountSettingsEvent.Products(
                categories = listOf(com.raldarel.android.core.ui.model.FilterParameter("f[promo][]", promotionId.toString(), false)),
                sources = com.raldarel.android.core.ui.model.navigation.ProductSource.CART,
            ),
        )
    }

    fun onTermsConditionClick(terms: TermsAndConditionData) {
        events.tryEmit(CartEvent.ShowTerms(terms))
    }

    /** A service of a line, ticked or not: the shop adds it to the line or takes it off. */
    fun onServiceClick(productId: Long, serviceId: Long, selected: Boolean) {
        // Queued with the other changes, so the shop call waits for the earlier ones.
        changes.tryEmit(flow { emit(cartInteractor.updateWarrantyServices(selected, productId, serviceId)) })
    }

    /**
     * Expanding a line's services changes no state here.
     */
    fun onExpandStateServiceClickAction(productId: Long, expanded: Boolean) = Unit

    fun onFavoriteClick(productId: Long, add: Boolean) = updateFavorite(this, productId to add)

    /** The cart is on top again: its bottom bar comes back. */
    fun onToolbarRefresh() {
        // Goes through events, so it replaces any event still held in Status.
        events.tryEmit(CartEvent.ToolbarRefresh)
    }

    /** The bottom bar's buy button: on to the delivery. */
    fun onCheckoutClick() {
        // Only when the banner shows, that is, when the cart has lines and none of them has
        // errors.
        if (state.value.bannerState != null) events.tryEmit(CartEvent.ToDelivery)
    }

    fun crashReporter() = errorReporter()

    /**
     * The message is not used; only the error goes to handleError.
     */
    fun showError(error: Throwable, message: String?) = handleError(error)

    /**
     * Each collection wraps the downstream collector in a new collector and collects the source
     * into it.
     */
    private fun <T, R> Flow<T>.through(collector: (FlowCollector<R>) -> FlowCollector<T>): Flow<R> =
        flow { this@through.collect(collector(this)) }

    private companion object {
        /**
         * The page index handed to OpenPage for continue shopping.
         */
        const val HOME_PAGE = 0

        /**
         * Each stream buffers up to 8 values for a slow collector. Beyond that, tryEmit returns
         * false and the tap is lost.
         */
        fun <T> taps() = MutableSharedFlow<T>(extraBufferCapacity = 8)
    }
}
