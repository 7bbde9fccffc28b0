package model

import com.raldarel.android.core.domain.models.address.AddressType

/**
 * A contact address of the user: courier, company or pick-up.
 */
data class Address(
    val id: Long,
    val type: AddressType,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val cityId: Long?,
    val city: String?,
    val street: String?,
    val postCode: String?,
    val companyName: String?,
    val companyCode: String?,
    val companyVatCode: String?,
    val companyAddress: String?,
    val comment: String?,
    val isDefault: Boolean,
)
