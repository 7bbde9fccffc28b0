/*
 * Carries a product price: a required regular amount plus an optional reduced amount, active price
 * type text, discount text and discounted amount. The regular price is a primitive double in the
 * value but a boxed Double in the Builder, so build can detect that it was never set and throw
 * IllegalStateException. The other four properties stay null when unset. equals and hashCode
 * compare the primitive by bit pattern and the boxed and text properties with null-aware checks.
 */
package com.raldarel.android.senukai.data.models.response.products;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Pricing extends Pricing {

  private final double regular;

  /**
   * reduced and discountedAmount are boxed so that null can mean no value, as distinct from 0.0.
   */
  private final Double reduced;

  private final String activePriceTypeString;

  private final String discount;

  private final Double discountedAmount;

  public $$AutoValue_Pricing(
      double regular,
      @Nullable Double reduced,
      @Nullable String activePriceTypeString,
      @Nullable String discount,
      @Nullable Double discountedAmount) {
    this.regular = regular;
    this.reduced = reduced;
    this.activePriceTypeString = activePriceTypeString;
    this.discount = discount;
    this.discountedAmount = discountedAmount;
  }

  @SerializedName("regular")
  @Override
  public double getRegular() {
    return regular;
  }

  @SerializedName("reduced")
  @Nullable
  @Override
  public Double getReduced() {
    return reduced;
  }

  /**
   * The key is active_price while the property is activePriceTypeString; the value is kept as raw
   * text.
   */
  @SerializedName("active_price")
  @Nullable
  @Override
  public String getActivePriceTypeString() {
    return activePriceTypeString;
  }

  @SerializedName("discount")
  @Nullable
  @Override
  public String getDiscount() {
    return discount;
  }

  @SerializedName("discounted_amount")
  @Nullable
  @Override
  public Double getDiscountedAmount() {
    return discountedAmount;
  }

  @Override
  public String toString() {
    return "Pricing{"
        + "regular=" + regular + ", "
        + "reduced=" + reduced + ", "
        + "activePriceTypeString=" + activePriceTypeString + ", "
        + "discount=" + discount + ", "
        + "discountedAmount=" + discountedAmount
        + "}";
  }

  /**
   * regular is compared through doubleToLongBits and the boxed amounts through Double.equals,
   * which compares the same bit patterns. Both therefore treat NaN as equal to itself and 0.0 as
   * different from -0.0.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Pricing) {
      Pricing that = (Pricing) o;
      return (Double.doubleToLongBits(this.regular) == Double.doubleToLongBits(that.getRegular()))
           && (this.reduced == null ? that.getReduced() == null : this.reduced.equals(that.getReduced()))
           && (this.activePriceTypeString == null ? that.getActivePriceTypeString() == null : this.activePriceTypeString.equals(that.getActivePriceTypeString()))
           && (this.discount == null ? that.getDiscount() == null : this.discount.equals(that.getDiscount()))
           && (this.discountedAmount == null ? that.getDiscountedAmount() == null : this.discountedAmount.equals(that.getDiscountedAmount()));
    }
    return false;
  }

  /**
   * Double.hashCode on reduced and discountedAmount folds the bits the same way as the explicit
   * expression used for regular, so a reduced price of 5.0 contributes the same value at its
   * position as a regular price of 5.0 does at its own.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(regular) >>> 32) ^ Double.doubleToLongBits(regular));
    h$ *= 1000003;
    h$ ^= (reduced == null) ? 0 : reduced.hashCode();
    h$ *= 1000003;
    h$ ^= (activePriceTypeString == null) ? 0 : activePriceTypeString.hashCode();
    h$ *= 1000003;
    h$ ^= (discount == null) ? 0 : discount.hashCode();
    h$ *= 1000003;
    h$ ^= (discountedAmount == null) ? 0 : discountedAmount.hashCode();
    return h$;
  }

  public static class Builder extends Pricing.Builder {
    private Double regular;
    private Double reduced;
    private String activePriceTypeString;
    private String discount;
    private Double discountedAmount;
    @Override
    public Pricing.Builder regular(double regular) {
      this.regular = regular;
      return this;
    }
    @Override
    public Pricing.Builder reduced(Double reduced) {
      this.reduced = reduced;
      return this;
    }
    @Override
    public Pricing.Builder activePriceTypeString(String activePriceTypeString) {
      this.activePriceTypeString = activePriceTypeString;
      return this;
    }
    @Override
    public Pricing.Builder discount(String discount) {
      this.discount = discount;
      return this;
    }
    @Override
    public Pricing.Builder discountedAmount(Double discountedAmount) {
      this.discountedAmount = discountedAmount;
      return this;
    }
    /**
     * Only regular is required. A builder given only regular(9.99) builds a Pricing whose four
     * other properties are null, while one given nothing fails with "Missing required properties:
     * regular".
     */
    @Override
    public Pricing build() {
      String missing = "";
      if (this.regular == null) {
        missing += " regular";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Pricing(
          this.regular,
          this.reduced,
          this.activePriceTypeString,
          this.discount,
          this.discountedAmount);
    }
  }

}
