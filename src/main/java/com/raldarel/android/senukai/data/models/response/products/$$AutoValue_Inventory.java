/*
 * Holds measurement and identifier data for a product: unit names, a minimum quantity, a raw unit
 * and value, a list of EAN codes, a GTIN and a weight. The three doubles are required, while the
 * text and list properties may be null. The Builder keeps the doubles boxed so that null can mean
 * "never set", and build rejects the builder if any of them is still null before handing the
 * values to the AutoValue_Inventory constructor. equals and hashCode compare the doubles by their
 * bit patterns and the nullable properties with null-aware checks.
 */
package com.raldarel.android.senukai.data.models.response.products;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_Inventory extends Inventory {

  private final String unit;

  private final String unitAbbreviation;

  private final double minQuantity;

  private final String rawUnit;

  private final double rawValue;

  private final List<String> ean;

  private final String gtin;

  private final double weight;

  /**
   * Object properties are stored as given, the ean list included, so the instance holds the same
   * list reference the caller passed.
   */
  public $$AutoValue_Inventory(
      @Nullable String unit,
      @Nullable String unitAbbreviation,
      double minQuantity,
      @Nullable String rawUnit,
      double rawValue,
      @Nullable List<String> ean,
      @Nullable String gtin,
      double weight) {
    this.unit = unit;
    this.unitAbbreviation = unitAbbreviation;
    this.minQuantity = minQuantity;
    this.rawUnit = rawUnit;
    this.rawValue = rawValue;
    this.ean = ean;
    this.gtin = gtin;
    this.weight = weight;
  }

  @SerializedName("unit_of_measurement")
  @Nullable
  @Override
  public String getUnit() {
    return unit;
  }

  @SerializedName("short_unit_of_measurement")
  @Nullable
  @Override
  public String getUnitAbbreviation() {
    return unitAbbreviation;
  }

  @SerializedName("minimum_quantity")
  @Override
  public double getMinQuantity() {
    return minQuantity;
  }

  @SerializedName("raw_unit")
  @Nullable
  @Override
  public String getRawUnit() {
    return rawUnit;
  }

  @SerializedName("raw_value")
  @Override
  public double getRawValue() {
    return rawValue;
  }

  @SerializedName("ean")
  @Nullable
  @Override
  public List<String> getEan() {
    return ean;
  }

  @SerializedName("gtin")
  @Nullable
  @Override
  public String getGtin() {
    return gtin;
  }

  @Override
  public double getWeight() {
    return weight;
  }

  @Override
  public String toString() {
    return "Inventory{"
        + "unit=" + unit + ", "
        + "unitAbbreviation=" + unitAbbreviation + ", "
        + "minQuantity=" + minQuantity + ", "
        + "rawUnit=" + rawUnit + ", "
        + "rawValue=" + rawValue + ", "
        + "ean=" + ean + ", "
        + "gtin=" + gtin + ", "
        + "weight=" + weight
        + "}";
  }

  /**
   * Doubles are compared by Double.doubleToLongBits rather than ==, so NaN equals NaN while 0.0
   * and -0.0 differ. The ean lists are compared with List.equals, which depends on element order.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Inventory) {
      Inventory that = (Inventory) o;
      return (this.unit == null ? that.getUnit() == null : this.unit.equals(that.getUnit()))
           && (this.unitAbbreviation == null ? that.getUnitAbbreviation() == null : this.unitAbbreviation.equals(that.getUnitAbbreviation()))
           && (Double.doubleToLongBits(this.minQuantity) == Double.doubleToLongBits(that.getMinQuantity()))
           && (this.rawUnit == null ? that.getRawUnit() == null : this.rawUnit.equals(that.getRawUnit()))
           && (Double.doubleToLongBits(this.rawValue) == Double.doubleToLongBits(that.getRawValue()))
           && (this.ean == null ? that.getEan() == null : this.ean.equals(that.getEan()))
           && (this.gtin == null ? that.getGtin() == null : this.gtin.equals(that.getGtin()))
           && (Double.doubleToLongBits(this.weight) == Double.doubleToLongBits(that.getWeight()));
    }
    return false;
  }

  /**
   * Each double is folded to an int by XORing the upper and lower halves of its 64-bit pattern,
   * consistent with equals. For example, 1.0 has bits 0x3FF0000000000000; its upper half is
   * 0x3FF00000 and its lower half is 0, so it contributes 0x3FF00000.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (unit == null) ? 0 : unit.hashCode();
    h$ *= 1000003;
    h$ ^= (unitAbbreviation == null) ? 0 : unitAbbreviation.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(minQuantity) >>> 32) ^ Double.doubleToLongBits(minQuantity));
    h$ *= 1000003;
    h$ ^= (rawUnit == null) ? 0 : rawUnit.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(rawValue) >>> 32) ^ Double.doubleToLongBits(rawValue));
    h$ *= 1000003;
    h$ ^= (ean == null) ? 0 : ean.hashCode();
    h$ *= 1000003;
    h$ ^= (gtin == null) ? 0 : gtin.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(weight) >>> 32) ^ Double.doubleToLongBits(weight));
    return h$;
  }

  /**
   * The boxed Double fields start as null, which build reads as unset; a setter call with 0.0
   * still counts as set.
   */
  public static class Builder extends Inventory.Builder {
    private String unit;
    private String unitAbbreviation;
    private Double minQuantity;
    private String rawUnit;
    private Double rawValue;
    private List<String> ean;
    private String gtin;
    private Double weight;
    @Override
    public Inventory.Builder unit(String unit) {
      this.unit = unit;
      return this;
    }
    @Override
    public Inventory.Builder unitAbbreviation(String unitAbbreviation) {
      this.unitAbbreviation = unitAbbreviation;
      return this;
    }
    @Override
    public Inventory.Builder minQuantity(double minQuantity) {
      this.minQuantity = minQuantity;
      return this;
    }
    @Override
    public Inventory.Builder rawUnit(String rawUnit) {
      this.rawUnit = rawUnit;
      return this;
    }
    @Override
    public Inventory.Builder rawValue(double rawValue) {
      this.rawValue = rawValue;
      return this;
    }
    @Override
    public Inventory.Builder ean(List<String> ean) {
      this.ean = ean;
      return this;
    }
    @Override
    public Inventory.Builder gtin(String gtin) {
      this.gtin = gtin;
      return this;
    }
    @Override
    public Inventory.Builder weight(double weight) {
      this.weight = weight;
      return this;
    }
    /**
     * Only minQuantity, rawValue and weight are checked, so the five object properties may stay
     * null. With none of the doubles set, the message is "Missing required properties: minQuantity
     * rawValue weight".
     */
    @Override
    public Inventory build() {
      String missing = "";
      if (this.minQuantity == null) {
        missing += " minQuantity";
      }
      if (this.rawValue == null) {
        missing += " rawValue";
      }
      if (this.weight == null) {
        missing += " weight";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The three Double fields are unboxed in this call, and the checks above are what keep a
      // null from reaching it.
      return new AutoValue_Inventory(
          this.unit,
          this.unitAbbreviation,
          this.minQuantity,
          this.rawUnit,
          this.rawValue,
          this.ean,
          this.gtin,
          this.weight);
    }
  }

}
