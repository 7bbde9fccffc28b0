package com.raldarel.android.checkout.common.ui.profiles

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.checkout.common.ui.profiles.model.ShippingAddressParams
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.interactors.UserAddressInteractorImpl
import com.raldarel.android.core.domain.models.address.AddressType
import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.ui.address.model.ContactDetailsParams
import com.raldarel.android.core.ui.address.model.ContactDetailsViewType
import events.ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.Address
import profileitems.AddressItem
import profileitems.ProfileInfoItem

/** What the shipping address sheet shows: its title ([address]), the user's addresses, its progress and how it ends. */
data class ShippingAddressState(
    @StringRes val address: Int? = null,
    val items: List<ProfileInfoItem> = emptyList(),
    val inProgress: Boolean = true,
    val action: ConsumableEvent<ShippingAddressAction>? = null,
)

sealed class ShippingAddressAction {
    /** The address [success] (its id) was picked: it goes back to the screen that opened the sheet. */
    data class Success(val success: Long) : ShippingAddressAction()

    /** The contact form for [message]: a new address, or the one it names. */
    data class ShowMessage(val message: ContactDetailsParams) : ShippingAddressAction()

    data object Dismiss : ShippingAddressAction()

    /** The addresses could not be read. */
    data class ShowError(val error: Throwable) : ShippingAddressAction()
}

/** The sheet's own buttons. */
sealed class ShippingAddressEvent {
    data object DialogClosed : ShippingAddressEvent()

    /** Its button: a new address in the contact form. */
    data object OnActionClicked : ShippingAddressEvent()
}

/** What the sheet's steps reduce into its [ShippingAddressState]. */
sealed class ShippingAddressChange {
    data class Title(@StringRes val titleRes: Int) : ShippingAddressChange()
    data class ShowAction(val action: ShippingAddressAction) : ShippingAddressChange()
    data object Loading : ShippingAddressChange()
    data class ShowError(val error: Throwable) : ShippingAddressChange()
    data class Content(val items: List<ProfileInfoItem>) : ShippingAddressChange()
}

/** The one in use first; the others keep their order. */
internal class ShippingAddressItemComparator : Comparator<ProfileInfoItem> {
    override fun compare(a: ProfileInfoItem, b: ProfileInfoItem) = b.isSelected.compareTo(a.isSelected)
}

/**
 * The shipping address sheet over the delivery and payment summaries: lists the user's addresses
 * of the kind that [params] asks for, the one in use marked; a tapped one goes back, edit and new
 * address open the contact form. Its steps are the ShippingAddressViewModel* files.
 */
class ShippingAddressViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val userAddressInteractor: UserAddressInteractorImpl,
    val userSession: UserSession,
) : BaseViewModel() {

    val params: ShippingAddressParams = handle.get<ShippingAddressParams>("params")!!

    inner class UiState {
        internal val mutable = MutableStateFlow(ShippingAddressState())
        val state: StateFlow<ShippingAddressState> = mutable.asStateFlow()
    }

    val uiState = UiState()

    /** The sheet's buttons hand their clicks in here. */
    inner class Changes {
        fun send(event: ShippingAddressEvent) {
            when (event) {
                ShippingAddressEvent.DialogClosed -> closeClicks.tryEmit(Unit)
                ShippingAddressEvent.OnActionClicked -> newAddressClicks.tryEmit(Unit)
            }
        }
    }

    val shippingAddressChanges = Changes()

    private val closeClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val newAddressClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val addressClicks = MutableSharedFlow<ProfileInfoItem>(extraBufferCapacity = 1)
    private val editAddressClicks = MutableSharedFlow<ProfileInfoItem>(extraBufferCapacity = 1)

    // Before init: its load can end within the constructor (an answer already in), and a later initializer would empty it.
    private var addresses: List<Address> = emptyList()

    init {
        viewModelScope.launch {
            merge(
                flow { emitTitle(this) },
                itemsFlow(startTrigger()),
                closeClicks.toCloseState(),
                toNewAddressState(newAddressClicks),
                toEditAddressState(editAddressClicks),
                addressClicks.toAddressChangeState(),
            )
                .catch { handleStateError(this, it) }
                .collect { change -> uiState.mutable.update { reduceState(it, change) } }
        }
    }

    /** The user's addresses of the sheet's kind: its company addresses, or all the others. */
    internal fun addresses() = userAddressInteractor.getShippingAddresses().map { list ->
        list.filter { (it.type == AddressType.COMPANY) == (params.addressType == AddressType.COMPANY) }.also { addresses = it }
    }

    /**
     * A tapped address goes back; one short of what the contact form requires of the kind opens in the form instead,
     * on a courier sheet as a courier address (a pick-up contact gets its street, post code and city there).
     */
    fun onShippingAddressChange(item: ProfileInfoItem) {
        val address = addresses.firstOrNull { it.id == item.id } ?: return
        val form = (item as? AddressItem)?.takeIf { params.addressType == AddressType.COURIER }?.copy(type = AddressType.COURIER) ?: item
        if (isComplete(address)) addressClicks.tryEmit(item) else editAddressClicks.tryEmit(form)
    }

    fun onEditAddressClick(item: ProfileInfoItem) {
        editAddressClicks.tryEmit(item)
    }

    /** The contact form's checks for the sheet's kind: name, surname and phone; a courier or company address, its place; a company, its name and code. */
    private fun isComplete(address: Address): Boolean {
        val place = params.addressType == AddressType.PICKUP ||
            listOf(address.street, address.postCode, address.city).none { it.isNullOrBlank() }
        val company = params.addressType != AddressType.COMPANY ||
            listOf(address.companyName, address.companyCode).none { it.isNullOrBlank() }
        return address.firstName.isNotBlank() && address.lastName.isNotBlank() && PHONE.matches(address.phoneNumber) && place && company
    }

    private companion object {
        /** The contact form's phone rule. */
        val PHONE = Regex("\\+?[0-9 ]{6,16}")
    }
}

internal fun AddressType.toContactDetailsViewType(): ContactDetailsViewType = when (this) {
    AddressType.COURIER -> ContactDetailsViewType.COURIER
    AddressType.COMPANY -> ContactDetailsViewType.COMPANY
    AddressType.PICKUP -> ContactDetailsViewType.PICKUP
}
