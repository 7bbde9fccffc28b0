/*
 * Holds an access token and a refresh token. Gson fills the two fields from the JSON keys in their
 * SerializedName annotations, callers read them through the getters, and the pair can be passed
 * through a Parcel.
 */
package com.raldarel.android.senukai.data.models.response.oauth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The token pair that /oauth/token answers with; Gson fills the fields.
 */
public class OAuth implements Parcelable {

  public static final Creator<OAuth> CREATOR = new Creator<OAuth>() {
    @Override
    public OAuth createFromParcel(Parcel in) {
      OAuth oAuth = new OAuth();
      // Reads in the same order writeToParcel writes, access token first. readString gives back
      // null for a null that writeString stored.
      oAuth.accessToken = in.readString();
      oAuth.refreshToken = in.readString();
      return oAuth;
    }

    @Override
    public OAuth[] newArray(int size) {
      return new OAuth[size];
    }
  };

  @SerializedName("access_token")
  private String accessToken;

  @SerializedName("refresh_token")
  private String refreshToken;

  public String getAccessToken() {
    return accessToken;
  }

  public String getRefreshToken() {
    return refreshToken;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(accessToken);
    dest.writeString(refreshToken);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
