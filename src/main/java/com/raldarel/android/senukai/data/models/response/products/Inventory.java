/*
 * Holds a variant's stock and measurement data: raw amount and unit, display units, weight,
 * minimum order quantity and product codes. It is an immutable AutoValue type read by Gson and
 * passed as a Parcelable; Product.getEAN and getGTIN read its codes.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class Inventory implements Parcelable {

  public static Builder builder() {
    // The three double properties are primitives, which AutoValue requires to be set before
    // build(). These defaults let empty() succeed, with a minimum quantity of 1 rather than 0.
    return new AutoValue_Inventory.Builder()
        .minQuantity(1)
        .rawValue(0)
        .weight(0);
  }

  public static Inventory empty() {
    return builder().build();
  }

  public static TypeAdapter<Inventory> typeAdapter(Gson gson) {
    return new AutoValue_Inventory.GsonTypeAdapter(gson);
  }

  @SerializedName("raw_value")
  public abstract double getRawValue();

  @SerializedName("raw_unit")
  @Nullable
  public abstract String getRawUnit();

  @SerializedName("unit_of_measurement")
  @Nullable
  public abstract String getUnit();

  @SerializedName("short_unit_of_measurement")
  @Nullable
  public abstract String getUnitAbbreviation();

  public abstract double getWeight();

  @SerializedName("minimum_quantity")
  public abstract double getMinQuantity();

  @SerializedName("gtin")
  @Nullable
  public abstract String getGtin();

  /**
   * A list because more than one EAN may be present; Product.getEAN joins them with ", ".
   */
  @SerializedName("ean")
  @Nullable
  public abstract List<String> getEan();

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder rawValue(double val);

    public abstract Builder rawUnit(String val);

    public abstract Builder unit(String val);

    public abstract Builder weight(double val);

    public abstract Builder minQuantity(double val);

    public abstract Builder gtin(String val);

    public abstract Builder ean(List<String> val);

    public abstract Builder unitAbbreviation(String value);

    public abstract Inventory build();
  }

}
