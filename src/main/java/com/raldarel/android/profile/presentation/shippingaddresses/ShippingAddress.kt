package com.raldarel.android.profile.presentation.shippingaddresses

import com.raldarel.android.core.domain.interactors.UserAddressInteractorImpl
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import model.Address

/** One of the user's addresses on the profile's list: the shop's address as the contact form edits it. */
typealias ShippingAddress = Address

object ShippingAddressComparator {
    val ByName: Comparator<ShippingAddress> = compareBy({ it.firstName.lowercase() }, { it.lastName.lowercase() })
}

/** The user's addresses at the shop, as the profile's address screens read and delete them. */
class ShippingAddressesRepository @Inject constructor(private val interactor: UserAddressInteractorImpl) {

    fun addressesFlow(): Flow<List<ShippingAddress>> = interactor.getShippingAddresses()

    fun addressFlow(addressId: Long): Flow<ShippingAddress> = interactor.getShippingAddressById(addressId).filterNotNull()

    /** Deletes the address at the shop: one item once it is gone, else the shop's error. */
    fun observeAddress(addressId: Long): Flow<Unit> = interactor.deleteShippingAddress(addressId).map { it.getOrThrow() }

    fun selectDefault(addressId: Long): Flow<Unit> = interactor.updateDefaultAddress(addressId)
}
