/*
 * The screen's state lives in a StateFlow; one-shot results ride in it as a ConsumableEvent, each
 * replacing the last. The init block loads the form and hands it the saved address, and both the
 * load and the save go through fail when they throw. Saving first checks the form into FormErrors,
 * then builds an AddressRequest that submit sends. Deleting starts a wait on AddressEvents.channel
 * before it sends the delete request, so the close event comes only after the sheet reports the
 * deletion.
 */
package com.raldarel.android.core.ui.address

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.interactors.UserAddressInteractorImpl
import com.raldarel.android.core.domain.models.address.AddressType
import com.raldarel.android.core.ui.address.model.ContactDetailsParams
import com.raldarel.android.core.ui.address.model.ContactDetailsViewType
import com.raldarel.android.core.ui.model.StringResId
import com.raldarel.android.senukai.R
import events.ConsumableEvent
import javax.inject.Inject
import coredomain.StoreRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.AddressMapper
import navigation.AccountSettingsEvent
import com.raldarel.android.profile.presentation.shippingaddresses.ShippingAddressDeleteNavData
import remote.AddressRequest
import screens.ContactDetailsFragmentArgs
import screens.ContactDetailsFragmentState
import screens.ContactDetailsFragmentState.FormErrors

/**
 * The contact details screen: loads the cities and the address being edited, checks the form,
 * and creates or changes the address at the shop; its deletion asks on the profile's delete sheet.
 */
class ContactDetailsViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val interactor: UserAddressInteractorImpl,
    private val storeRepository: StoreRepository,
) : BaseViewModel() {

    val params: ContactDetailsParams = ContactDetailsFragmentArgs.fromSavedStateHandle(handle).params

    private val _state = MutableStateFlow(ContactDetailsFragmentState(isLoading = true))

    val state: StateFlow<ContactDetailsFragmentState> = _state

    /**
     * Pickup hides the street, postcode, city and comment: then no cities load, those fields are
     * not checked, and the request sends them as null.
     */
    private val hasAddressFields = params.viewType != ContactDetailsViewType.PICKUP

    /**
     * Null until the first delete ask; the running wait for the deletion broadcast after that.
     */
    private var deleteWait: Job? = null

    init {
        viewModelScope.launch {
            try {
                // Cities load before the address, one after the other; if either throws, fail
                // clears isLoading and shows the retry event.
                val cities = if (hasAddressFields) storeRepository.getCities().first() else emptyList()
                val address = interactor.getShippingAddressById(params.addressId).first()
                // A null lookup posts no fill event, so the form stays empty.
                _state.update {
                    it.copy(
                        cities = cities,
                        isLoading = false,
                        event = address?.let { saved -> ConsumableEvent(ContactDetailsEvent.ServerErrorMessage(saved)) },
                    )
                }
            } catch (e: Exception) {
                fail(e)
            }
        }
    }

    /**
     * Only the city error is cleared; while no errors are shown, formErrors stays null.
     */
    fun onCityClick(position: Int) {
        _state.update { it.copy(formErrors = it.formErrors?.copy(cityError = null)) }
    }

    /** Company fields come as null while the form does not show them. */
    fun onSaveBtnClick(
        name: String?,
        surname: String?,
        phone: String?,
        street: String?,
        postCode: String?,
        cityId: String?,
        cityName: String?,
        companyAddress: String?,
        companyName: String?,
        companyCode: String?,
        companyVatCode: String?,
        comments: String?,
    ) {
        // A cityId of "12" with a city name gives 12; "12" with a blank name, or "abc", gives
        // null, which fails the city check when address fields are shown.
        val city = cityId?.toLongOrNull()?.takeUnless { cityName.isNullOrBlank() }
        // Company fields that are null are hidden and get no error; a blank shown one gets
        // field_required.
        val errors = FormErrors(
            nameError = required(name),
            surnameError = required(surname),
            phoneError = if (phone != null && PHONE.matches(phone)) null else StringResId(R.string.phone_invalid),
            streetError = if (hasAddressFields) required(street) else null,
            postCodeError = if (hasAddressFields) required(postCode) else null,
            cityError = if (hasAddressFields && city == null) StringResId(R.string.field_required) else null,
            companyNameError = companyName?.let(::required),
            companyCodeError = companyCode?.let(::required),
        )
        // Published even when empty, so errors from an earlier try are cleared.
        _state.update { it.copy(formErrors = errors) }
        if (!errors.isEmpty) return

        // Names, street, postcode and company values are trimmed; the phone and comment go as
        // typed.
        val request = AddressRequest(
            type = AddressMapper.toApiType(addressType()),
            firstName = name?.trim(),
            lastName = surname?.trim(),
            phoneNumber = phone,
            cityId = city.takeIf { hasAddressFields },
            street = street?.trim().takeIf { hasAddressFields },
            postalCode = postCode?.trim().takeIf { hasAddressFields },
            companyName = companyName?.trim(),
            companyCode = companyCode?.trim(),
            companyVatCode = companyVatCode?.trim(),
            companyAddress = companyAddress?.trim(),
            comment = comments.takeIf { hasAddressFields },
        )
        submit {
            // isChanged is true only when an existing id was edited; the returned params carry the
            // saved id and its default flag.
            val saved = interactor.insertOrUpdateShippingAddress(params.addressId, request).first()
            ContactDetailsEvent.ComparisonAttributeGroupViewHolder(
                showMessage = params.viewType == ContactDetailsViewType.PERSONAL,
                isChanged = params.addressId != null,
                params = ContactDetailsParams(params.viewType, saved.id, saved.isDefault),
            )
        }
    }

    /** Asks on the profile's delete sheet, which deletes it; the form closes once it is gone. */
    fun onDeleteAddress() {
        // A new address has no id, so nothing is asked.
        val addressId = params.addressId ?: return
        // One wait, however often it is asked (a cancelled ask leaves it waiting): the form closes once.
        if (deleteWait?.isActive != true) deleteWait = viewModelScope.launch {
            // The flow keeps no replay, so only a broadcast made after this wait starts closes the
            // form.
            AddressEvents.channel.first()
            val closed = ContactDetailsEvent.ComparisonAttributeGroupViewHolder(
                showMessage = false,
                isChanged = true,
                params = ContactDetailsParams(params.viewType),
            )
            _state.update { it.copy(event = ConsumableEvent(closed)) }
        }
        // A null isPrimaryAddress is sent as false.
        AccountSettingsEvent.send(AccountSettingsEvent.DeleteAddress(ShippingAddressDeleteNavData(params.isPrimaryAddress == true, addressId)))
    }

    private fun submit(call: suspend () -> ContactDetailsEvent) {
        // Set before launching, so the screen shows the submit at once, before the call suspends.
        _state.update { it.copy(isSubmitting = true) }
        viewModelScope.launch {
            try {
                val done = call()
                _state.update { it.copy(isSubmitting = false, event = ConsumableEvent(done)) }
            } catch (e: Exception) {
                fail(e)
            }
        }
    }

    private fun fail(error: Exception) {
        // Rethrown so that a cancelled scope, as when the screen closes, is neither reported nor
        // shown as a failure.
        if (error is CancellationException) throw error
        errorReporter().report(error)
        // Both flags clear because load and submit share this path; the message may be null.
        _state.update {
            it.copy(isLoading = false, isSubmitting = false, event = ConsumableEvent(ContactDetailsEvent.NoMessage(error.message)))
        }
    }

    /** Personal addresses go to the shop as courier addresses. */
    private fun addressType(): AddressType = when (params.viewType) {
        ContactDetailsViewType.COURIER, ContactDetailsViewType.PERSONAL -> AddressType.COURIER
        ContactDetailsViewType.COMPANY -> AddressType.COMPANY
        ContactDetailsViewType.PICKUP -> AddressType.PICKUP
    }

    /**
     * Blank counts as missing: "  " gets field_required just as null does.
     */
    private fun required(value: String?): StringResId? =
        if (value.isNullOrBlank()) StringResId(R.string.field_required) else null

    private companion object {
        /** The shop's phone rule: an optional plus, then 6 to 16 digits or spaces. */
        val PHONE = Regex("\\+?[0-9 ]{6,16}")
    }
}
