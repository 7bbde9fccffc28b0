/*
 * Holds a tag label made of a required type and value plus an optional color, as an immutable
 * value. Null for type or value is refused early by the Builder setters and again by the
 * constructor. Separately, build() reports any required property never set in one
 * IllegalStateException. Because of those checks, equals and hashCode use type and value directly
 * and treat only color as nullable.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Tag extends Tag {

    private final String type;
    private final String value;
    private final String color;

    public $$AutoValue_Tag(
            String type,
            String value,
            @Nullable String color) {
        if (type == null) {
            throw new NullPointerException("Null type");
        } else {
            this.type = type;
        }
    // type is checked first, so when both are null the message is "Null type".
    if (value == null) {
      throw new NullPointerException("Null value");
    } else {
            this.value = value;
        }
    this.color = color;
    }

    @NonNull
    @Override
    public String getType() {
        return type;
    }

  @NonNull
    @Override
    public String getValue() {
        return value;
    }

    /**
     * Serialized under the spelling colour.
     */
    @SerializedName("colour")
    @Nullable
    @Override
    public String getColor() {
        return color;
    }

    @Override
    public String toString() {
    return "Tag{"
            + "type=" + type
          + ", value=" + value
            + ", color=" + color
            + "}";
    }

    @Override
  public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Tag) {
            Tag that = (Tag) o;
          // Matches any Tag through its getters; type and value are compared directly, and color
          // with a null-aware check.
          return (this.type.equals(that.getType()))
          && (this.value.equals(that.getValue()))
                    && (this.color == null ? that.getColor() == null : this.color.equals(that.getColor()));
        }
        return false;
    }

    @Override
  public int hashCode() {
        int h = 1;
        h *= 1000003;
      h ^= type.hashCode();
        h *= 1000003;
      h ^= value.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : color.hashCode();
        return h;
    }

  public static class Builder extends Tag.Builder {
      private String type;
      private String value;
        private String color;

        @Override
        public Tag.Builder type(String type) {
          if (type == null) {
            throw new NullPointerException("Null type");
          }
          this.type = type;
          return this;
        }

        @Override
        public Tag.Builder value(String value) {
          if (value == null) {
            throw new NullPointerException("Null value");
          }
        this.value = value;
            return this;
        }

    @Override
      public Tag.Builder color(String color) {
        this.color = color;
            return this;
        }

        @Override
        public Tag build() {
      // A builder given only value yields "Missing required properties: type"; color is never
      // required.
      String missing = "";
        if (this.type == null) {
            missing += " type";
      }
      if (this.value == null) {
            missing += " value";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Tag(
                this.type,
          this.value,
                    this.color);
        }
    }

}
