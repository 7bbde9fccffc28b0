package remote

import com.google.gson.annotations.SerializedName
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH

/**
 * The signed-in user's profile in the shop API, as far as the user's store goes.
 */
interface ProfileApi {
    @GET("v1/me.json")
    suspend fun getMe(): MeResponse

    @FormUrlEncoded
    @PATCH("v1/users.json")
    suspend fun setStore(@Field("profile[store_id]") storeId: Long): MeResponse

    /** The user's two consents at the shop: 1 given, 0 refused; a null one is left as it is. */
    @FormUrlEncoded
    @PATCH("v1/users.json")
    suspend fun setConsents(
        @Field("marketing_consent_1") marketing: Int?,
        @Field("marketing_consent_2") privacy: Int?,
    ): MeResponse
}

data class MeResponse(val user: UserResponse) {
    data class UserResponse(val id: Long, val profile: ProfileResponse?)

    data class ProfileResponse(@SerializedName("store_id") val storeId: Long?)
}
