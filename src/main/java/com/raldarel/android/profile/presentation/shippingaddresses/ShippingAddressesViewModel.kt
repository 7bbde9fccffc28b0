package com.raldarel.android.profile.presentation.shippingaddresses

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.ui.address.AddressEvents
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * The profile's shipping addresses: the user's addresses from the shop, sorted by name, loaded as the
 * screen shows them and again after a change (a default chosen here, an address deleted on the delete sheet).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ShippingAddressesViewModel @Inject constructor(
    val shippingAddressesRepository: ShippingAddressesRepository,
) : BaseViewModel() {

    val loading = MutableStateFlow(false)

    val loadingState: StateFlow<Boolean> = loading

    /** Each item reloads the list. */
    val events = AddressEvents.channel

    val addressState = AddressState(
        merge(flow { emitInitialTrigger(this) }, events)
            .flatMapLatest { flow { loadAddressesFlow(this, this@ShippingAddressesViewModel) } },
    )

    /** Makes the address the default at the shop, then reloads the list. */
    val selectDefaultAddress = Selection { id ->
        viewModelScope.launch {
            try {
                shippingAddressesRepository.selectDefault(id).collect()
                emitNavigationEvent(this@ShippingAddressesViewModel)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                showError(e)
            }
        }
    }

    fun showError(throwable: Throwable) = handleError(throwable)

    class AddressState(val addresses: Flow<List<ShippingAddress>?>)

    fun interface Selection {
        fun select(id: Long)
    }
}
