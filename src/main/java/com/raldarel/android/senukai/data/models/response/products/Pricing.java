/*
 * Holds a variant's price figures as read from JSON: a required regular price plus an optional
 * reduced price, discount text, discounted amount and active-price marker. getActivePriceType
 * turns that marker into an enum that Variant uses to pick which price applies.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Pricing implements Parcelable {

  public static Builder builder() {
    // No default is set for regular, so callers must set it before build() or AutoValue rejects
    // the missing primitive; empty() sets it to 0.
    return new AutoValue_Pricing.Builder();
  }

  public static Pricing empty() {
    return builder().regular(0).build();
  }

  public static TypeAdapter<Pricing> typeAdapter(Gson gson) {
    return new AutoValue_Pricing.GsonTypeAdapter(gson);
  }

  @SerializedName("regular")
  public abstract double getRegular();

  @SerializedName("reduced")
  @Nullable
  public abstract Double getReduced();

  @SerializedName("discount")
  @Nullable
  public abstract String getDiscount();

  @SerializedName("discounted_amount")
  @Nullable
  public abstract Double getDiscountedAmount();

  @SerializedName("active_price")
  @Nullable
  public abstract String getActivePriceTypeString();

  public ActivePriceType getActivePriceType() {
    // A missing marker, and any string other than "reduced" such as "regular" or an unknown value,
    // falls back to REGULAR.
    if (getActivePriceTypeString() == null) {
      return ActivePriceType.REGULAR;
    }
    switch (getActivePriceTypeString()) {
      case "reduced":
        return ActivePriceType.REDUCED;
      case "regular":
      default:
        return ActivePriceType.REGULAR;
    }
  }

  public enum ActivePriceType {
    REGULAR, REDUCED
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder regular(double regular);

    public abstract Builder reduced(Double reduced);

    public abstract Builder discount(String discount);

    public abstract Builder discountedAmount(Double discountedAmount);

    public abstract Builder activePriceTypeString(String activePriceTypeString);

    public abstract Pricing build();
  }
}
