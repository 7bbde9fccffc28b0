/*
 * Immutable delivery option with a required identifier and image URL, an optional period and a
 * numeric price. The constructor and the identifier and imageUrl setters reject null with
 * NullPointerException. The builder's build() reports every required property still unset, price
 * included, in one IllegalStateException. equals, hashCode and toString cover all four fields, and
 * only period is handled as nullable.
 */
package com.raldarel.android.senukai.data.models.response.products;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_DeliveryOption extends DeliveryOption {

    private final String identifier;
    private final String period;
    /**
     * Primitive, so the constructor cannot receive a missing price; the builder tracks whether one
     * was set instead.
     */
    private final double price;
    private final String imageUrl;

    public $$AutoValue_DeliveryOption(
            String identifier,
            @Nullable String period,
            double price,
            String imageUrl) {
        if (identifier == null) {
            throw new NullPointerException("Null identifier");
        }
        this.identifier = identifier;
        this.period = period;
        this.price = price;
        if (imageUrl == null) {
            throw new NullPointerException("Null imageUrl");
        }
        this.imageUrl = imageUrl;
    }

    @NonNull
    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Nullable
    @Override
    public String getPeriod() {
        return period;
    }

    @Override
    public double getPrice() {
        return price;
    }

    @NonNull
    @SerializedName("image_url")
    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String toString() {
        return "DeliveryOption{"
                + "identifier=" + identifier + ", "
                + "period=" + period + ", "
                + "price=" + price + ", "
                + "imageUrl=" + imageUrl
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DeliveryOption) {
            DeliveryOption that = (DeliveryOption) o;
            // Compares price by its bit pattern, so two NaN prices count as equal while 0.0 and
            // -0.0 do not.
            return (this.identifier.equals(that.getIdentifier()))
                    && (this.period == null ? that.getPeriod() == null : this.period.equals(that.getPeriod()))
                    && (Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.getPrice()))
                    && (this.imageUrl.equals(that.getImageUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.identifier.hashCode();
        h *= 1000003;
        h ^= (period == null) ? 0 : this.period.hashCode();
        h *= 1000003;
        // Folds the price's 64-bit pattern by xoring its high half into it, and the compound
        // assignment keeps the low 32 bits. For example, a price of 1.0 (bits 0x3FF0000000000000)
        // contributes 0x3FF00000.
        h ^= (Double.doubleToLongBits(this.price) >>> 32) ^ Double.doubleToLongBits(this.price);
        h *= 1000003;
        h ^= this.imageUrl.hashCode();
        return h;
    }

    public static class Builder extends DeliveryOption.Builder {
        private String identifier;
        private String period;
        /**
         * Boxed so that null can mark a price that was never set; price(double) autoboxes on
         * assignment.
         */
        private Double price;
        private String imageUrl;

        @Override
        public DeliveryOption.Builder identifier(String identifier) {
            if (identifier == null) {
                throw new NullPointerException("Null identifier");
            }
            this.identifier = identifier;
            return this;
        }

        /**
         * Period is optional, so null is accepted here and not checked by build().
         */
        @Override
        public DeliveryOption.Builder period(String period) {
            this.period = period;
            return this;
        }

        @Override
        public DeliveryOption.Builder price(double price) {
            this.price = price;
            return this;
        }

        @Override
        public DeliveryOption.Builder imageUrl(String imageUrl) {
            if (imageUrl == null) {
                throw new NullPointerException("Null imageUrl");
            }
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public DeliveryOption build() {
            // Collects the names of unset required properties in the order identifier, price,
            // imageUrl; with only the identifier set, the message is "Missing required properties:
            // price imageUrl".
            String missing = "";
            if (this.identifier == null) {
                missing += " identifier";
            }
            if (this.price == null) {
                missing += " price";
            }
            if (this.imageUrl == null) {
                missing += " imageUrl";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed price unboxes here, after the check above has ruled out null.
            return new AutoValue_DeliveryOption(
                    this.identifier,
                    this.period,
                    this.price,
                    this.imageUrl);
        }
    }

}
