/*
 * Builds the checkout review's state from one queue of actions: every row list, progress change,
 * failure and one-shot message is sent into the actions channel and folded by StateReducer into
 * uiState. The rows are rebuilt whenever the checkout, the cart or the terms box changes. Clicks
 * go through small buffered flows, each drained by its own collector launched in init. Calls to
 * the shop go through run, which wraps them with start, end and failure actions.
 */
package com.raldarel.android.checkout.review.ui

import androidx.lifecycle.viewModelScope
import com.raldarel.android.checkout.cart.ui.loyalty.RedeemCheckoutRepository
import com.raldarel.android.checkout.common.views.CheckoutProgressState
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.interactors.CartInteractorImpl
import com.raldarel.android.core.domain.interactors.CartStore
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import com.raldarel.android.core.domain.models.checkout.payment.OtherPaymentMethodIdentifier
import com.raldarel.android.core.ui.model.navigation.CheckoutSuccessSource
import com.raldarel.android.core.ui.webview.SimpleWebViewArguments
import com.raldarel.android.senukai.R
import cart.CartLoyalty
import delegates.AddDiscountCodeRow
import delegates.RedeemLoyaltyDeleteRow
import delegates.RedeemLoyaltyRow
import delegates.RemoveDiscountCodeRow
import events.ConsumableEvent
import formatting.formatPrice
import interactor.CheckoutInteractor
import checkoutstore.CheckoutStore
import javax.inject.Inject
import state.CheckoutReviewState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import reviewrows.ReviewCartItemsRow
import reviewrows.ReviewDeliveryRow
import reviewrows.ReviewPaymentRow
import reviewrows.TermsRow
import navigation.AccountSettingsEvent
import delegates.SeparatorRow
import delegates.AlertMessageRow
import delegates.PayRow

/**
 * The checkout review (CheckoutReviewFragment's view model): the cart's goods, the delivery and the
 * payment, the discount code and loyalty money, the shop's terms; pay places the order at the shop
 * (the cart empties) and leads to the bank's page for an online payment, else to the placed order.
 * Each step goes through the review's collectors into StateReducer.
 */
