package com.raldarel.android.checkout.payment.ui.summary

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import birthdate.ProfileBirthdateArgs
import birthdate.ProfileBirthdateParams
import com.raldarel.android.checkout.common.ui.profiles.model.ShippingAddressParams
import com.raldarel.android.checkout.common.views.CheckoutProgressState
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.data.network.error.fromServer
import com.raldarel.android.core.data.network.error.toServerErrors
import com.raldarel.android.core.domain.interactors.UserAddressInteractorImpl
import com.raldarel.android.core.domain.models.address.AddressType
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import com.raldarel.android.core.domain.models.checkout.payment.OtherPaymentMethodIdentifier
import com.raldarel.android.core.domain.models.checkout.payment.PaymentMethodIdentifier
import com.raldarel.android.core.domain.models.checkout.payment.PaymentMethodItem
import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.utils.BuildConfigUtils
import com.raldarel.android.core.utils.currentOrderOrNull
import com.raldarel.android.core.ui.navigation.ChangePaymentMethodParams
import com.raldarel.android.checkout.common.data.PaymentMethodResponse
import com.raldarel.android.profile.data.ProfileResponse
import com.raldarel.android.profile.data.UserSettingsApi
import com.raldarel.android.profile.domain.interactor.AccountSettingsInteractor
import com.raldarel.android.profile.domain.interactor.OrderInteractor
import com.raldarel.android.senukai.R
import delegates.PaymentSummaryItem
import events.ConsumableEvent
import paymentoptions.PaymentOption
import interactor.CheckoutInteractor
import checkoutstore.CheckoutStore
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.Address
import navigation.AccountSettingsEvent
import orderapi.OrderPaymentResponse
import ordersink.OrderPaymentMethodSink
import retrofit2.HttpException
import store.SelectedStore

/** What the payment summary shows (PaymentSummaryFragment's render). */
data class PaymentSummaryFragmentState(
    val summary: PaymentSummaryViewData? = null,
    val pendingId: Long? = null,
    val billingAddress: BillingAddressViewData? = null,
    val birthdate: LocalDate? = null,
    val isAgreementChecked: Boolean = false,
    val isSummaryLoading: Boolean = false,
    val isBillingAddressLoading: Boolean = false,
    val isPaymentMethodLoading: Boolean = false,
    val isBankingOptionsLoading: Boolean = false,
    val isLeasingLoading: Boolean = false,
    val isBirthdateLoading: Boolean = false,
    val isAgreementLoading: Boolean = false,
    val isTermsLoading: Boolean = false,
    val isOrderLoading: Boolean = false,
    val isPaymentLoading: Boolean = false,
    val isRedirectLoading: Boolean = false,
    val effect: ConsumableEvent<PaymentSummaryEffect>? = null,
)

/** The chosen payment method's card: its [content], options and the alerts below ([items]). */
data class PaymentSummaryViewData(
    val content: PaymentContent,
    val showDescription: Boolean,
    val leasingOptions: String?,
    val bankingOptions: List<PaymentOption>,
    val agreementVisible: Boolean,
    val identifier: PaymentMethodIdentifier?,
    val items: List<Any?>,
)

data class PaymentContent(val title: String?, val icon: String?, val description: String?, val logo: String?)

/** The billing address line: who pays ([id], the member's address) and where. */
data class BillingAddressViewData(val id: Long, val type: AddressType, val name: String, val icon: Int?, val description: String)

