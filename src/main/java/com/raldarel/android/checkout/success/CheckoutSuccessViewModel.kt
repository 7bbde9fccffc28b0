/*
 * Drives the order confirmation screen shown after checkout or when an order is reopened. One
 * order load, a delayed in-app review request, invoice downloads and debounced UI clicks are
 * merged into a single stream of partial states. A reducer folds those partial states into one
 * screen state, which is exposed as a StateFlow. Failures are logged and turned into error states
 * or events instead of being thrown to the caller. The UI feeds the public click flows, and
 * collection starts as soon as the ViewModel is constructed.
 */
package com.raldarel.android.checkout.success

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManager
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.data.analytics.core.shared.SharedAnalyticsConstants
import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.ui.model.PluralResId
import com.raldarel.android.core.ui.model.StringResId
import com.raldarel.android.core.ui.model.navigation.CheckoutSuccessSource
import com.raldarel.android.core.utils.DebounceUtils
import com.raldarel.android.profile.domain.interactor.impl.OrderInteractorImpl
import com.raldarel.android.senukai.R
import components.ButtonItem
import components.SpacerItem
import dispatchers.DispatcherProvider
import downloads.DownloadFileRepository
import events.ConsumableEvent
import invoice.InvoiceDownload
import invoice.PaymentDetailsItem
import items.CheckoutSummaryItem
import items.DeliveryInfoItem
import items.SectionHeaderItem
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import paymentmappers.PaymentSummaryMapper
import tracking.PurchaseEvent

class CheckoutSuccessViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    val reviewManager: ReviewManager,
    orderInteractor: OrderInteractorImpl,
    val userSession: UserSession,
    val downloadFileRepo: DownloadFileRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(dispatcherProvider) {

    /**
     * Read once from saved state at construction; orderId selects the order to load and source
     * picks the analytics context value.
     */
    val navArgs: CheckoutSuccessArgs = CheckoutSuccessArgs.from(savedStateHandle)

    /**
     * Each click flow has one extra buffer slot and drops the oldest value on overflow, so emit
     * never suspends and tryEmit from the UI never fails. During a burst only the newest click
     * waits in the buffer.
     */
    val openInvoiceClicks = MutableSharedFlow<InvoiceDownload>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val shareInvoiceClicks = MutableSharedFlow<InvoiceDownload>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val copyTextClicks = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val backPressClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val productClicks = MutableSharedFlow<Long>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val smartNetClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val returnToStartClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Starting eagerly in viewModelScope means the order load, the review timer and the click
     * listeners all begin when the ViewModel is created, whether or not a screen is collecting
     * yet.
     */
    val state = CheckoutSuccessStateFlow(merge(
        orderInteractor.getOrder(navArgs.orderId)
            .onEach { fees ->
                analyticsTracker().track(
                    PurchaseEvent(
                        value = when (navArgs.source) {
                            // The when is exhaustive over CheckoutSuccessSource, so adding a
                            // source value makes this fail to compile until it gets a context
                            // value.
                            CheckoutSuccessSource.CHECKOUT -> SharedAnalyticsConstants.Purchase.ContextValue.CHECKOUT
                            CheckoutSuccessSource.ORDER -> SharedAnalyticsConstants.Purchase.ContextValue.ORDER
                            CheckoutSuccessSource.ORDERS_LIST -> SharedAnalyticsConstants.Purchase.ContextValue.ORDERS_LIST
                            CheckoutSuccessSource.DEEPLINK -> SharedAnalyticsConstants.Purchase.ContextValue.DEEPLINK
                        },
                        fees = fees
                    )
                )
            }
            .map<OrderFees, CheckoutSuccessPartialState> { fees ->
                val isGuest = userSession.getSessionBlocking()?.role == UserRole.GUEST
                // A missing shipping method throws here, and the catch below turns it into
                // ItemsFailed, so the screen shows an error instead of a partial list.
                val shippingMethod = fees.shippingMethod ?: throw NullPointerException("No shipping method selected")
                val products = fees.toProductItems()
                val payment = fees.paymentMethod?.paymentDetails
                CheckoutSuccessPartialState.ItemsLoaded(
                    buildList {
                        // The list is built in a fixed order: summary, optional guest spacer,
                        // optional payment section, delivery info, cart header, products, product
                        // count header, price summary and the return-to-start button.
                        add(
                            CheckoutSummaryItem(
                                orderNumber = fees.orderNumber,
                                paymentMethodIdentifier = fees.paymentMethod?.identifier,
                                isCollectInStore = shippingMethod.type == CheckoutDeliveryOptionType.COLLECT_IN_STORE,
                                shippingMethodTitle = shippingMethod.title,
                                invoice = fees.paymentMethods.firstOrNull()?.let { InvoiceDownload(it.id, it.token) }
                            )
                        )
                        // Only guest sessions get the extra spacer after the summary.
                        if (isGuest) {
                            // spacer
                            add(SpacerItem())
                        }
                        // The payment section appears only when payment details exist and list at
                        // least one bank; both null cases fall through to false.
                        if (payment?.banks?.isNotEmpty() == true) {
                            add(SectionHeaderItem(StringResId(R.string.payment_information)))
                            add(PaymentDetailsItem(payment, fees.orderNumber))
                        }
                        val shippingType = shippingMethod.type
                        // Pickup types format the pickup point, preferring city over street and
                        // never showing both. For example, city "Riga" and name "Store A" give
                        // "Riga, Store A", while an empty city with street "Main 1" gives "Main 1,
                        // Store A". A null pickup point gives an empty string.
                        val addressText = when (shippingType) {
                            CheckoutDeliveryOptionType.COLLECT_IN_STORE,
                            CheckoutDeliveryOptionType.PARCEL_TERMINAL -> {
                                val pickupPoint = fees.pickupPoint
                                pickupPoint?.let {
                                    buildString {
                                        if (it.city.isNotEmpty()) {
                                            append(it.city)
                                            append(", ")
                                        } else if (it.street.isNotEmpty()) {
                                            append(it.street)
                                            append(", ")
                                        }
                                        append(it.name)
                                    }
                                }.orEmpty()
                            }
                            // Courier types show the shipping address as "city, street", or an
                            // empty string when it is null.
                            CheckoutDeliveryOptionType.SAME_DAY_COURIER,
                            CheckoutDeliveryOptionType.COURIER,
                            CheckoutDeliveryOptionType.NEXT_DAY_COURIER -> {
                                val shippingAddress = fees.shippingAddress
                                shippingAddress?.let {
                                    "${it.city}, ${it.street}"
                                }.orEmpty()
                            }
                        }
                        // A courier name is shown only for courier deliveries; pickup types always
                        // pass null.
                        val courierName = when (shippingType) {
                            CheckoutDeliveryOptionType.COLLECT_IN_STORE,
                            CheckoutDeliveryOptionType.PARCEL_TERMINAL -> null
                            CheckoutDeliveryOptionType.NEXT_DAY_COURIER,
                            CheckoutDeliveryOptionType.SAME_DAY_COURIER,
                            CheckoutDeliveryOptionType.COURIER -> fees.courierInfo?.name
                        }
                        add(
                            DeliveryInfoItem(
                                orderNumber = fees.orderNumber,
                                shippingMethodId = shippingMethod.id,
                                address = addressText,
                                courierName = courierName,
                                shipmentFullName = fees.shippingAddress?.let { "${it.firstName} ${it.lastName}" },
                                shipmentPhoneNumber = fees.shippingAddress?.phone,
                                paymentMethodName = fees.paymentMethod?.name,
                                billingFullName = fees.billingAddress?.let { "${it.firstName} ${it.lastName}" },
                                billingAddress = fees.billingAddress?.let { PaymentSummaryMapper.formatAddress(it) }
                            )
                        )
                        add(SectionHeaderItem(StringResId(R.string.checkout_success_cart_info)))
                        addAll(products)
                        // The product count is used as the plural quantity and as the format
                        // argument; with 3 products the plural is picked for 3 and 3 is inserted
                        // into the text.
                        add(
                            SectionHeaderItem(
                                PluralResId(
                                    R.plurals.checkout_success_order_amount,
                                    products.size,
                                    listOf(products.size)
                                )
                            )
                        )
                        add(fees.priceSummaryItem())
                        add(ButtonItem(R.string.navigate_to_start, filled = true))
                    }
                )
            }
            .onStart { emit(CheckoutSuccessPartialState.Loading) }
            .catch {
                errorLogger().log(it)
                emit(CheckoutSuccessPartialState.ItemsFailed(it))
            },
        flow {
            // requestReview suspends until the ReviewInfo is ready. The onStart delay puts the
            // request 3000 ms after collection begins, and a failure becomes a ShowError event
            // rather than ItemsFailed.
            val info = reviewManager.requestReview()
            emit(CheckoutSuccessPartialState.Effect(CheckoutSuccessEvent.RequestReview(info)))
        }.catch {
            errorLogger().log(it)
            emit(CheckoutSuccessPartialState.Effect(CheckoutSuccessEvent.ShowError(it)))
        }.onStart { delay(3000) },
        merge(
            DebounceUtils.debounce(openInvoiceClicks, 1000).map { InvoiceAction.OPEN to it },
            DebounceUtils.debounce(shareInvoiceClicks, 1000).map { InvoiceAction.SHARE to it }
        ).flatMapLatest { (action, invoice) ->
            flow { emit(downloadFileRepo.download(invoice.id, invoice.token)) }
                .map<android.net.Uri, CheckoutSuccessPartialState> { uri ->
                    CheckoutSuccessPartialState.InvoiceEffect(
                        when (action) {
                            InvoiceAction.OPEN -> CheckoutSuccessEvent.OpenInvoice(uri)
                            InvoiceAction.SHARE -> CheckoutSuccessEvent.ShareInvoice(uri)
                        }
                    )
                }
                .onStart { emit(CheckoutSuccessPartialState.InvoiceLoading) }
                .catch {
                    errorLogger().log(it)
                    emit(CheckoutSuccessPartialState.InvoiceFailed(it))
                }
        },
        DebounceUtils.debounce(copyTextClicks, 1000).map {
            CheckoutSuccessPartialState.Effect(CheckoutSuccessEvent.CopyText(it))
        },
        DebounceUtils.debounce(backPressClicks, 1000).map {
            // Back press and return to start both map to OpenCart, so the screen handles them
            // through the same event.
            CheckoutSuccessPartialState.Effect(CheckoutSuccessEvent.OpenCart)
        },
        DebounceUtils.debounce(productClicks, 1000).map {
            CheckoutSuccessPartialState.Effect(CheckoutSuccessEvent.OpenProduct(it, 0))
        },
        DebounceUtils.debounce(smartNetClicks, 1000).map {
            CheckoutSuccessPartialState.Effect(CheckoutSuccessEvent.SmartNet)
        },
        DebounceUtils.debounce(returnToStartClicks, 1000).map {
            CheckoutSuccessPartialState.Effect(CheckoutSuccessEvent.OpenCart)
        },
    ).catch {
        errorLogger().log(it)
        emit(CheckoutSuccessPartialState.Effect(CheckoutSuccessEvent.ShowError(it)))
    }.runningFold(
        CheckoutSuccessState(),
        ::viewStateReducer
    ).flowOn(defaultDispatcher()).stateIn(viewModelScope, SharingStarted.Eagerly, CheckoutSuccessState()))

    /**
     * The reducer is pure and builds each new state with copy. isLoading follows the order load
     * and isLoadingMore follows invoice downloads. Every event is wrapped in a new
     * ConsumableEvent, so a newer event replaces one the UI has not yet consumed.
     */
    private fun viewStateReducer(
        state: CheckoutSuccessState,
        partial: CheckoutSuccessPartialState,
    ): CheckoutSuccessState {
        return when (partial) {
            // Loading keeps any items already present and only raises the flag.
            CheckoutSuccessPartialState.Loading -> state.copy(isLoading = true)
            is CheckoutSuccessPartialState.ItemsFailed -> state.copy(
                isLoading = false,
                event = ConsumableEvent(CheckoutSuccessEvent.ShowError(partial.error))
            )
            is CheckoutSuccessPartialState.ItemsLoaded -> state.copy(isLoading = false, items = partial.items)
            CheckoutSuccessPartialState.InvoiceLoading -> state.copy(isLoadingMore = true)
            is CheckoutSuccessPartialState.InvoiceFailed -> state.copy(
                isLoadingMore = false,
                event = ConsumableEvent(CheckoutSuccessEvent.ShowError(partial.error))
            )
            is CheckoutSuccessPartialState.InvoiceEffect -> state.copy(
                isLoadingMore = false,
                event = ConsumableEvent(partial.effect)
            )
            is CheckoutSuccessPartialState.Effect -> state.copy(
                event = ConsumableEvent(partial.effect)
            )
        }
    }

    /**
     * The action tag travels with the invoice through the download, so the resulting Uri maps to
     * the matching open or share event.
     */
    enum class InvoiceAction {
        OPEN, SHARE
    }
}
