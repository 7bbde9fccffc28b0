/*
 * Holds the six optional text properties of an energy label (value, scale ends, color, image and
 * data sheet links) as an immutable value with value-based equality. A Builder collects the
 * properties through chained setters, and build passes them in declaration order to the
 * AutoValue_EnergyLabel constructor. No property is required, so build never rejects a builder,
 * and any setter left uncalled yields null. equals, hashCode and toString all read the same six
 * fields, so adding a property means updating each of them, the constructor and the Builder
 * together.
 */
package com.raldarel.android.senukai.data.models.response.products;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_EnergyLabel extends EnergyLabel {

  private final String value;

  private final String scaleFirstValue;

  private final String scaleLastValue;

  private final String color;

  private final String imageUrl;

  private final String dataSheetUrl;

  /**
   * Accepts null for every argument and stores each one as given. The argument order here must
   * match the order Builder.build passes them in, because all six share the type String and a swap
   * would still compile.
   */
  public $$AutoValue_EnergyLabel(
      @Nullable String value,
      @Nullable String scaleFirstValue,
      @Nullable String scaleLastValue,
      @Nullable String color,
      @Nullable String imageUrl,
      @Nullable String dataSheetUrl) {
    this.value = value;
    this.scaleFirstValue = scaleFirstValue;
    this.scaleLastValue = scaleLastValue;
    this.color = color;
    this.imageUrl = imageUrl;
    this.dataSheetUrl = dataSheetUrl;
  }

  @Nullable
  @Override
  public String getValue() {
    return value;
  }

  @SerializedName("scale_first_value")
  @Nullable
  @Override
  public String getScaleFirstValue() {
    return scaleFirstValue;
  }

  @SerializedName("scale_last_value")
  @Nullable
  @Override
  public String getScaleLastValue() {
    return scaleLastValue;
  }

  @Nullable
  @Override
  public String getColor() {
    return color;
  }

  @SerializedName("image_url")
  @Nullable
  @Override
  public String getImageUrl() {
    return imageUrl;
  }

  @SerializedName("data_sheet_url")
  @Nullable
  @Override
  public String getDataSheetUrl() {
    return dataSheetUrl;
  }

  /**
   * Values are concatenated unquoted, so a null property prints as null.
   */
  @Override
  public String toString() {
    return "EnergyLabel{"
        + "value=" + value + ", "
        + "scaleFirstValue=" + scaleFirstValue + ", "
        + "scaleLastValue=" + scaleLastValue + ", "
        + "color=" + color + ", "
        + "imageUrl=" + imageUrl + ", "
        + "dataSheetUrl=" + dataSheetUrl
        + "}";
  }

  /**
   * Two labels are equal when each pair of properties is either both null or equal by
   * String.equals. The other side is read through its getters, so any EnergyLabel implementation
   * holding the same six values compares equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EnergyLabel) {
      EnergyLabel that = (EnergyLabel) o;
      return (this.value == null ? that.getValue() == null : this.value.equals(that.getValue()))
           && (this.scaleFirstValue == null ? that.getScaleFirstValue() == null : this.scaleFirstValue.equals(that.getScaleFirstValue()))
           && (this.scaleLastValue == null ? that.getScaleLastValue() == null : this.scaleLastValue.equals(that.getScaleLastValue()))
           && (this.color == null ? that.getColor() == null : this.color.equals(that.getColor()))
           && (this.imageUrl == null ? that.getImageUrl() == null : this.imageUrl.equals(that.getImageUrl()))
           && (this.dataSheetUrl == null ? that.getDataSheetUrl() == null : this.dataSheetUrl.equals(that.getDataSheetUrl()));
    }
    return false;
  }

  /**
   * Starts at 1 and, for each property in declaration order, multiplies by 1000003 and then XORs
   * in that property's hash, with null counting as 0. The int arithmetic wraps on overflow, and
   * the order matters: swapping two values between properties generally changes the result.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (value == null) ? 0 : value.hashCode();
    h$ *= 1000003;
    h$ ^= (scaleFirstValue == null) ? 0 : scaleFirstValue.hashCode();
    h$ *= 1000003;
    h$ ^= (scaleLastValue == null) ? 0 : scaleLastValue.hashCode();
    h$ *= 1000003;
    h$ ^= (color == null) ? 0 : color.hashCode();
    h$ *= 1000003;
    h$ ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (dataSheetUrl == null) ? 0 : dataSheetUrl.hashCode();
    return h$;
  }

  /**
   * Performs no checks. Each setter overwrites any earlier value and returns this for chaining,
   * and build can be called repeatedly, each call making a new label from the current values.
   */
  public static class Builder extends EnergyLabel.Builder {
    private String value;
    private String scaleFirstValue;
    private String scaleLastValue;
    private String color;
    private String imageUrl;
    private String dataSheetUrl;
    @Override
    public EnergyLabel.Builder value(String value) {
      this.value = value;
      return this;
    }
    @Override
    public EnergyLabel.Builder scaleFirstValue(String scaleFirstValue) {
      this.scaleFirstValue = scaleFirstValue;
      return this;
    }
    @Override
    public EnergyLabel.Builder scaleLastValue(String scaleLastValue) {
      this.scaleLastValue = scaleLastValue;
      return this;
    }
    @Override
    public EnergyLabel.Builder color(String color) {
      this.color = color;
      return this;
    }
    @Override
    public EnergyLabel.Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public EnergyLabel.Builder dataSheetUrl(String dataSheetUrl) {
      this.dataSheetUrl = dataSheetUrl;
      return this;
    }
    @Override
    public EnergyLabel build() {
      return new AutoValue_EnergyLabel(
          this.value,
          this.scaleFirstValue,
          this.scaleLastValue,
          this.color,
          this.imageUrl,
          this.dataSheetUrl);
    }
  }

}