/** The payment summary's one-shot effects. */
sealed class PaymentSummaryEffect {
    data class NavigateToCheckout(val args: Int) : PaymentSummaryEffect()
    data class NavigateToAddressSelection(val args: ShippingAddressParams) : PaymentSummaryEffect()
    data class NavigateToPaymentMethods(val args: ChangePaymentMethodParams) : PaymentSummaryEffect()
    data class AccountUpdate(val name: String, val value: String?) : PaymentSummaryEffect()
    data class NavigateToOrderSummary(val args: Long) : PaymentSummaryEffect()
    data class AccountMessage(val message: String?) : PaymentSummaryEffect()
    data object NavigateToReview : PaymentSummaryEffect()
    data class NavigateWithArgs(val args: Int, val extras: Bundle?) : PaymentSummaryEffect()
    data class ShowWebView(val url: String) : PaymentSummaryEffect()
    data object DismissLoading : PaymentSummaryEffect()
    data object DismissLoadingAndFinish : PaymentSummaryEffect()
    data class ShowMessage(val message: MessageRes) : PaymentSummaryEffect()
    data class ShowError(val errorText: String?) : PaymentSummaryEffect()
    data class ShowThrowable(val error: Throwable) : PaymentSummaryEffect()

    data class MessageRes(val resId: Int)
}

