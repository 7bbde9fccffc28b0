/*
 * Immutable value holding two nullable strings, type and data, with value-based equals, hashCode
 * and toString. A mutable Builder collects both strings and passes them to the AutoValue_Barcode
 * constructor.
 */
package com.raldarel.android.senukai.data.models.response.smartnet;

import androidx.annotation.Nullable;

abstract class $$AutoValue_Barcode extends Barcode {

  private final String type;

  private final String data;

  public $$AutoValue_Barcode(
      @Nullable String type,
      @Nullable String data) {
    this.type = type;
    this.data = data;
  }

  @Nullable
  @Override
  public String getType() {
    return type;
  }

  @Nullable
  @Override
  public String getData() {
    return data;
  }

  @Override
  public String toString() {
    return "Barcode{"
        + "type=" + type + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Barcode) {
      Barcode that = (Barcode) o;
      // Compares against any Barcode through its getters, so another subclass with the same values
      // counts as equal; two nulls in the same field also count as equal.
      return (this.type == null ? that.getType() == null : this.type.equals(that.getType()))
           && (this.data == null ? that.getData() == null : this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying and then xoring. With both fields null the result is
    // 1000003 * 1000003 wrapped to int, which is -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : this.type.hashCode();
    h$ *= 1000003;
    h$ ^= (data == null) ? 0 : this.data.hashCode();
    return h$;
  }

  public static class Builder extends Barcode.Builder {
    private String type;
    private String data;
    public Builder() {
    }
    @Override
    public Barcode.Builder type(String type) {
      this.type = type;
      return this;
    }
    @Override
    public Barcode.Builder data(String data) {
      this.data = data;
      return this;
    }
    @Override
    public Barcode build() {
      return new AutoValue_Barcode(
          this.type,
          this.data);
    }
  }

}
