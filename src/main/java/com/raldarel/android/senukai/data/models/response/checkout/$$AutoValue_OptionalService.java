/*
 * Immutable optional checkout service with an id, a nullable name, a price and an ordered flag.
 * Builder keeps each value in a boxed, nullable slot, and build requires id, price and ordered,
 * leaving only name free to stay null. equals, hashCode and toString cover all four properties in
 * the same order.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import androidx.annotation.Nullable;

abstract class $$AutoValue_OptionalService extends OptionalService {

    private final long id;
    private final String name;
    private final double price;
    private final boolean ordered;

    public $$AutoValue_OptionalService(
            long id,
            @Nullable String name,
            double price,
            boolean ordered) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.ordered = ordered;
    }

    @Override
    public long getId() {
        return id;
    }

    @Nullable
    @Override
    public String getName() {
        return name;
    }

    @Override
    public double getPrice() {
        return price;
    }

    @Override
    public boolean isOrdered() {
        return ordered;
    }

    @Override
    public String toString() {
        return "OptionalService{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "price=" + price + ", "
                + "ordered=" + ordered
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OptionalService) {
            OptionalService that = (OptionalService) o;
            // The price is compared by bit pattern, so prices of 0.0 and -0.0 count as different
            // while NaN matches itself; the ordered flag takes part, so the same service in its
            // ordered and unordered states is not equal.
            return (this.id == that.getId())
                    && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
                    && (Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.getPrice()))
                    && (this.ordered == that.isOrdered());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (int) ((id >>> 32) ^ id);
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        h$ *= 1000003;
        // Folds the price bits like a long; for example, 1.0 has bits 0x3FF0000000000000, whose
        // halves XOR to 0x3FF00000.
        h$ ^= (Double.doubleToLongBits(price) >>> 32) ^ Double.doubleToLongBits(price);
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h$ ^= ordered ? 1231 : 1237;
        return h$;
    }

    public static class Builder extends OptionalService.Builder {
        /**
         * Boxed so that null marks a property never set; build reads that to detect missing id,
         * price or ordered.
         */
        private Long id;
        private String name;
        private Double price;
        private Boolean ordered;

        public Builder() {
        }

        @Override
        public OptionalService.Builder id(long id) {
            this.id = id;
            return this;
        }

        @Override
        public OptionalService.Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public OptionalService.Builder price(double price) {
            this.price = price;
            return this;
        }

        @Override
        public OptionalService.Builder ordered(boolean ordered) {
            this.ordered = ordered;
            return this;
        }

        @Override
        public OptionalService build() {
            // The checks run in a fixed order, so a builder given only a name throws "Missing
            // required properties: id price ordered".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.price == null) {
                missing += " price";
            }
            if (this.ordered == null) {
                missing += " ordered";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed values are unboxed here, which is reached only after id, price and ordered
            // were all found non-null.
            return new AutoValue_OptionalService(
                    this.id,
                    this.name,
                    this.price,
                    this.ordered);
        }
    }

}
