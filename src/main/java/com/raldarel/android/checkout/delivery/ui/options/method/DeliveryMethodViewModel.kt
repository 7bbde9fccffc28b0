package com.raldarel.android.checkout.delivery.ui.options.method

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import deliveryitems.DeliveryOptionItem
import errors.ErrorReporter
import checkoutstore.CheckoutStore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch

/**
 * The delivery method sheet: lists the checkout's delivery methods, the one the summary handed on
 * marked, and hands the method the user picks back to the summary.
 */
class DeliveryMethodViewModel @Inject constructor(
    handle: SavedStateHandle,
    checkoutItem: CheckoutStore<CheckoutItem>,
) : BaseViewModel() {

    /** The id of the checkout's current method, as the summary opens the sheet with it. */
    val options: Long? = handle.get<Long>("deliveryMethodId")

    @get:JvmName("reporterOfErrors")
    val errorReporter: ErrorReporter get() = errorReporter()

    /** The sheet's state; the sheet collects [flow]. */
    inner class State {
        internal val mutable = MutableStateFlow(DeliveryMethodState())
        val flow: StateFlow<DeliveryMethodState> = mutable.asStateFlow()
    }

    val state = State()

    private val closeClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val selections = MutableSharedFlow<DeliveryMethodAction>(extraBufferCapacity = 1)

    init {
        viewModelScope.launch {
            merge(
                itemsFlow(checkoutItem.flow, this@DeliveryMethodViewModel)
                    .catch { handleItemsError(it, this@DeliveryMethodViewModel) },
                closeClicksFlow(closeClicks),
                selections,
            )
                .catch { handleStateError(it, this@DeliveryMethodViewModel) }
                .scan(state.mutable.value, ::reduceDeliveryMethodState)
                .collect { state.mutable.value = it }
        }
    }

    /** A method tapped in the list: tracked, then handed back to the summary. */
    fun onDeliveryMethodChange(item: DeliveryOptionItem) {
        val option = state.flow.value.items.first { it.deliveryType == item.optionCode }
        trackDeliveryMethodChange(option)
        selections.tryEmit(DeliveryMethodAction.Event(DeliveryMethodEvent.ResultSelected(option.deliveryType)))
    }
}
