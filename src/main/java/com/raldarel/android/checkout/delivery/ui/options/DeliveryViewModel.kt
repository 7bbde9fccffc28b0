package com.raldarel.android.checkout.delivery.ui.options

import checkoutorder.toAddressType
import com.raldarel.android.core.domain.models.address.AddressType
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import base.DeliveryFragmentState
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.checkout.common.views.CheckoutProgressState
import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.domain.interactors.UserAddressInteractorImpl
import interactor.CheckoutInteractor
import checkoutstore.CheckoutStore
import javax.inject.Inject
import coredomain.UserStoreInteractor
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The delivery step: starts the shop's checkout from the cart, shows its delivery methods
 * (following the checkout as it changes) and, on a tap, sets the method on the checkout and leads
 * on to the step that method needs (a store, a pick-up point or the courier's address). Its steps
 * are the files beside it (items, auth, toolbar, back, reducer).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DeliveryViewModel @Inject constructor(
    val checkoutInteractor: CheckoutInteractor,
    val checkoutItem: CheckoutStore<CheckoutItem>,
    val userSession: UserSession,
    userStoreInteractor: UserStoreInteractor,
    val userAddressInteractor: UserAddressInteractorImpl,
) : BaseViewModel() {

    /** The screen's state, as DeliveryFragment renders it. */
    inner class StateHolder {
        internal val mutable = MutableStateFlow(DeliveryFragmentState(isLoading = true))
        val state: StateFlow<DeliveryFragmentState> = mutable.asStateFlow()
    }

    val stateHolder = StateHolder()

    /** The ids the start of an order is reported with: the checkout's and the user's store's. */
    inner class ItemIds {
        var storeId: Long? = null
        fun currentId(): Long? = checkoutItem.get().id
    }

    val itemIds = ItemIds()

    private val authResults = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val optionClicks = MutableSharedFlow<CheckoutDeliveryOptionType>(extraBufferCapacity = 1)
    private val backPresses = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val progressStepClicks = MutableSharedFlow<CheckoutProgressState>(extraBufferCapacity = 1)

    init {
        viewModelScope.launch { userStoreInteractor.observeStoreItems().collect { itemIds.storeId = it?.id } }
        viewModelScope.launch {
            merge(
                flow { emitAuthState(this) },
                merge(flow { emitUnlessRegular(this@DeliveryViewModel) }, authResults)
                    .flatMapLatest { flow { emitItems(this@DeliveryViewModel) } },
                optionClicks.flatMapLatest(::selectOption),
                pointChanges(),
                flow { backPresses.collect(BackPressesFlowCollector(this)) },
                flow { progressStepClicks.collect(CheckoutToolbarProgressStepCollector(this, this@DeliveryViewModel)) },
            )
                .catch { handleStateError(this, it) }
                .collect { action -> stateHolder.mutable.update { reduceDeliveryState(it, action) } }
        }
    }

    /**
     * The screen leads on to the step the method needs (DeliveryMethodChangesFlow): a member's
     * courier is set with the member's address. The other methods are set here first (the
     * searches list what the checkout's method offers), and a guest's courier, who has no saved
     * addresses, leads to the summary, which takes its contact.
     */
    private fun selectOption(type: CheckoutDeliveryOptionType) = flow {
        val isCourier = type.toAddressType() == AddressType.COURIER
        if (isCourier && userSession.isAuthorized) return@flow emitDeliveryMethodChanges(this@DeliveryViewModel, type)
        checkoutInteractor.selectDeliveryOption(type)
        if (isCourier) emit(ComparisonHeaderGroupDelegateAdapter.ValidationFailed(DeliveryEvent.EnterAddressNavigation))
        else emitDeliveryMethodChanges(this@DeliveryViewModel, type)
    }
        .catch {
            errorReporter().report(it)
            emit(ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked(it))
        }

    /** A pick-up point or store newly chosen on the checkout (on its search) leads on to the summary. */
    private fun pointChanges() = checkoutItem.flow
        .map { it.order?.pickupPoint }
        .runningFold(Pair<Any?, Any?>(null, null)) { (_, previous), point -> previous to point }
        .drop(2)
        .filter { (previous, point) -> point != null && point != previous }
        .map { ComparisonHeaderGroupDelegateAdapter.ValidationFailed(DeliveryEvent.EnterAddressNavigation) }

    /** A sign-in came back (or the user is one who needs none): the checkout is started for the user. */
    fun onAuthResultReceived(result: Bundle) {
        authResults.tryEmit(Unit)
    }

    /** The courier's address was saved on the contact form: the courier is set with it. */
    fun onContactDetailsUpdated(result: Bundle) {
        optionClicks.tryEmit(CheckoutDeliveryOptionType.COURIER)
    }

    fun onOptionClick(type: CheckoutDeliveryOptionType) {
        trackDeliveryMethod(type)
        optionClicks.tryEmit(type)
    }

    /** Back from the first checkout step returns to the cart. */
    fun onBackPress() {
        backPresses.tryEmit(Unit)
    }

    /** A step of the toolbar's progress: the payment or review, once the checkout has come that far. */
    fun onCheckoutToolbarProgressStepClick(step: CheckoutProgressState) {
        progressStepClicks.tryEmit(step)
    }
}
