/*
 * Describes one shop that has the product available, with its contact details, coordinates and a
 * low-stock flag, as an immutable value read by Gson and passed as a Parcelable.
 * Product.getStoreSupply holds a list of these.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.utils.Joiner;

@AutoValue
public abstract class StoreSupply implements Parcelable {
  public static Builder builder() {
    // Presets the four primitive properties that AutoValue requires before build(), so empty()
    // yields a store with id 0, coordinates 0,0 and low stock false.
    return new AutoValue_StoreSupply.Builder()
        .id(0)
        .lowStock(false)
        .latitude(0.0)
        .longitude(0.0);
  }

  public static StoreSupply empty() {
    return builder().build();
  }

  public static TypeAdapter<StoreSupply> typeAdapter(Gson gson) {
    return new AutoValue_StoreSupply.GsonTypeAdapter(gson);
  }

  public abstract long getId();

  @Nullable
  public abstract String getName();

  @Nullable
  public abstract String getAddress();

  @Nullable
  public abstract String getCity();

  public abstract double getLatitude();

  public abstract double getLongitude();

  @SerializedName("phone_number")
  @Nullable
  public abstract String getPhoneNumber();

  @Nullable
  public abstract String getUrl();

  @SerializedName("low_stock")
  public abstract boolean isLowStock();

  public String getFormatedAddress() {
    // Joins address and city with ", ", e.g. "Main St 1" and "Vilnius" give "Main St 1, Vilnius".
    // How a null part is handled depends on Joiner.
    return Joiner.on(", ").join(getAddress(), getCity());
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder id(long value);

    public abstract Builder name(String value);

    public abstract Builder address(String value);

    public abstract Builder city(String value);

    public abstract Builder latitude(double value);

    public abstract Builder longitude(double value);

    public abstract Builder phoneNumber(String value);

    public abstract Builder url(String value);

    public abstract Builder lowStock(boolean value);

    public abstract StoreSupply build();
  }
}
