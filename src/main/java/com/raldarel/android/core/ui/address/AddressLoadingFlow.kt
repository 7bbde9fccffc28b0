/*
 * Loads the address with the view model's current address id and turns what the repository emits
 * into intents for the contact details screen. LoadingStarted goes out before the repository flow
 * is collected. Each emitted address becomes an AddressLoaded intent with form details. Any
 * upstream error becomes the view model's error intent.
 */
package com.raldarel.android.core.ui.address

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import ot.AddressDetails
import cities.CityOption
import x40.l_2
import utils.normalize

suspend fun FlowCollector<ContactDetailsIntent>.emitAddressLoading(
    viewModel: ContactDetailsViewModel,
    cities: List<CityOption>,
) {
    emitAll(
        viewModel.repository
            .getAddress(viewModel.params.addressId)
            .map { address ->
                val addressDetails = if (address != null) {
                    // Only a 12-character reference is split into its first 4 and last 8 characters
                    val (idCard, taxNo) = address.reference.takeIf { it.length == 12 }?.let {
                        val reference = address.reference
                        val uin = l_2.W(4, reference)
                        // For a 12-character reference, the last eight characters (indices 4 to
                        // 11) become the tax id. Any other length leaves both fields as empty
                        // strings.
                        val tax = reference.takeLast(8)
                        uin to tax
                    } ?: ("" to "")
                    
                    // Cities are matched by normalized, case-insensitive name, and the first match
                    // wins. If no city matches, cityId stays null while the raw city name is still
                    // kept.
                    val cityId = cities
                        .firstOrNull { city ->
                            city.name.normalize().equals(address.cityName.normalize(), ignoreCase = true)
                        }?.id
                    
                    AddressDetails(
                        street = address.street,
                        floor = address.unit,
                        idCard = idCard,
                        taxId = taxNo,
                        state = address.state,
                        postCode = address.postalCode,
                        city = address.cityName,
                        cityId = cityId,
                        cities = cities,
                        postOffice = address.country,
                        quarter = address.suburb,
                        title = address.title,
                        notes = address.note,
                        company = address.company,
                    )
                } else {
                    // A null address still yields details that carry the city list, so the form
                    // can offer cities.
                    AddressDetails(cities = cities)
                }
                
                ContactDetailsIntent.AddressLoaded(addressDetails)
            }
            .onStart { emit(ContactDetailsIntent.LoadingStarted) }
            .catch { error -> emit(viewModel.errorIntent(error)) }
    )
}
