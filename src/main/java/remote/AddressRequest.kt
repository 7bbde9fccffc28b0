package remote

import com.google.gson.annotations.SerializedName

/**
 * The fields of an address sent to the shop API; null fields are left as they are.
 */
data class AddressRequest(
    val type: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("city_id") val cityId: Long? = null,
    val street: String? = null,
    @SerializedName("postal_code") val postalCode: String? = null,
    @SerializedName("company_name") val companyName: String? = null,
    @SerializedName("company_code") val companyCode: String? = null,
    @SerializedName("company_vat_code") val companyVatCode: String? = null,
    @SerializedName("company_address") val companyAddress: String? = null,
    val comment: String? = null,
)
