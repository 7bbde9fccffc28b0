/*
 * Models a product info tag (type, color, text) and converts lists of tags to and from a single
 * delimited string. fromSerialized splits the string into tag segments, parseTag splits each
 * segment into fields, and empty results are dropped; serialize reverses this through
 * getSerialized. TagType maps the raw type string to a fixed set of kinds and marks which ones
 * Product.getValidInfoTags keeps.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.utils.Joiner;
import com.raldarel.android.senukai.utils.stream.ListStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@AutoValue
public abstract class InfoTag implements Parcelable {

  /**
   * Presets every field to an empty string, so each AutoValue property has a non-null value and
   * empty() builds without error.
   */
  public static Builder builder() {
    return new AutoValue_InfoTag.Builder()
        .type("")
        .color("")
        .text("");
  }

  public static InfoTag empty() {
    return builder().build();
  }

  // Tags are separated by "||", fields within a tag by "&&" (type, color, text)
  public static List<InfoTag> fromSerialized(String serialized) {
    // A null input yields an empty mutable list rather than null. The pipes are escaped because
    // split takes a regex. Split drops trailing empty segments, and blank segments become empty
    // tags that the filter removes. Example: "gift&&red&&Free bag||leasing" gives two tags, the
    // second with empty color and text.
    if (serialized != null) {

      return ListStream.from(Arrays.asList(serialized.split("\\|\\|")))
          .map(InfoTag::parseTag)
          .filter(InfoTag::isNotEmpty)
          .collect();
    }
    return new ArrayList<>();
  }

  /**
   * Null entries are skipped before joining. A round trip through fromSerialized holds only when
   * no field contains "||" or "&&". An all-empty tag serializes to "&&&&" and is dropped on the
   * way back in.
   */
  public static String serialize(List<InfoTag> infoTags) {
    return Joiner.on("||").join(
        ListStream.from(infoTags)
            .filter(InfoTag::isPresent)
            .map(InfoTag::getSerialized)
            .collect());
  }

  public static TypeAdapter<InfoTag> typeAdapter(Gson gson) {
    return new AutoValue_InfoTag.GsonTypeAdapter(gson);
  }

  public enum TagType {
    E_PRICE,
    GIFT,
    LEASING,
    FREE_SHIPPING,
    TOP,
    NEW_PRODUCT,
    PRICE_GREEN,
    ONLINE_ONLY,
    COUPON_DISCOUNT,
    UNKNOWN;

    /**
     * COUPON_DISCOUNT is recognized but marked invalid, so it is filtered out along with UNKNOWN,
     * while isDiscountWithCoupon can still detect it.
     */
    public boolean isValid() {
      switch (this) {
        case UNKNOWN:
        case COUPON_DISCOUNT:
          return false;
        default:
          return true;
      }
    }

    /**
     * Matching is exact and case-sensitive; any unlisted string, including a differently cased
     * one, maps to UNKNOWN.
     */
    public static TagType fromString(@Nullable String tagType) {
      if (tagType == null) {
        return UNKNOWN;
      }
      switch (tagType) {
        case "top-product":
          return TOP;
        case "new-product":
          return NEW_PRODUCT;
        case "free-shipping":
          return FREE_SHIPPING;
        case "price-green":
          return PRICE_GREEN;
        case "e_price":
          return E_PRICE;
        case "gift":
          return GIFT;
        case "leasing":
          return LEASING;
        case "online-only":
          return ONLINE_ONLY;
        case "product-discount-coupon":
          return COUPON_DISCOUNT;
        default:
          return UNKNOWN;
      }
    }
  }

  public abstract String getType();

  public abstract String getText();

  public abstract String getColor();

  public TagType getTagType() {
    return TagType.fromString(getType());
  }

  public boolean isDiscountWithCoupon() {
    return getTagType() == TagType.COUPON_DISCOUNT;
  }

  public boolean isEmpty() {
    return TextUtils.isEmpty(getType())
        && TextUtils.isEmpty(getColor())
        && TextUtils.isEmpty(getText());
  }

  public String getSerialized() {
    return getType() + "&&"
        + getColor() + "&&"
        + getText();
  }

  public static InfoTag parseTag(String tagSerialized) {
    if (tagSerialized != null) {
      // Trims the whole segment, not each field, and reads at most three fields. Any fourth piece
      // is ignored, and missing fields default to empty strings.
      String[] values = tagSerialized.trim().split("\\&\\&");
      return InfoTag.builder()
          .type(values.length > 0 ? values[0] : "")
          .color(values.length > 1 ? values[1] : "")
          .text(values.length > 2 ? values[2] : "")
          .build();
    }
    return empty();
  }

  public static Boolean isPresent(InfoTag infoTag) {
    return infoTag != null;
  }

  public static Boolean isNotEmpty(InfoTag tag) {
    return !tag.isEmpty();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder type(String type);

    public abstract Builder text(String text);

    public abstract Builder color(String color);

    public abstract InfoTag build();
  }
}
