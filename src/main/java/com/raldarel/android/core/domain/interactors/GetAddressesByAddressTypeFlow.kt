/*
 * Fetches all addresses from the interactor's service, maps each to a domain Address, and emits
 * once only those the matcher pairs with the requested type.
 */
package com.raldarel.android.core.domain.interactors

import com.raldarel.android.core.domain.models.address.AddressType
import kotlinx.coroutines.flow.FlowCollector
import model.Address
import mapper.AddressMapper
import mapper.AddressTypeMatcher

internal class GetAddressesByAddressTypeFlow(
    private val interactor: UserAddressInteractorImpl,
    private val addressType: AddressType,
) : suspend (FlowCollector<List<Address>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<Address>>) {
        collector.emit(
            interactor.service.getAddresses().map { AddressMapper.toAddress(it) }.filter {
                AddressTypeMatcher.matches(it.type, addressType)
            },
        )
    }
}
