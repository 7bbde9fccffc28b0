package viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.base.viewmodel.ViewModelFlow
import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.core.ui.address.AddressEvents
import com.raldarel.android.profile.presentation.shippingaddresses.ShippingAddressesRepository
import com.raldarel.android.profile.presentation.shippingaddresses.collectAddressDataUpdates
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import shippingaddress.ShippingDeleteAddressBottomSheetArgs

/**
 * The sheet that deletes a shipping address: on the user's confirmation the address is deleted at
 * the shop; the sheet hears of it through [addressChange], the other address screens through [events].
 */
class ShippingDeleteAddressViewModel @Inject constructor(
    handle: SavedStateHandle,
    val repository: ShippingAddressesRepository,
) : BaseViewModel() {

    private val args = ShippingDeleteAddressBottomSheetArgs.fromSavedStateHandle(handle)

    val isLoading = MutableStateFlow(false)

    val events = AddressEvents

    val addressChange = ViewModelFlow<Any?>(replay = 0)

    fun saveSelectedAddress() {
        viewModelScope.launch {
            flow<Any?> { collectAddressDataUpdates(args.data.id, this@ShippingDeleteAddressViewModel) }
                .collect { addressChange.post(it) }
        }
    }

    fun onError(error: Throwable, retryRequestType: RetryRequestType?) = handleError(error, retryRequestType)
}
