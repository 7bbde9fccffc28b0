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
import com.raldarel.android.core.domain.interactors.UserAddressInteractorImpl
import com.raldarel.android.core.domain.models.address.AddressType
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import com.raldarel.android.core.domain.models.checkout.payment.OtherPaymentMethodIdentifier
import com.raldarel.android.core.domain.models.checkout.payment.PaymentMethodIdentifier
import com.raldarel.android.core.domain.models.checkout.payment.PaymentMethodItem
import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.utils.BuildConfigUtils
import com.raldarel.android.profile.data.ProfileResponse
import com.raldarel.android.profile.data.UserSettingsApi
import com.raldarel.android.profile.domain.interactor.AccountSettingsInteractor
import com.raldarel.android.profile.domain.interactor.OrderInteractor
import com.raldarel.android.senukai.R
import delegates.PaymentSummaryItem
import events.ConsumableEvent
import hn.PaymentOption
import interactor.CheckoutInteractor
import io.CheckoutStore
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.Address
import navigation.AccountSettingsEvent
import orderapi.OrderPaymentResponse
import ordersink.OrderPaymentMethodSink
import paymentmappers.PaymentSummaryMapper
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

/** The billing address line: who pays and where. */
data class BillingAddressViewData(val type: AddressType, val name: String, val icon: Int?, val description: String)