class ReviewProductsViewModel @Inject constructor(
    val checkoutInteractor: CheckoutInteractor,
    val checkoutItem: CheckoutStore<CheckoutItem>,
    val cartStore: CartStore,
    val cartInteractor: CartInteractorImpl,
    val loyaltyRepository: RedeemCheckoutRepository,
) : BaseViewModel() {

    /**
     * Unlimited capacity, so trySend and send never wait or fail for lack of room, and actions
     * keep their sending order.
     */
    private val actions = Channel<ComparisonHeaderGroupDelegateAdapter>(Channel.UNLIMITED)

    /**
     * The one sink shared by the row builder, every click collector and run, so all of them reach
     * StateReducer through the same queue.
     */
    private val downstream = FlowCollector<ComparisonHeaderGroupDelegateAdapter> { actions.send(it) }

    /**
     * Eagerly starts folding when the view model is created, so actions sent before the screen
     * subscribes still change the state; receiveAsFlow hands each action to this one fold only.
     */
    val uiState: StateFlow<CheckoutReviewState> = actions.receiveAsFlow().runningFold(CheckoutReviewState(), StateReducer())
        .stateIn(viewModelScope, SharingStarted.Eagerly, CheckoutReviewState())

    /** The terms' link, to open in the simple web view. */
    val openWebView = MutableSharedFlow<SimpleWebViewArguments>(extraBufferCapacity = 1)

    /**
     * Reads checkoutItem.flow on every access.
     */
    val checkoutItemFlow: StateFlow<CheckoutItem> get() = checkoutItem.flow

    /**
     * Starts false, so the pay row stays disabled until the terms box is checked.
     */
    private val termsChecked = MutableStateFlow(false)

    /**
     * With a buffer of one, a click that arrives while another is still buffered is dropped, and
     * the false result of tryEmit is ignored.
     */
    private val addDiscountCodeClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val deliveryClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val paymentClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val toolbarSteps = MutableSharedFlow<CheckoutProgressState>(extraBufferCapacity = 1)
    private val loyaltyRedeemDeleteClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val reviewCartItemsClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val removeDiscountCodeClicks = MutableSharedFlow<String>(extraBufferCapacity = 1)
    private val loyaltyRedeemClicks = MutableSharedFlow<CartLoyalty>(extraBufferCapacity = 1)

    init {
        viewModelScope.launch {
            // combine rebuilds the whole row list whenever any of the three sources emits, once
            // each of them has emitted at least once.
            combine(checkoutItem.flow, cartStore.flow(), termsChecked) { item, cart, terms ->
                val order = item.order
                // With no order or no matching id, the delivery title below falls back to an empty
                // string.
                val method = item.shippingMethodItems.firstOrNull { it.id == order?.shippingMethod?.id }
                val total = cart.totalPrice.formatPrice()
                buildList {
                    // Errors come before warnings, and each becomes its own alert row at the top.
                    addAll((item.errors + item.warnings).map { AlertMessageRow(it.message) })
                    add(ReviewCartItemsRow(cart.count, total))
                    add(SeparatorRow)
                    // The pickup point shows only its non-null parts: a name "A" with a null
                    // address gives "A", and a null pickup point gives null.
                    add(ReviewDeliveryRow(method?.title.orEmpty(), order?.pickupPoint?.let { listOfNotNull(it.name, it.address).joinToString(", ") }))
                    add(ReviewPaymentRow(order?.paymentMethod?.name.orEmpty(), order?.paymentMethod?.description))
                    add(SeparatorRow)
                    // Only the first discount code gets a remove row; with no codes, the add row
                    // is shown instead.
                    cart.discountCodes.firstOrNull()?.let { add(RemoveDiscountCodeRow(it, cart.discount)) } ?: add(AddDiscountCodeRow)
                    // Shown only when the cart has loyalty: a redeemed amount above zero offers
                    // deletion, while zero or below offers redeeming.
                    cart.loyalty?.let { wallet ->
                        add(if (cart.loyaltyRedeemed.signum() > 0) RedeemLoyaltyDeleteRow(cart.loyaltyRedeemed) else RedeemLoyaltyRow(wallet))
                    }
                    add(TermsRow(terms, TERMS_URL))
                    // The order's total wins over the cart's total; paying is enabled only when
                    // the checkout can be submitted and the terms are checked.
                    add(PayRow(order?.total?.formatPrice() ?: total, item.canBeSubmitted && terms))
                }
            }.map<List<Any?>, ComparisonHeaderGroupDelegateAdapter> { ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder(it) }
                .catch { handleStateError(this@ReviewProductsViewModel, it) }
                .collect(downstream)
        }
        // One collector shared by delivery clicks, payment clicks and toolbar steps; it is also
        // given this view model.
        val steps = ToolbarStepMappingCollector<Unit>(downstream, this)
        viewModelScope.launch { addDiscountCodeClicks.collect(AddDiscountCodeClicksCollector<Unit>(downstream)) }
        viewModelScope.launch { deliveryClicks.collect(ToolbarDeliveryStepCollector<Unit>(steps)) }
        viewModelScope.launch { paymentClicks.collect(ToolbarPaymentStepCollector<Unit>(steps)) }
        viewModelScope.launch { toolbarSteps.collect(steps) }
        // Whatever loyaltyRedeemDeleteClicksFlow produces goes straight into the action queue.
        viewModelScope.launch { loyaltyRedeemDeleteClicksFlow(loyaltyRedeemDeleteClicks).collect(downstream) }
        viewModelScope.launch { reviewCartItemsClicks.collect(ReviewCartItemsClicksCollector<Unit>(downstream)) }
        viewModelScope.launch { removeDiscountCodeClicks.collect(RemoveDiscountCodeCollector(downstream)) }
        viewModelScope.launch { loyaltyRedeemClicks.collect(loyaltyRedeemClicksCollector(downstream)) }
        // The first fetch runs through run, so the progress shows and a failure becomes a message.
        run { checkoutInteractor.fetchCheckout() }
    }

    fun onReviewCartItemsClick() {
        reviewCartItemsClicks.tryEmit(Unit)
    }

    fun onChangeDeliveryMethodClick() {
        deliveryClicks.tryEmit(Unit)
    }

    fun onChangePaymentMethodClick() {
        paymentClicks.tryEmit(Unit)
    }

    fun onAddDiscountCodeClick() {
        addDiscountCodeClicks.tryEmit(Unit)
    }

    fun onRemoveDiscountCodeClick(code: String) {
        removeDiscountCodeClicks.tryEmit(code)
    }

    fun onRedeemLoyaltyClick() {
        // With no cart state or no loyalty, nothing is emitted.
        cartStore.state.value?.loyalty?.let { loyaltyRedeemClicks.tryEmit(it) }
    }

    fun onRedeemLoyaltyDeleteClick() {
        loyaltyRedeemDeleteClicks.tryEmit(Unit)
    }

    /**
     * Goes out as a one-shot UserRoleSelected action.
     */
    fun onAlertMessageClick(message: String) = send(ApiService.AlertMessage(message))

    fun onTermsCheck(checked: Boolean) {
        termsChecked.value = checked
    }

    /** Pay: the shop places the order; an online payment goes on to the bank's page. */
    fun onPayClick() = run {
        // Waits only for the first order that submitCheckout gives; a throw here skips the
        // navigation, and run turns it into LoadingStarted.
        val order = checkoutInteractor.submitCheckout().first()
        // A failed cart refresh is swallowed so that an order already placed still navigates.
        runCatching { cartInteractor.fetchCartItems() }
        // Any identifier other than COD counts as online, including a missing order or a null
        // identifier, because null != COD is true.
        val online = checkoutItem.get().order?.paymentMethod?.identifier != OtherPaymentMethodIdentifier.COD
        val page = order.paymentUrl
        // Online with a payment URL opens the web view; COD, or a null URL, goes straight to the
        // placed order with its id.
        send(if (online && page != null) ApiService.OpenWebView(page) else ApiService.CheckoutSuccess(order.id, CheckoutSuccessSource.CHECKOUT))
    }

    fun onBackPress() = AccountSettingsEvent.send(AccountSettingsEvent.Back)

    fun onCheckoutToolbarProgressStepClick(step: CheckoutProgressState) {
        toolbarSteps.tryEmit(step)
    }

    private fun send(message: ApiService) {
        // The result of trySend is ignored; with unlimited capacity, only a closed channel would
        // refuse the action.
        actions.trySend(ComparisonHeaderGroupDelegateAdapter.UserRoleSelected(message))
    }

    /** A step at the shop: the progress shows while it runs; a failure shows its message. */
    private fun run(block: suspend () -> Unit) {
        // Each call launches its own coroutine, so overlapping steps can interleave their start
        // and end actions.
        viewModelScope.launch {
            flow<ComparisonHeaderGroupDelegateAdapter> {
                block()
                // Sent only when the block returns normally.
                emit(ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper)
            }.onStart { emit(ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked) }
                .catch {
                    // catch sees failures from the block and onStart, not from the downstream
                    // collect; each failure is reported and then shown.
                    errorReporter().report(it)
                    emit(ComparisonHeaderGroupDelegateAdapter.LoadingStarted(it))
                }
                .collect(downstream)
        }
    }

    private companion object {
        const val TERMS_URL = "https://www.store.example/lt/content/terms"
    }
}
