/*
 * Holds the energy-efficiency label data attached to a product, as an immutable AutoValue type
 * that Gson reads through the generated adapter and Android passes as a Parcelable. Every property
 * is nullable, so a label built with no fields set is still valid. getTint turns the optional
 * color string into a color int.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.utils.ColorUtils;

@AutoValue
public abstract class EnergyLabel implements Parcelable {

  /**
   * Exposes the generated Parcelable CREATOR under a public name.
   */
  public static final Creator PARCELABLE_CREATOR = AutoValue_EnergyLabel.CREATOR;

  public static Builder builder() {
    return new AutoValue_EnergyLabel.Builder();
  }

  public static TypeAdapter<EnergyLabel> typeAdapter(Gson gson) {
    return new AutoValue_EnergyLabel.GsonTypeAdapter(gson);
  }

  @Nullable
  public abstract String getValue();

  @Nullable
  public abstract String getColor();

  @Nullable
  @SerializedName("image_url")
  public abstract String getImageUrl();

  @Nullable
  @SerializedName("data_sheet_url")
  public abstract String getDataSheetUrl();

  @Nullable
  @SerializedName("scale_first_value")
  public abstract String getScaleFirstValue();

  @Nullable
  @SerializedName("scale_last_value")
  public abstract String getScaleLastValue();

  /**
   * Parses the color string through ColorUtils when one is present. Without a color string it
   * returns the fixed fallback ARGB value below instead of parsing.
   */
  public int getTint() {
    return getColor() != null
        ? ColorUtils.parseColor(getColor())
        : 0xFF656565;
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder value(String value);

    public abstract Builder color(String color);

    public abstract Builder imageUrl(String imageUrl);

    public abstract Builder dataSheetUrl(String dataSheetUrl);

    public abstract Builder scaleFirstValue(String scaleFirstValue);

    public abstract Builder scaleLastValue(String scaleLastValue);

    public abstract EnergyLabel build();
  }
}
