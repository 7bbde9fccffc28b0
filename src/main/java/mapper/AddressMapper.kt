package mapper

import com.raldarel.android.core.domain.models.address.AddressType
import model.Address
import remote.AddressResponse

/**
 * The API's address as the app's model.
 */
object AddressMapper {

    fun toAddress(response: AddressResponse): Address = Address(
        id = response.id,
        type = toType(response.type),
        firstName = response.firstName.orEmpty(),
        lastName = response.lastName.orEmpty(),
        phoneNumber = response.phoneNumber.orEmpty(),
        cityId = response.city?.id,
        city = response.city?.name,
        street = response.street,
        postCode = response.postalCode,
        companyName = response.companyName,
        companyCode = response.companyCode,
        companyVatCode = response.companyVatCode,
        companyAddress = response.companyAddress,
        comment = response.comment,
        isDefault = response.isDefault,
    )

    /** The API's type name; an unknown one is a courier address, the API's default. */
    fun toType(type: String?): AddressType = when (type) {
        "company" -> AddressType.COMPANY
        "pickup" -> AddressType.PICKUP
        else -> AddressType.COURIER
    }

    fun toApiType(type: AddressType): String = when (type) {
        AddressType.COURIER -> "courier"
        AddressType.COMPANY -> "company"
        AddressType.PICKUP -> "pickup"
    }
}

/** Whether an address of [type] is one of those asked for as [addressType]: a courier's also names who picks up. */
object AddressTypeMatcher {
    fun matches(type: AddressType, addressType: AddressType): Boolean =
        type == addressType || type == AddressType.COURIER && addressType == AddressType.PICKUP
}