/**
 * The payment summary: the checkout's chosen payment method with its banks or leasing terms (and
 * a leasing's offer), and who pays (the checkout's billing address, a person's or a company's); the method,
 * its option and the billing address can be changed. Where the checkout has warranty services, the
 * buyer's birth date (the member's, changed on the birth date sheet and saved at the shop) and the
 * agreement are asked, the insurance's terms open on the web view sheet, and continue needs an
 * adult; it leads to the review. Its steps (ViewDataFlatMapLatest, the option transforms, the
 * birth date's, billing address's and the clicks' mappers) report PaymentSummaryEvents, folded here. Opened with an
 * unpaid order's "orderId" (the order page's pay), it shows that order's payment method and its bank
 * instead (FetchOrderFlow, SummaryViewData; the method and bank are set on the order), and continue
 * (OrderContinueClicksCollector) pays the order: on the bank's page, else the order's summary.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PaymentSummaryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val checkoutInteractor: CheckoutInteractor,
    val checkoutItem: CheckoutStore<CheckoutItem>,
    val userAddressInteractor: UserAddressInteractorImpl,
    val userSession: UserSession,
    val orderInteractor: OrderInteractor,
    private val userSettingsApi: UserSettingsApi,
    private val accountSettingsInteractor: AccountSettingsInteractor,
    private val buildConfigUtils: BuildConfigUtils,
) : BaseViewModel() {

    val errorLogger: errors.ErrorReporter get() = errorLogger()

    fun analytics() = analytics

    /** The member's birth date, as the shop has it. */
    val selectedStore = MutableStateFlow<SelectedStore?>(null)

    private var profile: ProfileResponse? = null

    /** The unpaid order being paid; null in the checkout. */
    val orderId: Long? = savedStateHandle["orderId"]

    /** The unpaid order's payment as the shop has it now. */
    val orderFlow = MutableSharedFlow<OrderPaymentResponse>(replay = 1)

    /** The methods the unpaid order may be paid by. */
    val paymentMethodsUpdates = MutableSharedFlow<List<PaymentMethodItem>>(replay = 1)

    /** The methods to choose from: the checkout's, or the unpaid order's. */
    val methods: Flow<List<PaymentMethodItem>> get() = if (orderId == null) checkoutItem.flow.map { it.paymentMethods } else paymentMethodsUpdates

    val orderBackPresses = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val orderRepository = OrderRepository()

    /** The methods with no bank's page: an order paid by them goes to its summary. */
    val hiddenIdentifiers = setOf(OtherPaymentMethodIdentifier.COD.name)

    inner class Store {
        internal val mutable = MutableStateFlow(PaymentSummaryFragmentState(pendingId = orderId))
        val state: StateFlow<PaymentSummaryFragmentState> = mutable.asStateFlow()
    }

    val store = Store()

    private var addresses: List<Address> = emptyList()

    /** Bumped when an address may have been edited: the billing line is read again. */
    private val addressReloads = MutableStateFlow(0)

    /** The unpaid order at the shop, as the order's steps read and change it; the shop's refusals keep their message. */
    inner class OrderRepository {
        /** The steps hand each answer on to [orderFlow] themselves. */
        private val noSink = OrderPaymentMethodSink {}

        fun order() = orderInteractor.getCheckoutOrderById(orderId!!).fromServer()

        fun paymentMethods() = orderInteractor.getOrderPaymentMethodsById(orderId!!).map { it.map(PaymentMethodResponse::toItem) }.fromServer()

        /** The order [id]'s payment read again, as the method sheet has changed it. */
        fun observe(id: Long) = orderInteractor.getCheckoutOrderById(id).fromServer()

        fun fetchOtherPaymentMethodOptions(orderId: Long, paymentMethodId: Long?, upstreamValue: String) =
            orderInteractor.updateOrderOtherPaymentMethodOptionIdentifier(orderId, paymentMethodId, upstreamValue, noSink).fromServer()

        fun updateLeasingPaymentMethodOption(orderId: Long, paymentMethodId: Long?, term: Int?) =
            orderInteractor.updateOrderLeasingPaymentMethodTerm(orderId, paymentMethodId, term, noSink).fromServer()

        private fun <T> Flow<T>.fromServer() = catch { throw if (it is HttpException) it.toServerErrors() else it }
    }

    init {
        if (orderId != null) {
            viewModelScope.launch { fetchOrderFlow().collect(::reduce) }
            viewModelScope.launch {
                combine(orderFlow, paymentMethodsUpdates) { order, methods -> summaryViewData(order, methods) }
                    .catch { emitSummaryError(it, this@PaymentSummaryViewModel) }.collect(::reduce)
            }
            viewModelScope.launch { orderBackPressesFlow().collect(::reduce) }
        } else {
            viewModelScope.launch { checkoutItem.flow.flatMapLatest(ViewDataFlatMapLatest(this@PaymentSummaryViewModel)::invoke).collect(::reduce) }
            if (userSession.isAuthorized) {
                viewModelScope.launch { billingAddresses().collect { reduce(it as PaymentSummaryEvent) } }
                viewModelScope.launch { fetchUserBirthdate().collect(::reduce) }
            }
        }
    }

    private fun reduce(event: PaymentSummaryEvent) {
        when (event) {
            is PaymentSummaryEvent.ViewData -> store.mutable.update {
                it.copy(summary = event.data?.copy(items = listOfNotNull(event.error).map(::PaymentSummaryItem)), isSummaryLoading = false)
            }
            PaymentSummaryEvent.Loading -> store.mutable.update { it.copy(isSummaryLoading = true) }
            PaymentSummaryEvent.CheckoutLoading -> store.mutable.update { it.copy(isPaymentMethodLoading = true) }
            PaymentSummaryEvent.CheckoutLoaded, PaymentSummaryEvent.MethodChanged -> store.mutable.update { it.copy(isPaymentMethodLoading = false) }
            PaymentSummaryEvent.Dismiss -> {
                store.mutable.update { it.copy(isPaymentMethodLoading = true) }
                send(PaymentSummaryEffect.DismissLoading)
            }
            PaymentSummaryEvent.LeasingOptionLoading -> store.mutable.update { it.copy(isLeasingLoading = true) }
            PaymentSummaryEvent.LeasingOptionSaved -> store.mutable.update { it.copy(isLeasingLoading = false) }
            PaymentSummaryEvent.OtherOptionLoading -> store.mutable.update { it.copy(isBankingOptionsLoading = true) }
            PaymentSummaryEvent.OtherOptionSaved -> store.mutable.update { it.copy(isBankingOptionsLoading = false) }
            PaymentSummaryEvent.BirthdateLoading -> store.mutable.update { it.copy(isBirthdateLoading = true) }
            PaymentSummaryEvent.BirthdateLoaded -> store.mutable.update {
                it.copy(isBirthdateLoading = false, birthdate = selectedStore.value?.birthDate)
            }
            PaymentSummaryEvent.OrderLoading -> store.mutable.update { it.copy(isOrderLoading = true) }
            PaymentSummaryEvent.OrderLoaded -> store.mutable.update { it.copy(isOrderLoading = false) }
            is PaymentSummaryEvent.PaymentAddressInfoLoaded -> store.mutable.update { it.copy(billingAddress = event.info) }
            PaymentSummaryEvent.BillingAddressChangesLoading -> store.mutable.update { it.copy(isBillingAddressLoading = true) }
            PaymentSummaryEvent.BillingAddressChanged -> store.mutable.update { it.copy(isBillingAddressLoading = false) }
            // The checkout's answer, with the default billing address, shows it.
            PaymentSummaryEvent.DefaultBillingAddressChanged -> Unit
            PaymentSummaryEvent.BillingAddressChangeClicked -> send(
                PaymentSummaryEffect.NavigateToAddressSelection(
                    ShippingAddressParams(store.state.value.billingAddress?.takeIf { it.type == AddressType.COURIER }?.id ?: addressId(AddressType.COURIER), AddressType.COURIER),
                ),
            )
            is PaymentSummaryEvent.Error, is PaymentSummaryEvent.CheckoutFailed, is PaymentSummaryEvent.OtherPaymentMethodError,
            is PaymentSummaryEvent.BirthdateFailed, is PaymentSummaryEvent.OrderFailed, is PaymentSummaryEvent.BillingAddressChangesFailed,
            is PaymentSummaryEvent.BillingAddressChangeClicksFailed -> {
                store.mutable.update {
                    it.copy(
                        isSummaryLoading = false, isPaymentMethodLoading = false, isLeasingLoading = false,
                        isBankingOptionsLoading = false, isBirthdateLoading = false, isOrderLoading = false, isBillingAddressLoading = false,
                    )
                }
                send(PaymentSummaryEffect.ShowError(event.failure()?.message))
            }
            is PaymentSummaryEvent.Emit -> send(event.effect)
            is PaymentSummaryEvent.SignUp -> when (val navigation = event.navigation) {
                is PaymentSummaryNavigation.SignUpSucceeded -> send(
                    PaymentSummaryEffect.NavigateWithArgs(
                        R.id.toPaymentWebView, bundleOf("url" to navigation.params.contentUrl, "orderId" to navigation.params.orderId),
                    ),
                )
                is PaymentSummaryNavigation.GoogleSignUpClicked -> send(PaymentSummaryEffect.NavigateToOrderSummary(navigation.orderId))
                is PaymentSummaryNavigation.ServerErrorOccurred -> send(PaymentSummaryEffect.ShowError(navigation.error.message))
            }
            is PaymentSummaryEvent.Navigate -> AccountSettingsEvent.send(event.navigation)
            is PaymentSummaryEvent.ProgressStep -> send(PaymentSummaryEffect.NavigateToCheckout(event.action.step.actionId))
            is PaymentSummaryEvent.TermsAndConditionsClicked -> send(PaymentSummaryEffect.ShowWebView(buildConfigUtils.baseUrl + TERMS_PAGE))
            is PaymentSummaryEvent.ActionDispatched -> when (val action = event.action) {
                is BirthdateSelected -> send(
                    PaymentSummaryEffect.NavigateWithArgs(
                        R.id.toProfileBirthdate,
                        ProfileBirthdateArgs(ProfileBirthdateParams(R.id.paymentSummaryFragment, ADULT_YEARS, action.date)).toBundle(),
                    ),
                )
                is NewsletterToggled -> send(PaymentSummaryEffect.ShowMessage(PaymentSummaryEffect.MessageRes(action.error.resId)))
                ValidationFailed -> send(PaymentSummaryEffect.NavigateToReview)
                // No confirmation is asked: back leaves the summary a step back.
                is ExitConfirmationRequested -> AccountSettingsEvent.send(AccountSettingsEvent.Back)
                is ComparisonHeaderGroupDelegateAdapter.TermsClick, is ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper -> Unit
            }
        }
    }

    private fun PaymentSummaryEvent.failure(): Throwable? = when (this) {
        is PaymentSummaryEvent.Error -> error
        is PaymentSummaryEvent.CheckoutFailed -> error
        is PaymentSummaryEvent.OtherPaymentMethodError -> error
        is PaymentSummaryEvent.BirthdateFailed -> error
        is PaymentSummaryEvent.OrderFailed -> error
        is PaymentSummaryEvent.BillingAddressChangesFailed -> error
        is PaymentSummaryEvent.BillingAddressChangeClicksFailed -> error
        else -> null
    }

    /** The member's birth date read from the shop. */
    suspend fun fetchUser() {
        val profile = fromServer { userSettingsApi.getProfile() }.also { profile = it }
        selectedStore.value = SelectedStore(profile.birthDate?.let(LocalDate::parse))
    }

    /** The method the checkout holds. */
    fun selectedPaymentMethod(): PaymentMethodItem? = checkoutItem.value.order?.paymentMethod

    /** The method the unpaid order holds. */
    fun selectedOrderPaymentMethod() = orderFlow.currentOrderOrNull()?.paymentMethod

    fun defaultItem() = selectedOrderPaymentMethod()?.toItem()

    /** The birth date sheet's pick: shown and saved as the member's at the shop. */
    fun onBirthdatePicked(date: LocalDate) = dispatch {
        flow<PaymentSummaryEvent> {
            val profile = profile ?: fromServer { userSettingsApi.getProfile() }
            accountSettingsInteractor.updateAccountSettings(profile.id, profile.firstName.orEmpty(), profile.lastName.orEmpty(), null, null, date, null)
            selectedStore.value = SelectedStore(date)
            emit(PaymentSummaryEvent.BirthdateLoaded)
        }.onStart { emitBirthdateLoading() }.catch { emitBirthdateError(it, this@PaymentSummaryViewModel) }.collect(it)
    }

    /**
     * The checkout's billing address among the member's addresses, read again as it changes or an
     * address may have been edited; where the checkout bills none, the member's default (else last)
     * address is set on it.
     */
    private fun billingAddresses(): Flow<Any> =
        combine(checkoutItem.flow.map { it.order?.billingAddressId }.distinctUntilChanged(), addressReloads) { id, _ -> id }
            .transform<Long?, Any> { id ->
                addresses = userAddressInteractor.getShippingAddresses().first()
                val address = addresses.firstOrNull { it.id == id }
                PaymentAddressInfoCollector(
                    FlowCollector<BillingAddressViewData?> { info ->
                        AddressInfoCollector(this@PaymentSummaryViewModel)(info)
                        PaymentAddressInfoEventCollector(this).emit(info)
                    },
                ).emit(address)
                val default = addresses.firstOrNull { it.isDefault } ?: addresses.lastOrNull()
                if (address == null && default != null) {
                    checkoutInteractor.fetchBillingAddress(default.id)
                    DefaultBillingAddressCollector(this).emit(default.id)
                }
            }.catch(AddressInfoErrorHandler(this))

    /** The payment method sheet's choice, set on the checkout or the unpaid order: read again. */
    fun onPaymentMethodResult(result: Bundle) {
        val order = orderId ?: return dispatch { fetchCheckoutFlow().collect(it) }
        viewModelScope.launch { PaymentMethodChangesFlow(order, this@PaymentSummaryViewModel)(FlowCollector { reduce(it as PaymentSummaryEvent) }, Unit) }
    }

    /** The address sheet's choice becomes the checkout's billing address. */
    fun onBillingAddressChange(result: Bundle) {
        val id = result.getLong("resultKey", -1).takeIf { it > 0 } ?: return
        dispatch { it.emitBillingAddressChangesFor(id, this) }
    }

    fun onNavigationResult(result: Bundle) = addressReloads.update { it + 1 }

    /** An alert's action: back to the delivery, where the checkout's problems are mended. */
    fun onAlertActionClick() = send(PaymentSummaryEffect.NavigateToCheckout(R.id.paymentSummaryToDelivery))

    fun onBackPress() {
        if (orderId != null) orderBackPresses.tryEmit(Unit) else dispatch { CheckoutBackPressesMapper(it).emit(Unit) }
    }

    fun onCheckoutToolbarProgressStepClick(step: CheckoutProgressState) = dispatch { ProgressStepClicksCollector<CheckoutProgressState>(it, this).emit(step) }

    fun showPaymentMethodBottomSheet() {
        viewModelScope.launch { PaymentMethodChangeClicksCollector(FlowCollector { reduce(it as PaymentSummaryEvent) }, this@PaymentSummaryViewModel).emit(Unit) }
    }

    fun editBillingAddress() = dispatch { collector ->
        flow<PaymentSummaryEvent> { emitBillingAddressChangeClicked() }
            .catch { reportBillingAddressChangeClicksError(it, this@PaymentSummaryViewModel) }.collect(collector)
    }

    /** Paying as a company: the company addresses to choose from. */
    fun onLegalEntityClick() = send(
        PaymentSummaryEffect.NavigateToAddressSelection(ShippingAddressParams(addressId(AddressType.COMPANY), AddressType.COMPANY)),
    )

    private fun addressId(type: AddressType) = addresses.firstOrNull { it.type == type }?.id

    /** A bank of the bank link tapped: set on the checkout, or on the unpaid order. */
    fun onOtherPaymentMethodOptionChange(identifier: String?) {
        if (identifier == null) return
        val order = orderId
        if (order != null) return dispatch { it.collectOtherPaymentMethodOptionChanges(this, order, identifier) }
        dispatch { CheckoutOtherOptionTransform(this)(it, identifier) }
    }

    /** A leasing term tapped: set on the checkout, or on the unpaid order. */
    fun onLeasingPaymentMethodOptionChange(months: Int?) {
        val order = orderId
        if (order != null) return dispatch { leasingPaymentMethodOptionChanges(it, months, order, this) }
        dispatch { CheckoutLeasingOptionTransform(this)(it, months) }
    }

    fun onAgreementCheck(checked: Boolean) = store.mutable.update { it.copy(isAgreementChecked = checked) }

    /** The birth date field tapped: the birth date sheet opens on the date shown, else on the latest adult's. */
    fun onBirthdateChangeClick(birthdate: LocalDate?) =
        dispatch { BirthdateChangeClicksMapper(it).emit(birthdate ?: LocalDate.now().minusYears(ADULT_YEARS.toLong())) }

    fun onTermsAndConditionsClick() = dispatch { TermsAndConditionsClicksCollector<Unit>(it).emit(Unit) }

    /** Continue: with a payment method and a billing address, and an adult's birth date where it is asked, on to the review. */
    fun submitPayment() {
        val state = store.state.value
        if (state.summary == null) return
        if (orderId != null) {
            return dispatch {
                trackOrderContinue(this)
                OrderContinueClicksCollector<Unit>(it, this).emit(Unit)
            }
        }
        if (userSession.isAuthorized && state.billingAddress == null) return editBillingAddress()
        dispatch {
            CheckoutContinueClicksAction(this)()
            CheckoutContinueClicksMapper(it, this).emit(Unit)
        }
    }

    private fun dispatch(step: suspend PaymentSummaryViewModel.(FlowCollector<PaymentSummaryEvent>) -> Unit) {
        viewModelScope.launch { step(FlowCollector(::reduce)) }
    }

    private fun send(effect: PaymentSummaryEffect) = store.mutable.update { it.copy(effect = ConsumableEvent(effect)) }

    private companion object {
        const val ADULT_YEARS = 18

        /** The shop's page of the warranty insurance's terms. */
        const val TERMS_PAGE = "pages/insurance"
    }
}
