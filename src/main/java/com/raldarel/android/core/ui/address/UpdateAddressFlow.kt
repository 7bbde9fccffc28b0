/*
 * Turns form details into address requests and sends updates to the repository. toAddressRequests
 * picks an AddressType from the view model's view type and maps each details value to a request.
 * emitAddressUpdate passes the repository's update flow, with the view model, to
 * CategoryProductsFlow and forwards what it emits into this collector.
 */
package com.raldarel.android.core.ui.address

import com.raldarel.android.categoriespage.presentation.interimcategories.CategoryProductsFlow
import com.raldarel.android.core.domain.models.address.AddressType
import com.raldarel.android.core.ui.address.model.ContactDetailsViewType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kq.AddressRequest
import ot.AddressDetails
import ot.AddressRequestMapper

suspend fun FlowCollector<ContactDetailsIntent>.emitAddressUpdate(
    viewModel: ContactDetailsViewModel,
    request: AddressRequest,
) {
    emitAll(
        CategoryProductsFlow(
            7,
            viewModel.repository.updateAddress(viewModel.params.addressId, request),
            viewModel
        )
            .onStart { emit(ContactDetailsIntent.Saved) }
            .catch { error -> emit(viewModel.errorIntent(error)) }
    )
}

fun Flow<AddressDetails>.toAddressRequests(viewModel: ContactDetailsViewModel): Flow<AddressRequest> =
    map { address ->
        val type = when (viewModel.params.viewType) {
            // Personal addresses are sent with the courier type, the same as courier addresses.
            ContactDetailsViewType.COURIER,
            ContactDetailsViewType.PERSONAL,
                -> AddressType.COURIER
            
            ContactDetailsViewType.COMPANY -> AddressType.COMPANY
            ContactDetailsViewType.PICKUP -> AddressType.PICKUP
        }
        
        AddressRequestMapper.toRequest(address, type)
    }
