package com.raldarel.android.checkout.delivery.ui.summary

import addressform.AddressDetails
import addressform.FormErrorState
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.checkout.common.views.CheckoutProgressState
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.interactors.UserAddressInteractorImpl
import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.ui.model.StringResId
import com.raldarel.android.core.ui.model.StringWrapper
import repository.CheckoutRepository
import com.raldarel.android.core.ui.model.StringResource
import action.ContinueClick
import com.raldarel.android.senukai.R
import interactor.CheckoutInteractor
import checkoutstore.CheckoutStore
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import com.raldarel.android.core.data.network.error.FromServerErrors
import requests.CheckoutUpdateRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import model.Address
import com.raldarel.android.core.domain.models.address.AddressType
import model.BottomContent
import model.DeliveryMethodViewData
import summarymodel.CourierTimeItem
import summarymodel.OptionalServiceItem
import summaryscreen.DeliverySummaryFragmentState

/** The delivery method of the sheet's [this]th choice (DeliveryOptionEmitter). */
internal val Int.changedOptionFlow: Flow<Any> get() = flow { DeliveryOptionEmitter(this@changedOptionFlow)(this) }

/** What the summary's steps hand on; StateReducer folds each into the screen's state. */
sealed class DeliverySummaryAction {
    /** The shop's word on a delivery method change. */
    data class MessageReceived(val message: String) : DeliverySummaryAction()

    /** A checkout update has started (Dismissed or ServerErrorOccurred ends it). */
    data object Done : DeliverySummaryAction()

    /** The continue's check: the fields it marks and the e-mail's message, or none. */
    data class Loading(val formErrorState: FormErrorState?, val stringResource: StringResource?) : DeliverySummaryAction()

    /** A delivery method change ended with [message], or with none. */
    data class ValidationFailed(val message: DeliverySummaryUiMessage?) : DeliverySummaryAction()

    /** The summary's method card (null where its point or address is missing), and whether continue waits. */
    data class Loaded(val checkoutItem: DeliveryMethodViewData?, val isListEnabled: Boolean) : DeliverySummaryAction()

    /** The summary is mapped again (Loaded or ErrorPosted ends it). */
    data object Refreshing : DeliverySummaryAction()

    /** A delivery method change has started. */
    data object Saved : DeliverySummaryAction()

    /** An optional service is being switched on or off (Cancelled or ShowFailure ends it). */
    data object Reset : DeliverySummaryAction()

    data object Cancelled : DeliverySummaryAction()

    data object Dismissed : DeliverySummaryAction()

    /** The continue has started. */
    data object OpenChangeDelivery : DeliverySummaryAction()

    data class ErrorPosted(val error: Throwable) : DeliverySummaryAction()

    data class ServerErrorOccurred(val cause: Throwable) : DeliverySummaryAction()

    data class LoadFailed(val error: Throwable) : DeliverySummaryAction()

    data class ShowFailure(val error: Throwable) : DeliverySummaryAction()

    data class ShowError(val error: Throwable) : DeliverySummaryAction()

    data class UiMessageEmitted(val message: DeliverySummaryUiMessage) : DeliverySummaryAction()
}

/**
 * The delivery summary: the checkout's chosen method with where the goods go (the pick-up point
 * or store and who takes them, or the courier's address with its times and services); continue
 * puts the user's address on the checkout and leads on to the payment method.
 */
