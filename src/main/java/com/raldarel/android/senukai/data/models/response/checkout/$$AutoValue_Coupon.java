/*
 * Immutable coupon value with an id, an optional code and a discount amount read from the JSON key
 * "discount_amount". Builder holds values in boxed slots, and build requires id and discountAmount
 * before it creates AutoValue_Coupon. equals, hashCode and toString cover all three properties in
 * the same order.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Coupon extends Coupon {

    private final long id;
    private final String code;
    private final double discountAmount;

    public $$AutoValue_Coupon(
            long id,
            @Nullable String code,
            double discountAmount) {
        this.id = id;
        this.code = code;
        this.discountAmount = discountAmount;
    }

    @Override
    public long getId() {
        return id;
    }

    @Nullable
    @Override
    public String getCode() {
        return code;
    }

    @SerializedName("discount_amount")
    @Override
    public double getDiscountAmount() {
        return discountAmount;
    }

    @Override
    public String toString() {
        return "Coupon{"
                + "id=" + id + ", "
                + "code=" + code + ", "
                + "discountAmount=" + discountAmount
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Coupon) {
            Coupon that = (Coupon) o;
            // The amount is compared through doubleToLongBits rather than ==, so NaN equals NaN
            // and 0.0 differs from -0.0, matching Double.equals and keeping equals in step with
            // hashCode.
            return (this.id == that.getId())
                    && (this.code == null ? that.getCode() == null : this.code.equals(that.getCode()))
                    && (Double.doubleToLongBits(this.discountAmount) == Double.doubleToLongBits(that.getDiscountAmount()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Folds the 64-bit id into an int by XOR-ing its high half into its low half, as
        // Long.hashCode does; id 5 gives 5, and id 2^32 gives 1.
        h$ ^= (int) ((id >>> 32) ^ id);
        h$ *= 1000003;
        h$ ^= (code == null) ? 0 : code.hashCode();
        h$ *= 1000003;
        // The same folding is applied to the raw bits of the amount; the compound ^= narrows the
        // long result to int without an explicit cast.
        h$ ^= (Double.doubleToLongBits(discountAmount) >>> 32) ^ Double.doubleToLongBits(discountAmount);
        return h$;
    }

    public static class Builder extends Coupon.Builder {
        /**
         * Boxed types let null mark a value that was never set; code alone may still be null when
         * build runs.
         */
        private Long id;
        private String code;
        private Double discountAmount;

        public Builder() {
        }

        @Override
        public Coupon.Builder id(long id) {
            this.id = id;
            return this;
        }

        @Override
        public Coupon.Builder code(String code) {
            this.code = code;
            return this;
        }

        @Override
        public Coupon.Builder discountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
            return this;
        }

        @Override
        public Coupon build() {
            // The order of checks fixes the message order; a builder given only a code throws
            // "Missing required properties: id discountAmount".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.discountAmount == null) {
                missing += " discountAmount";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_Coupon(
                    this.id,
                    this.code,
                    this.discountAmount);
        }
    }

}
