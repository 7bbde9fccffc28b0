/*
 * Models the shop API's answer for one address. The SerializedName annotations map the API's
 * snake_case keys onto camelCase fields, and the API's "default" key fills isDefault. The nested
 * city object is read into a CityResponse, which holds the city's id and name.
 */
package remote

import com.google.gson.annotations.SerializedName

/**
 * An address as the shop API answers it.
 */
data class AddressResponse(
    val id: Long,
    val type: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    val city: CityResponse?,
    val street: String?,
    @SerializedName("postal_code") val postalCode: String?,
    @SerializedName("company_name") val companyName: String?,
    @SerializedName("company_code") val companyCode: String?,
    @SerializedName("company_vat_code") val companyVatCode: String?,
    @SerializedName("company_address") val companyAddress: String?,
    val comment: String?,
    @SerializedName("default") val isDefault: Boolean,
)

data class CityResponse(val id: Long, val name: String)