class DeliverySummaryViewModel @Inject constructor(
    val checkoutInteractor: CheckoutInteractor,
    val checkoutItem: CheckoutStore<CheckoutItem>,
    val userAddressInteractor: UserAddressInteractorImpl,
    val userSession: UserSession,
    val checkoutRepository: CheckoutRepository,
) : BaseViewModel() {

    private val mutableState = MutableStateFlow(DeliverySummaryFragmentState())
    val state: StateFlow<DeliverySummaryFragmentState> = mutableState.asStateFlow()

    @Suppress("UNCHECKED_CAST")
    private val reduce = stateReducer() as suspend (DeliverySummaryFragmentState, DeliverySummaryAction) -> DeliverySummaryFragmentState

    /** System back presses, as the screen hands them in. */
    val backPressEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The user's address that the summary shows (who takes the goods, or the courier's): continue puts it on the checkout. */
    var selectedAddress: Address? = null

    /** The e-mail a guest typed: the field shows it again on each render, also after the shop refused it. */
    var guestEmail: String? = null
        private set

    /** Keeps a guest's e-mail (UpdateCheckoutFlow: also when the shop refused it). */
    val setGuestEmailUserCase: (String) -> Unit = { keepGuestEmail(it) }

    /** Asks the summary to map the checkout again. */
    class ReloadTrigger {
        val events = Channel<Unit>(Channel.CONFLATED)
    }

    val reloadTrigger = ReloadTrigger()

    /** The user's addresses of a kind, as the summary reads them; a guest keeps none at the shop. */
    inner class AddressRepository {
        fun getAddressList(type: AddressType): Flow<List<Address>> =
            if (userSession.isAuthorized) userAddressInteractor.getAddressesByType(type) else flowOf(emptyList())
    }

    val addressRepository = AddressRepository()

    /** The shipping address sheet's pick, for the checkout's [shippingMethodId]. */
    data class ShippingAddressChanged(val shippingMethodId: Long?, val addressId: Long)

    /** UpdateCheckoutFlow's result: on to the payment, or the shop's refusal of the guest's e-mail. */
    sealed class ContinueResult {
        data object NavigateToPayment : ContinueResult()
        data class ShowError(val message: String) : ContinueResult()
    }

    private val actions = FlowCollector<DeliverySummaryAction> { mutableState.value = reduce(mutableState.value, it) }

    private val progressStepClicks = MutableSharedFlow<CheckoutProgressState>(extraBufferCapacity = 1)
    private val changeDeliveryMethodClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val changeShippingAddressClicks = MutableSharedFlow<BottomContent.PersonInfo>(extraBufferCapacity = 1)
    private val optionalServiceChanges = MutableSharedFlow<OptionalServiceItem>(extraBufferCapacity = 1)
    private val deliveryInfoClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val continueClicks = MutableSharedFlow<ContinueClick>(extraBufferCapacity = 1)
    private val deliveryMethodChanges = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    private val shippingAddressChanges = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    init {
        steps { backPressEvents.collect(BackPressesFlowCollector(actions)) }
        steps { progressStepClicks.collect(CheckoutToolbarProgressStepClicksFlowCollector(actions, this)) }
        steps { changeDeliveryMethodClicks.collect(ChangeDeliveryMethodClicksFlowCollector(actions, this)) }
        steps { changeShippingAddressClicks.collect(ChangeShippingAddressClicksFlowCollector(actions)) }
        steps { optionalServiceChanges.collectLatest { OptionalServiceChangesTransform(this)(actions, it) } }
        steps { deliveryInfoClicks.collectLatest { DeliveryInfoClicksFlatMapLatest(this)(actions) } }
        steps { deliveryMethodChanges.collectLatest { DeliveryMethodChangesFlatMapLatest(this)({ actions.emit(it as DeliverySummaryAction) }, it) } }
        steps {
            continueClicks.collectLatest { click ->
                ContinueClicksTracking(this)()
                flow {
                    // The check is passed: the loading ends, then the update's result is shown.
                    ContinueClicksFlatMapLatest(this@DeliverySummaryViewModel, click)(
                        { emit(DeliverySummaryAction.Loading(null, null)); emit(DeliverySummaryAction.UiMessageEmitted(it)) },
                        selectedAddress,
                    )
                }.onStart { ContinueClicksLoadingStarted()(this) }
                    .catch { ContinueClicksErrorLogger(this@DeliverySummaryViewModel)(this, it) }
                    .collect(actions)
            }
        }
        steps { checkoutItem.flow.transformLatest(SummaryViewDataFlatMapLatest(this)).collect { actions.emit(it as DeliverySummaryAction) } }
        steps {
            shippingAddressChanges.transformLatest<Long, Any?> { ShippingAddressChangesTransform(this@DeliverySummaryViewModel)(this, it) }
                .catch(ShippingAddressChangesFlowCatch(this))
                .collect { change ->
                    when (change) {
                        is ShippingAddressChanged -> run {
                            checkoutInteractor.updateCheckout(shippingAddressId = change.addressId, shippingMethodId = change.shippingMethodId)
                        }
                        else -> actions.emit(change as DeliverySummaryAction)
                    }
                }
        }
        run { checkoutInteractor.fetchCheckout() }
    }

    private fun keepGuestEmail(email: String) {
        guestEmail = email
        reloadTrigger.events.trySend(Unit)
    }

    /** The delivery method sheet's choice (DeliveryMethodChangesFlatMapLatest). */
    fun onDeliveryMethodChange(result: Bundle) {
        deliveryMethodChanges.tryEmit(result.getInt("resultKey"))
    }

    /** A delivery method change's end: the shop's refusal, or none. */
    sealed class DeliveryMethodChange {
        data class Changed(val message: String) : DeliveryMethodChange()
        data object None : DeliveryMethodChange()
    }

    /** The checkout takes the chosen method; DeliveryOptionFlowTransform leads on to its point or address. */
    val optionSelectionTransform: suspend FlowCollector<Any>.(Any) -> Unit = { type ->
        checkoutInteractor.selectDeliveryOption(type as CheckoutDeliveryOptionType)
        DeliveryOptionFlowTransform(this@DeliverySummaryViewModel)(this, type)
    }

    val optionChangeErrorHandler: suspend FlowCollector<Any>.(Throwable) -> Unit = {
        DeliveryMethodChangeErrorHandler(this@DeliverySummaryViewModel)(this, it)
    }

    /** Puts the courier's method and the address [addressId] on the checkout; the shop's refusal is its message. */
    fun courierFees(shippingMethodId: Long?, addressId: Long): Flow<DeliverySummaryAction> = flow<DeliveryMethodChange> {
        emit(
            try {
                checkoutItem.set(checkoutRepository.updateCheckout(CheckoutUpdateRequest(shippingMethodId = shippingMethodId, shippingAddressId = addressId)))
                DeliveryMethodChange.None
            } catch (e: FromServerErrors) {
                DeliveryMethodChange.Changed(e.message)
            },
        )
    }.let { changes -> flow { changes.collect(DeliveryMethodChangesCollector(this)) } }

    fun crashReporter() = reporter

    /** Another address was chosen or saved: the checkout takes it as its shipping address. */
    fun onShippingAddressChange(result: Bundle) {
        shippingAddressChanges.tryEmit(result.getLong("resultKey"))
    }

    fun onBackPress() {
        backPressEvents.tryEmit(Unit)
    }

    /** A step of the toolbar's progress: back to the delivery, or on where the checkout has come that far. */
    fun onCheckoutToolbarProgressStepClick(step: CheckoutProgressState) {
        progressStepClicks.tryEmit(step)
    }

    fun onChangeDeliveryMethodClick() {
        changeDeliveryMethodClicks.tryEmit(Unit)
    }

    /** The method's place: the pick-up point or store search, or the courier's address. */
    fun onDeliveryInfoClick() {
        deliveryInfoClicks.tryEmit(Unit)
    }

    fun onChangeShippingAddressClick(person: BottomContent.PersonInfo) {
        changeShippingAddressClicks.tryEmit(person)
    }

    fun onCourierShippingMethodClick(time: CourierTimeItem) = onCourierTimeClick(time)

    fun onCourierTimeClick(time: CourierTimeItem) = run {
        checkoutInteractor.updateCheckout(deliveryTimeId = time.id)
    }

    fun onOptionalServiceChange(service: OptionalServiceItem) {
        optionalServiceChanges.tryEmit(service)
    }

    /**
     * Continue: a guest's contact form and e-mail must be filled (each empty field is marked), and
     * the shop must take the guest's e-mail (its refusal is shown at the field); a member's address
     * goes on the checkout as its shipping and billing address.
     */
    fun onContinueClick(form: AddressDetails, email: String) {
        if (!userSession.isAuthorized) {
            keepGuestEmail(email)
            val required = StringResId(R.string.delivery_summary_required)
            val errors = FormErrorState(
                name = required.takeIf { form.name.isBlank() },
                surname = required.takeIf { form.surname.isBlank() },
                phone = required.takeIf { form.phone.length <= form.prefix.ifEmpty { "+370" }.length },
            )
            val emailError = required.takeIf { email.isBlank() }
            if (errors != FormErrorState() || emailError != null) {
                viewModelScope.launch { actions.emit(DeliverySummaryAction.Loading(errors, emailError)) }
                return
            }
        }
        continueClicks.tryEmit(ContinueClick.WithValue(email.takeIf { !userSession.isAuthorized }))
    }

    /** Continue's update of the checkout: its method, the address [addressId] and a guest's e-mail ([value]). */
    fun continueCheckout(addressId: Long?, value: String?) =
        UpdateCheckoutFlow(this, checkoutItem.get().id, checkoutItem.get().order?.shippingMethod?.id, addressId, value)

    fun toUiMessage(result: ContinueResult) = when (result) {
        ContinueResult.NavigateToPayment -> DeliverySummaryUiMessage.NavigateToPaymentMethod
        is ContinueResult.ShowError -> DeliverySummaryUiMessage.ShowFormError(null, StringWrapper(result.message))
    }

    fun analytics() = analytics

    /** Runs the summary's steps over [collect]; a failure of one is reported and shown (StateErrorHandler) and ends only it. */
    private fun steps(collect: suspend DeliverySummaryViewModel.() -> Unit) {
        viewModelScope.launch {
            try {
                collect()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                stateErrorHandler(actions, e)
            }
        }
    }

    /** Runs a change of the checkout: Done, then Dismissed, or ServerErrorOccurred with its failure. */
    private fun run(block: suspend () -> Unit) {
        viewModelScope.launch {
            actions.emit(DeliverySummaryAction.Done)
            try {
                block()
                actions.emit(DeliverySummaryAction.Dismissed)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorReporter().report(e)
                actions.emit(DeliverySummaryAction.ServerErrorOccurred(e))
            }
        }
    }
}
