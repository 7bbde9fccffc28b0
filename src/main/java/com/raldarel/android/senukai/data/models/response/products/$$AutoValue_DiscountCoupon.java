/*
 * Immutable discount coupon of five optional strings, read from the JSON keys code, value,
 * description, validity_text and info_url. Every field accepts null in both the constructor and
 * the builder, and build() performs no checks. A builder with nothing set therefore still yields a
 * coupon with all fields null.
 */
package com.raldarel.android.senukai.data.models.response.products;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_DiscountCoupon extends DiscountCoupon {

    private final String couponCode;
    private final String amount;
    private final String description;
    private final String validUntil;
    private final String infoUrl;

    public $$AutoValue_DiscountCoupon(
            @Nullable String couponCode,
            @Nullable String amount,
            @Nullable String description,
            @Nullable String validUntil,
            @Nullable String infoUrl) {
        // Stored as given, null included; nothing is validated here.
        this.couponCode = couponCode;
        this.amount = amount;
        this.description = description;
        this.validUntil = validUntil;
        this.infoUrl = infoUrl;
    }

    @Nullable
    @SerializedName("code")
    @Override
    public String getCouponCode() {
        return couponCode;
    }

    /**
     * Read from the JSON key value and kept as a string, so no numeric conversion happens when it
     * is read.
     */
    @Nullable
    @SerializedName("value")
    @Override
    public String getAmount() {
        return amount;
    }

    @Nullable
    @SerializedName("description")
    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Read from validity_text and held as the string delivered, not as a parsed date.
     */
    @Nullable
    @SerializedName("validity_text")
    @Override
    public String getValidUntil() {
        return validUntil;
    }

    @Nullable
    @SerializedName("info_url")
    @Override
    public String getInfoUrl() {
        return infoUrl;
    }

    /**
     * String concatenation prints an absent field as null, for example couponCode=null.
     */
    @Override
    public String toString() {
        return "DiscountCoupon{"
                + "couponCode=" + couponCode + ", "
                + "amount=" + amount + ", "
                + "description=" + description + ", "
                + "validUntil=" + validUntil + ", "
                + "infoUrl=" + infoUrl
                + "}";
    }

    /**
     * Compares with any DiscountCoupon through its getters, field by field; a null field matches
     * only a null on the other side.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DiscountCoupon) {
            DiscountCoupon that = (DiscountCoupon) o;
            return (this.couponCode == null ? that.getCouponCode() == null : this.couponCode.equals(that.getCouponCode()))
                    && (this.amount == null ? that.getAmount() == null : this.amount.equals(that.getAmount()))
                    && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
                    && (this.validUntil == null ? that.getValidUntil() == null : this.validUntil.equals(that.getValidUntil()))
                    && (this.infoUrl == null ? that.getInfoUrl() == null : this.infoUrl.equals(that.getInfoUrl()));
        }
        return false;
    }

    /**
     * Folds in each field by multiplying by 1000003 and xoring its hash, with null contributing 0.
     * Equal coupons therefore hash alike, and int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (couponCode == null) ? 0 : this.couponCode.hashCode();
        h *= 1000003;
        h ^= (amount == null) ? 0 : this.amount.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : this.description.hashCode();
        h *= 1000003;
        h ^= (validUntil == null) ? 0 : this.validUntil.hashCode();
        h *= 1000003;
        h ^= (infoUrl == null) ? 0 : this.infoUrl.hashCode();
        return h;
    }

    /**
     * The setters only store values: none rejects null, and each returns the builder for chaining.
     */
    public static class Builder extends DiscountCoupon.Builder {
        private String couponCode;
        private String amount;
        private String description;
        private String validUntil;
        private String infoUrl;

        @Override
        public DiscountCoupon.Builder couponCode(@Nullable String couponCode) {
            this.couponCode = couponCode;
            return this;
        }

        @Override
        public DiscountCoupon.Builder amount(@Nullable String amount) {
            this.amount = amount;
            return this;
        }

        @Override
        public DiscountCoupon.Builder description(@Nullable String description) {
            this.description = description;
            return this;
        }

        @Override
        public DiscountCoupon.Builder validUntil(@Nullable String validUntil) {
            this.validUntil = validUntil;
            return this;
        }

        @Override
        public DiscountCoupon.Builder infoUrl(@Nullable String infoUrl) {
            this.infoUrl = infoUrl;
            return this;
        }

        /**
         * Has no missing-property check, unlike the Attribute and DeliveryOption builders, because
         * every property here is optional.
         */
        @Override
        public DiscountCoupon build() {
            return new AutoValue_DiscountCoupon(
                    this.couponCode,
                    this.amount,
                    this.description,
                    this.validUntil,
                    this.infoUrl);
        }
    }

}
