/*
 * Declares the Retrofit endpoints for authentication and the user account. Token grant, refresh
 * and revoke go to the OAuth paths, alongside profile, consent, password reset, outside sign-in,
 * deletion and export. Each method returns a cold RxJava Observable, so no request is sent until
 * it is subscribed.
 */
package com.raldarel.android.senukai.services;

import com.raldarel.android.senukai.data.models.response.oauth.OAuth;
import com.raldarel.android.senukai.data.models.response.users.CreateUserResponse;
import com.raldarel.android.senukai.data.models.response.users.UserResponse;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

import rx.Observable;

public interface MobileOAuth {

  /**
   * Password grant: the static Accept header asks for JSON, and any null argument is left out of
   * the form body rather than sent empty.
   */
  @FormUrlEncoded @Headers("Accept: application/json") @POST("/oauth/token")
  Observable<OAuth> authenticate(
      @Field("client_id") String clientId,
      @Field("client_secret") String clientSecret,
      @Field("grant_type") String grantType,
      @Field("username") String userName,
      @Field("password") String password
  );

  /**
   * Uses the same token path as authenticate but sends refresh_token instead of username and
   * password; this method sets no Accept header.
   */
  @FormUrlEncoded @POST("/oauth/token")
  Observable<OAuth> refreshTokenObservable(
      @Field("client_id") String clientId,
      @Field("client_secret") String clientSecret,
      @Field("refresh_token") String refreshToken,
      @Field("grant_type") String grantType
  );

  /**
   * Response<Void> hands back the raw status and discards any body.
   */
  @FormUrlEncoded @POST("/oauth/revoke")
  Observable<Response<Void>> revokeAccess(
      @Field("client_id") String clientId,
      @Field("client_secret") String clientSecret,
      @Field("token") String accessToken
  );

  @GET("/v1/me.json") Observable<UserResponse> getUser();

  @FormUrlEncoded @POST("/v1/users.json")
  Observable<CreateUserResponse> createUser(
      @Field("client_id") String clientId,
      @Field("first_name") String firstName,
      @Field("last_name") String lastName,
      @Field("email") String email,
      @Field("password") String password,
      @Field("has_physical_card") int hasPhysicalCard,
      @Field("physical_card_number") String physicalCardNumber,
      @Field("marketing_consent_1") int marketingConsent1,
      @Field("marketing_consent_2") int marketingConsent2
  );

  /**
   * Shares its PATCH path with updateConsent; null fields are omitted, so only the supplied
   * profile values are sent.
   */
  @FormUrlEncoded @PATCH("/v1/users.json")
  Observable<UserResponse> updateUser(
      @Field("first_name") String firstName,
      @Field("last_name") String lastName,
      @Field("phone_number") String phoneNumber,
      @Field("profile[gender]") String gender,
      @Field("profile[birth_date]") String dateOfBirth);

  @FormUrlEncoded @PATCH("/v1/users.json")
  Observable<UserResponse> updateConsent(@Field("marketing_consent_1") int emailConsent,
      @Field("marketing_consent_2") int smsConsent);

  @FormUrlEncoded @POST("/v1/users/password.json")
  Observable<Response<Void>> resetPassword(@Field("email") String email);

  /**
   * Exchanges an access token obtained from an outside sign-in provider for a user response;
   * authGoogle does the same under its own field name.
   */
  @FormUrlEncoded @POST("/v1/users/facebook.json")
  Observable<CreateUserResponse> authFacebook(
      @Field("client_id") String clientId,
      @Field("facebook_access_token") String facebookAccessToken
  );

  @FormUrlEncoded @POST("/v1/users/google_oauth2.json")
  Observable<CreateUserResponse> authGoogle(
      @Field("client_id") String clientId,
      @Field("google_access_token") String googleAccessToken
  );

  @DELETE("/v1/users.json")
  Observable<Response<Void>> deleteUser();

  @POST("/v1/users/export.json")
  Observable<Response<Void>> exportUser();
}
