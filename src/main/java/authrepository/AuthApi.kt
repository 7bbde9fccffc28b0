/*
 * Retrofit interface for the shop's auth endpoints; every call is a suspend function. Bodies are
 * form-encoded fields. Sign-in answers are parsed by Gson into AuthResponse, whose SerializedName
 * keys map the snake_case JSON. The calls that sign a user in take a nullable guest_token;
 * Retrofit leaves a null field out of the form.
 */
package authrepository

import com.google.gson.annotations.SerializedName
import com.raldarel.android.core.domain.models.user.UserRole
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/** The shop API's sign-in and sign-up calls of the new version. */
interface AuthApi {

    /**
     * A null guestToken is left out of the body, so a sign-in without a current session sends only
     * email and password.
     */
    @FormUrlEncoded
    @POST("v2/users/sign_in.json")
    suspend fun logIn(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("guest_token") guestToken: String?,
    ): AuthResponse

    /** Signs in with a provider's token ("google" or "facebook"); an unknown account is created. */
    @FormUrlEncoded
    @POST("v2/users/social.json")
    suspend fun logInSocial(
        @Field("provider") provider: String,
        @Field("token") token: String,
        @Field("guest_token") guestToken: String?,
    ): AuthResponse

    /**
     * Has no form fields, so it is not FormUrlEncoded; Retrofit rejects FormUrlEncoded methods
     * that have no field.
     */
    @POST("v2/users/guest.json")
    suspend fun createGuest(): AuthResponse

    /**
     * Returns Unit, so any response body is discarded.
     */
    @DELETE("v2/users/sign_out.json")
    suspend fun logOut()

    /**
     * Returns nothing, unlike the sign-in calls, so signing up yields no tokens; null card number,
     * personal code or guest token fields are left out.
     */
    @FormUrlEncoded
    @POST("v2/users.json")
    suspend fun createMember(
        @Field("email") email: String,
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("password") password: String,
        @Field("physical_card_number") physicalCardNumber: String?,
        @Field("personal_code") personalCode: String?,
        @Field("guest_token") guestToken: String?,
    )

    /**
     * The two consents travel as integers (1 or 0), not booleans.
     */
    @FormUrlEncoded
    @PATCH("v2/users/consents.json")
    suspend fun updateConsent(
        @Field("marketing_consent_1") vouchers: Int,
        @Field("marketing_consent_2") termsAndConditions: Int,
    )

    @FormUrlEncoded
    @POST("v2/users/confirmation.json")
    suspend fun resendConfirmation(@Field("email") email: String)

    /**
     * A GET with the token as a query parameter; it answers with tokens like a sign-in.
     */
    @GET("v2/users/confirmation.json")
    suspend fun confirmEmail(@Query("confirmation_token") token: String): AuthResponse

    /**
     * Null passwords are left out of the form, so only the reset token is sent then.
     */
    @FormUrlEncoded
    @PUT("v2/users/password.json")
    suspend fun resetPassword(
        @Field("password") password: String?,
        @Field("password_confirmation") passwordConfirmation: String?,
        @Field("reset_password_token") token: String,
    )
}

/** A sign-in's answer: the role the user signs in with and the tokens for the next calls. */
data class AuthResponse(
    val role: UserRole,
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String?,
)
