/*
 * Wraps each address request in a cold flow, so nothing runs until a collector starts, and every
 * collection runs the block again. Each block object gets this interactor, which lets it reach
 * service and updateShippingAddress. updateShippingAddress is the only direct suspend call, and it
 * creates or updates depending on whether the id is null.
 */
package com.raldarel.android.core.domain.interactors

import com.raldarel.android.core.domain.models.address.AddressType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mapper.AddressMapper
import model.Address
import remote.AddressRequest
import remote.AddressService

/**
 * The signed-in user's contact addresses, each call answered by the shop API.
 */
class UserAddressInteractorImpl(val service: AddressService) {

    fun getShippingAddresses(): Flow<List<Address>> = flow(GetShippingAddressesFlow(this))

    fun getAddressesByType(addressType: AddressType): Flow<List<Address>> =
        flow(GetAddressesByAddressTypeFlow(this, addressType))

    /**
     * A null id reaches the block unchanged.
     */
    fun getShippingAddressById(shippingAddressId: Long?): Flow<Address?> =
        flow(GetShippingAddressByIdFlow(shippingAddressId, this))

    fun insertOrUpdateShippingAddress(addressId: Long?, request: AddressRequest): Flow<Address> =
        flow(InsertOrUpdateShippingAddressFlow(this, addressId, request))

    /**
     * The Result element type lets a failed delete arrive as a value as well as a thrown error.
     */
    fun deleteShippingAddress(addressId: Long): Flow<Result<Unit>> = flow(DeleteShippingAddressFlow(this, addressId))

    fun updateDefaultAddress(addressId: Long): Flow<Unit> = flow(UpdateDefaultAddressFlow(this, addressId))

    /** Creates the address when [addressId] is null, else changes it. */
    suspend fun updateShippingAddress(addressId: Long?, request: AddressRequest): Address =
        AddressMapper.toAddress(
            if (addressId == null) service.create(request) else service.update(addressId, request),
        )
}
