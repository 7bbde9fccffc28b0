/*
 * Describes a store read from JSON, with a builder for creating and copying stores and helpers
 * that format its address and compare its city. The address helpers join the street address and
 * the city name with a comma and drop whichever part is null or empty. The static and instance
 * forms follow the same rule. typeAdapter hands Gson the JSON adapter for this type.
 */
package com.raldarel.android.senukai.data.models.response.stores;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.cities.City;

import java.util.List;

public abstract class Store implements Parcelable {

  /**
   * Presets the three primitive fields to 0 so a builder never leaves them unset; empty() and
   * clone(null) rely on this.
   */
  public static Builder builder() {
    return new $$AutoValue_Store.Builder()
        .id(0)
        .latitude(0)
        .longitude(0);
  }

  public static Store empty() {
    return builder().build();
  }

  /**
   * Example: ("12 Oak St", "Town") gives "12 Oak St, Town", (null, "Town") gives "Town", and ("",
   * null) gives "". The result is never null.
   */
  public static String getFullStoreAddress(@Nullable String storeAddress, @Nullable String storeCity) {
    if (storeAddress == null || storeAddress.length() <= 0) {
      storeAddress = "";
    }
    if (storeCity != null && storeCity.length() > 0) {
      if (storeAddress.length() > 0) {
        storeAddress = storeAddress + ", " + storeCity;
      } else {
        storeAddress = storeCity;
      }
    }
    return storeAddress;
  }

  /**
   * Compares city names with String.compareTo, which is case-sensitive. A missing city, missing
   * name or null other sorts before any name, and two missing names are equal.
   */
  public int compareCityname(@Nullable Store other) {
    String cityMine = getCity() != null ? getCity().getName() : null;

    String cityThat = (other != null && other.getCity() != null)
        ? other.getCity().getName()
        : null;

    if (cityMine != null && cityThat != null) {
      return cityMine.compareTo(cityThat);
    } else if (cityMine != null) {
      return 1;
    } else if (cityThat != null) {
      return -1;
    }

    return 0;
  }

  /**
   * Returns 0 when the store has no city.
   */
  public long getCityId() {
    return getCity() != null ? getCity().getId() : 0;
  }

  /**
   * Example: "12 Oak St, Town" with suffix ", Town" gives "12 Oak St". An address without the
   * suffix, or an empty suffix, returns the address whole, and a null suffix makes endsWith throw.
   */
  public String getFullStoreAddressWithoutSuffix(String suffix) {
    String address = getFullStoreAddress();

    int endIndex = address.endsWith(suffix)
        ? address.length() - suffix.length()
        : -1;

    return endIndex < 0 ? address : address.substring(0, endIndex);
  }

  @NonNull
  public static Builder clone(Store store) {
    if (store == null) {
      return builder();
    }
    return store.toBuilder();
  }

  @Override
  public Builder clone() {
    return toBuilder();
  }

  /**
   * Joins the parts like the static form, using the city's name; a city whose name is null or
   * empty counts as missing.
   */
  public String getFullStoreAddress() {
    String addressResult = "";

    if (getAddress() != null && getAddress().length() > 0) {
      addressResult = getAddress();
    }

    if (getCity() != null && getCity().getName() != null && getCity().getName().length() > 0) {
      if (addressResult.length() > 0) {
        addressResult = addressResult + ", " + getCity().getName();
      } else {
        addressResult = getCity().getName();
      }
    }

    return addressResult;
  }

  @Nullable
  public abstract String getName();

  @Nullable
  public abstract String getAddress();

  public abstract double getLatitude();

  public abstract double getLongitude();

  public abstract long getId();

  @Nullable
  public abstract City getCity();

  /**
   * The JSON adapter uses its own fixed key phone_number, so changing this annotation alone does
   * not change what the adapter reads.
   */
  @Nullable
  @SerializedName("phone_number")
  public abstract String getPhoneNumber();

  @Nullable
  @SerializedName("cover_photo_url")
  public abstract String getPhotoUrl();

  @Nullable
  @SerializedName("working_hours")
  public abstract List<WorkingHours> getWorkingHours();

  public abstract Store.Builder toBuilder();

  public static TypeAdapter<Store> typeAdapter(Gson gson) {
    return new $AutoValue_Store.GsonTypeAdapter(gson);
  }

  public abstract static class Builder {

    public abstract Builder id(long id);

    public abstract Builder name(String name);

    public abstract Builder address(String address);

    public abstract Builder latitude(double latitude);

    public abstract Builder longitude(double longitude);

    public abstract Builder city(City city);

    public abstract Builder phoneNumber(String phoneNumber);

    public abstract Builder photoUrl(String photoUrl);

    public abstract Builder workingHours(List<WorkingHours> workingHours);

    public abstract Store build();
  }

}
