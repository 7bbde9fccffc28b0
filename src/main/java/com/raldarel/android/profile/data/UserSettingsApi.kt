package com.raldarel.android.profile.data

import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.raldarel.android.core.data.network.error.FromServerErrors
import card.SmartNetResponse
import consents.BrandOfferUpdateResult
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

/** The signed-in user's account in the shop API. */
interface ProfileService {
    @GET("v2/profile.json")
    suspend fun profile(): ProfileResponse

    @GET("v2/profile_pages.json")
    suspend fun pages(): ProfilePages

    @FormUrlEncoded
    @PUT("v2/profile/password.json")
    suspend fun updatePassword(@Field("current_password") oldPassword: String, @Field("password") newPassword: String): Response<Unit>

    @FormUrlEncoded
    @POST("v2/profile/password/check.json")
    suspend fun checkPassword(@Field("password") password: String): Response<Unit>

    @DELETE("v1/users.json")
    suspend fun deleteAccount(): Response<Unit>

    @FormUrlEncoded
    @PATCH("v1/users.json")
    suspend fun updateUser(@FieldMap fields: Map<String, String>)

    @GET("v4/smart_card.json")
    suspend fun smartNetCard(): SmartNetResponse

    @GET("v2/profile/consents.json")
    suspend fun consents(): BrandOfferUpdateResult

    @FormUrlEncoded
    @PATCH("v2/profile/consents.json")
    suspend fun updateConsents(@FieldMap fields: Map<String, String>): Response<BrandOfferUpdateResult>

    @FormUrlEncoded
    @POST("oauth/revoke")
    suspend fun revoke(@Field("token") token: String): Response<Unit>
}

/**
 * The account calls the profile's interactor makes; the changing ones answer with a Result, and
 * the shop's refusal (4xx) is a [FromServerErrors] with the shop's message.
 */
class UserSettingsApi @Inject constructor(retrofit: Retrofit) {

    private val service = retrofit.create(ProfileService::class.java)

    suspend fun getProfile(): ProfileResponse = service.profile()

    suspend fun getPages(): ProfilePages = service.pages()

    suspend fun updatePassword(oldPassword: String, newPassword: String): Result<Any?> =
        runCatching { checked(service.updatePassword(oldPassword, newPassword)) }

    /** Refuses (as [FromServerErrors]) a password that is not the user's. */
    suspend fun checkPassword(password: String) {
        checked(service.checkPassword(password))
    }

    /** Changes the account's fields; the shop refuses an invalid one (an HTTP 422). */
    suspend fun updateUser(fields: Map<String, String>) = service.updateUser(fields)

    suspend fun deleteAccount(): Result<Any?> = runCatching { checked(service.deleteAccount()) }

    /** The member's SmartNet card (an HTTP 404 without one). */
    suspend fun getSmartNetCard(): SmartNetResponse = service.smartNetCard()

    /** The member's notification topics at the shop. */
    suspend fun getConsents(): BrandOfferUpdateResult = service.consents()

    /** Changes the topics named in [fields] ("1"/"0"); the shop refuses another value. */
    suspend fun updateConsents(fields: Map<String, String>): BrandOfferUpdateResult = checked(service.updateConsents(fields))!!

    /** Ends the access token at the shop. */
    suspend fun revoke(token: String) {
        checked(service.revoke(token))
    }

    companion object {
        /** The response's body, or its 4xx error as [FromServerErrors] (others as HttpException). */
        fun <T> checked(response: Response<T>): T? {
            if (response.isSuccessful) return response.body()
            if (response.code() !in 400..499) throw HttpException(response)
            val text = response.errorBody()?.string().orEmpty()
            val json = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull()
            val message = json?.get("error_message")?.asString
                ?: json?.getAsJsonObject("error")?.entrySet()?.firstOrNull()?.value?.asJsonArray?.firstOrNull()?.asString
                ?: response.message()
            throw FromServerErrors(response.code(), message, arrayListOf(text))
        }
    }
}

data class ProfileResponse(
    val id: Long,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    val email: String,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("personal_code") val personalCode: String?,
    @SerializedName("birth_date") val birthDate: String?,
    val gender: String?,
    /** The user's newest order. */
    @SerializedName("order_id") val orderId: Long?,
)

/** The profile's menu pages (stores, SmartNet, help, information ...), each with its links. */
data class ProfilePages(val pages: List<Page>) {
    data class Page(val id: Long, val identifier: String, val title: String, val items: List<Item>)

    data class Item(val title: String, val url: String)
}
