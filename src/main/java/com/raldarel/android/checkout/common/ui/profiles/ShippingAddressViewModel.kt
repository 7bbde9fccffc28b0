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
import com.raldarel.android.senukai.R
import events.ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.Address
import navigation.AccountSettingsEvent
import profileitems.AddressItem
import profileitems.GuestAddressItem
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

    data class ShowMessage(@StringRes val message: Int) : ShippingAddressAction()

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

/**
 * The shipping address sheet over the delivery and payment summaries: lists the user's addresses
 * of the kind that [params] asks for, the one in use marked. A tapped address goes back when it
 * holds what the contact form requires of that kind; an incomplete one is refused.
 */
class ShippingAddressViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val userAddressInteractor: UserAddressInteractorImpl,
    private val userSession: UserSession,
) : BaseViewModel() {

    val params: ShippingAddressParams = handle.get<ShippingAddressParams>("params")!!

    inner class UiState {
        internal val mutable = MutableStateFlow(ShippingAddressState(address = title()))
        val state: StateFlow<ShippingAddressState> = mutable.asStateFlow()
    }

    val uiState = UiState()

    /** The sheet's buttons hand their clicks in here. */
    inner class Changes {
        fun send(event: ShippingAddressEvent) = when (event) {
            ShippingAddressEvent.DialogClosed -> end(ShippingAddressAction.Dismiss)
            ShippingAddressEvent.OnActionClicked -> editAddress(ContactDetailsParams(params.addressType.toContactDetailsViewType()))
        }
    }

    val shippingAddressChanges = Changes()

    private var addresses: List<Address> = emptyList()

    init {
        viewModelScope.launch {
            try {
                addresses = userAddressInteractor.getShippingAddresses().first().filter {
                    (it.type == AddressType.COMPANY) == (params.addressType == AddressType.COMPANY)
                }
                uiState.mutable.update { it.copy(items = addresses.map(::toItem), inProgress = false) }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                errorReporter().report(e)
                uiState.mutable.update { it.copy(inProgress = false) }
                end(ShippingAddressAction.ShowError(e))
            }
        }
    }

    fun onShippingAddressChange(item: ProfileInfoItem) {
        val address = addresses.firstOrNull { it.id == item.id } ?: return
        end(if (isComplete(address)) ShippingAddressAction.Success(address.id) else ShippingAddressAction.ShowMessage(R.string.shipping_address_incomplete))
    }

    fun onEditAddressClick(item: ProfileInfoItem) = editAddress(ContactDetailsParams(item.type.toContactDetailsViewType(), item.id))

    private fun editAddress(params: ContactDetailsParams) {
        AccountSettingsEvent.send(AccountSettingsEvent.EditAddress(params))
        end(ShippingAddressAction.Dismiss)
    }

    /** The contact form's checks for the sheet's kind: name, surname and phone; a courier or company address, its place; a company, its name and code. */
    private fun isComplete(address: Address): Boolean {
        val place = params.addressType == AddressType.PICKUP ||
            listOf(address.street, address.postCode, address.city).none { it.isNullOrBlank() }
        val company = params.addressType != AddressType.COMPANY ||
            listOf(address.companyName, address.companyCode).none { it.isNullOrBlank() }
        return address.firstName.isNotBlank() && address.lastName.isNotBlank() && PHONE.matches(address.phoneNumber) && place && company
    }

    private fun toItem(address: Address): ProfileInfoItem {
        val label = "${address.firstName} ${address.lastName}"
        val isCourier = params.addressType == AddressType.COURIER
        val fullAddress = if (address.type == AddressType.PICKUP) {
            address.phoneNumber
        } else {
            listOf(address.street, address.postCode, address.city).filter { !it.isNullOrBlank() }.joinToString(", ")
        }
        val isSelected = address.id == params.selectedId
        // Guests get GuestAddressItem except on courier addresses, which always use AddressItem.
        return if (!userSession.isAuthorized && !isCourier) {
            GuestAddressItem(address.id, fullAddress, label, isSelected, address.type)
        } else {
            AddressItem(address.id, fullAddress, label, isSelected, address.type, isCourier)
        }
    }

    private fun title() = when (params.addressType) {
        AddressType.COURIER -> R.string.courier_delivery_title_label
        AddressType.COMPANY -> R.string.compaty_shipping_address_selection_title
        AddressType.PICKUP -> R.string.profile_selection_bottom_sheet_title
    }

    private fun end(action: ShippingAddressAction) = uiState.mutable.update { it.copy(action = ConsumableEvent(action)) }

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