/** The payment summary's one-shot effects. */
sealed class PaymentSummaryEffect {
    data class NavigateToCheckout(val args: Int) : PaymentSummaryEffect()
    data class NavigateToAddressSelection(val args: ShippingAddressParams) : PaymentSummaryEffect()
    data class NavigateToPaymentMethods(val args: Long?) : PaymentSummaryEffect()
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
 * a leasing's offer), and who pays (the member's address, a person's or a company's); the method,
 * its option and the billing address can be changed. Where the checkout has warranty services, the
 * buyer's birth date (the member's, changed on the birth date sheet and saved at the shop) and the
 * agreement are asked, the insurance's terms open on the web view sheet, and continue needs an
 * adult; it leads to the review. Its steps (ViewDataFlatMapLatest, the option transforms, the
 * birth date's and the clicks' mappers) report PaymentSummaryEvents, folded here. Opened with an unpaid order's "orderId" (the order page's pay), it shows that
 * order's payment method instead, and continue (OrderContinueClicksCollector) pays the order: on the bank's page, else the
 * order's summary.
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

    /** The member's birth date, as the shop has it. */
    val selectedStore = MutableStateFlow<SelectedStore?>(null)

    private var profile: ProfileResponse? = null

    /** The unpaid order as the shop has it now. */
    val orderFlow = MutableStateFlow<OrderPaymentResponse?>(null)

    /** The methods with no bank's page: an order paid by them goes to its summary. */
    val hiddenIdentifiers = setOf(OtherPaymentMethodIdentifier.COD.name)

    /** The unpaid order being paid; null in the checkout. */
    private val orderId: Long? = savedStateHandle["orderId"]

    inner class Store {
        internal val mutable = MutableStateFlow(PaymentSummaryFragmentState(pendingId = orderId))
        val state: StateFlow<PaymentSummaryFragmentState> = mutable.asStateFlow()
    }

    val store = Store()

    private var addresses: List<Address> = emptyList()

    /** The methods the unpaid order may be paid by. */
    private var orderMethods: List<PaymentMethodItem> = emptyList()

    /** Shows the order's method as the shop answers a change of it. */
    private val orderSink = OrderPaymentMethodSink(::show)

    init {
        if (orderId != null) {
            loadOrder(orderId)
        } else {
            viewModelScope.launch { checkoutItem.flow.flatMapLatest(ViewDataFlatMapLatest(this@PaymentSummaryViewModel)::invoke).collect(::reduce) }
            loadBillingAddress()
            if (userSession.isAuthorized) viewModelScope.launch { fetchUserBirthdate().collect(::reduce) }
        }
    }

    private fun reduce(event: PaymentSummaryEvent) {
        when (event) {
            is PaymentSummaryEvent.ViewData -> store.mutable.update {
                it.copy(summary = event.data?.copy(items = listOfNotNull(event.error).map(::PaymentSummaryItem)), isSummaryLoading = false)
            }
            PaymentSummaryEvent.Loading -> store.mutable.update { it.copy(isSummaryLoading = true) }
            PaymentSummaryEvent.CheckoutLoading -> store.mutable.update { it.copy(isPaymentMethodLoading = true) }
            PaymentSummaryEvent.CheckoutLoaded -> store.mutable.update { it.copy(isPaymentMethodLoading = false) }
            PaymentSummaryEvent.LeasingOptionLoading -> store.mutable.update { it.copy(isLeasingLoading = true) }
            PaymentSummaryEvent.LeasingOptionSaved -> store.mutable.update { it.copy(isLeasingLoading = false) }
            PaymentSummaryEvent.OtherOptionLoading -> store.mutable.update { it.copy(isBankingOptionsLoading = true) }
            PaymentSummaryEvent.OtherOptionSaved -> store.mutable.update { it.copy(isBankingOptionsLoading = false) }
            PaymentSummaryEvent.BirthdateLoading -> store.mutable.update { it.copy(isBirthdateLoading = true) }
            PaymentSummaryEvent.BirthdateLoaded -> store.mutable.update {
                it.copy(isBirthdateLoading = false, birthdate = selectedStore.value?.birthDate)
            }
            is PaymentSummaryEvent.Error, is PaymentSummaryEvent.CheckoutFailed, is PaymentSummaryEvent.OtherPaymentMethodError,
            is PaymentSummaryEvent.BirthdateFailed -> {
                store.mutable.update {
                    it.copy(
                        isSummaryLoading = false, isPaymentMethodLoading = false, isLeasingLoading = false,
                        isBankingOptionsLoading = false, isBirthdateLoading = false,
                    )
                }
                send(PaymentSummaryEffect.ShowError(event.failure()?.message))
            }
            is PaymentSummaryEvent.SignUp -> when (val navigation = event.navigation) {
                is PaymentSummaryNavigation.SignUpSucceeded -> send(
                    PaymentSummaryEffect.NavigateWithArgs(
                        R.id.toPaymentWebView, bundleOf("url" to navigation.params.contentUrl, "orderId" to navigation.params.orderId),
                    ),
                )
                is PaymentSummaryNavigation.GoogleSignUpClicked -> send(PaymentSummaryEffect.NavigateToOrderSummary(navigation.orderId))
                is PaymentSummaryNavigation.ServerErrorOccurred -> send(PaymentSummaryEffect.ShowError(navigation.error.message))
            }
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
                is ComparisonHeaderGroupDelegateAdapter.TermsClick -> Unit
            }
        }
    }

    private fun PaymentSummaryEvent.failure(): Throwable? = when (this) {
        is PaymentSummaryEvent.Error -> error
        is PaymentSummaryEvent.CheckoutFailed -> error
        is PaymentSummaryEvent.OtherPaymentMethodError -> error
        is PaymentSummaryEvent.BirthdateFailed -> error
        else -> null
    }

    /** The member's birth date read from the shop. */
    suspend fun fetchUser() {
        val profile = fromServer { userSettingsApi.getProfile() }.also { profile = it }
        selectedStore.value = SelectedStore(profile.birthDate?.let(LocalDate::parse))
    }

    /** The method the checkout holds. */
    fun selectedPaymentMethod(): PaymentMethodItem? = checkoutItem.value.order?.paymentMethod

    /** The birth date sheet's pick: shown and saved as the member's at the shop. */
    fun onBirthdatePicked(date: LocalDate) = dispatch {
        flow<PaymentSummaryEvent> {
            val profile = profile ?: fromServer { userSettingsApi.getProfile() }
            accountSettingsInteractor.updateAccountSettings(profile.id, profile.firstName.orEmpty(), profile.lastName.orEmpty(), null, null, date, null)
            selectedStore.value = SelectedStore(date)
            emit(PaymentSummaryEvent.BirthdateLoaded)
        }.onStart { emitBirthdateLoading() }.catch { emitBirthdateError(it, this@PaymentSummaryViewModel) }.collect(it)
    }

    private fun show(method: PaymentMethodItem?, alerts: List<Any?>) = store.mutable.update {
        it.copy(summary = method?.let { m -> PaymentSummaryMapper.toSummaryItem(m, null, null, false, alerts) })
    }

    /** The order's payment method, as it stands among the methods the order may be paid by. */
    private fun loadOrder(id: Long) = run({ copy(isOrderLoading = it) }) {
        val order = orderInteractor.getCheckoutOrderById(id).first()
        orderMethods = orderInteractor.getOrderPaymentMethodsById(id).first().map { it.toItem() }
        show(order)
    }

    private fun show(order: OrderPaymentResponse) {
        orderFlow.value = order
        show(orderMethods.firstOrNull { it.id == order.paymentMethod?.id }, emptyList())
    }

    /** The checkout's billing address: the member's addresses, the chosen one or the default. */
    private fun loadBillingAddress(chosenId: Long? = null) = run({ copy(isBillingAddressLoading = it) }) {
        if (!userSession.isAuthorized) return@run
        addresses = userAddressInteractor.getShippingAddresses().first()
        val address = addresses.firstOrNull { it.id == chosenId }
            ?: addresses.firstOrNull { it.id == checkoutItem.get().order?.shippingAddressId }
            ?: addresses.firstOrNull { it.isDefault } ?: addresses.lastOrNull()
        if (chosenId != null && address != null) checkoutInteractor.updateCheckout(billingAddressId = address.id)
        store.mutable.update { it.copy(billingAddress = address?.toViewData()) }
    }

    private fun Address.toViewData() = if (type == AddressType.COMPANY) {
        BillingAddressViewData(type, companyName.orEmpty(), R.drawable.ic_address_company, listOfNotNull(companyCode, companyAddress).joinToString(", "))
    } else {
        BillingAddressViewData(type, "$firstName $lastName", R.drawable.ic_address_person, listOfNotNull(street, city).joinToString(", "))
    }

    /** The payment method sheet's choice: the checkout holds it already; an unpaid order's is set on the order. */
    fun onPaymentMethodResult(result: Bundle) {
        if (orderId == null) return dispatch { fetchCheckoutFlow().collect(it) }
        setOrderPaymentMethod(orderId, result)
    }

    private fun setOrderPaymentMethod(orderId: Long, result: Bundle) = run({ copy(isPaymentMethodLoading = it) }) {
        val method = orderMethods.firstOrNull { it.identifier == result.getSerializable("resultKey") } ?: return@run
        orderInteractor.updateOrderPaymentMethod(orderId, method.id, orderSink).first()
    }

    /** The address sheet's choice becomes the billing address. */
    fun onBillingAddressChange(result: Bundle) = loadBillingAddress(result.getLong("resultKey", -1).takeIf { it > 0 })

    fun onNavigationResult(result: Bundle) = loadBillingAddress()

    /** An alert's action: back to the delivery, where the checkout's problems are mended. */
    fun onAlertActionClick() = send(PaymentSummaryEffect.NavigateToCheckout(R.id.paymentSummaryToDelivery))

    fun onBackPress() = AccountSettingsEvent.send(AccountSettingsEvent.Back)

    fun onCheckoutToolbarProgressStepClick(step: CheckoutProgressState) {
        if (step == CheckoutProgressState.DELIVERY) onAlertActionClick()
    }

    fun showPaymentMethodBottomSheet() = send(PaymentSummaryEffect.NavigateToPaymentMethods(orderId))

    fun editBillingAddress() = send(
        PaymentSummaryEffect.NavigateToAddressSelection(ShippingAddressParams(addressId(AddressType.COURIER), AddressType.COURIER)),
    )

    /** Paying as a company: the company addresses to choose from. */
    fun onLegalEntityClick() = send(
        PaymentSummaryEffect.NavigateToAddressSelection(ShippingAddressParams(addressId(AddressType.COMPANY), AddressType.COMPANY)),
    )

    private fun addressId(type: AddressType) = addresses.firstOrNull { it.type == type }?.id

    /** A bank of the bank link tapped: set on the checkout. */
    fun onOtherPaymentMethodOptionChange(identifier: String?) {
        if (identifier != null) dispatch { CheckoutOtherOptionTransform(this)(it, identifier) }
    }

    /** A leasing term tapped: set on the checkout. */
    fun onLeasingPaymentMethodOptionChange(months: Int?) = dispatch { CheckoutLeasingOptionTransform(this)(it, months) }

    fun onAgreementCheck(checked: Boolean) = store.mutable.update { it.copy(isAgreementChecked = checked) }

    /** The birth date field tapped: the birth date sheet opens on the date shown, else on the latest adult's. */
    fun onBirthdateChangeClick(birthdate: LocalDate?) =
        dispatch { BirthdateChangeClicksMapper(it).emit(birthdate ?: LocalDate.now().minusYears(ADULT_YEARS.toLong())) }

    fun onTermsAndConditionsClick() = dispatch { TermsAndConditionsClicksCollector<Unit>(it).emit(Unit) }

    /** Continue: with a payment method and a billing address, and an adult's birth date where it is asked, on to the review. */
    fun submitPayment() {
        val state = store.state.value
        if (state.summary == null) return
        if (orderId != null) return dispatch { OrderContinueClicksCollector<Unit>(it, this).emit(Unit) }
        if (userSession.isAuthorized && state.billingAddress == null) return editBillingAddress()
        dispatch { CheckoutContinueClicksMapper(it, this).emit(Unit) }
    }

    private fun dispatch(step: suspend PaymentSummaryViewModel.(FlowCollector<PaymentSummaryEvent>) -> Unit) {
        viewModelScope.launch { step(FlowCollector(::reduce)) }
    }

    private fun send(effect: PaymentSummaryEffect) = store.mutable.update { it.copy(effect = ConsumableEvent(effect)) }

    private fun run(loading: PaymentSummaryFragmentState.(Boolean) -> PaymentSummaryFragmentState, block: suspend () -> Unit) {
        viewModelScope.launch {
            store.mutable.update { it.loading(true) }
            try {
                fromServer { block() }
            } catch (e: Exception) {
                errorReporter().report(e)
                send(PaymentSummaryEffect.ShowError(e.message))
            } finally {
                store.mutable.update { it.loading(false) }
            }
        }
    }

    private companion object {
        const val ADULT_YEARS = 18

        /** The shop's page of the warranty insurance's terms. */
        const val TERMS_PAGE = "pages/insurance"
    }
}
