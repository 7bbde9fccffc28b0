/*
 * Immutable delivery time slot pairing a numeric id with a nullable interval string, compared,
 * hashed and printed on both. Its Builder requires only the id, so a slot built without an
 * interval simply holds null.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import androidx.annotation.Nullable;

abstract class $$AutoValue_DeliveryTime extends DeliveryTime {

    private final long id;
    private final String interval;

    public $$AutoValue_DeliveryTime(
            long id,
            @Nullable String interval) {
        this.id = id;
        this.interval = interval;
    }

    @Override
    public long getId() {
        return id;
    }

    @Nullable
    @Override
    public String getInterval() {
        return interval;
    }

    @Override
    public String toString() {
        return "DeliveryTime{"
                + "id=" + id + ", "
                + "interval=" + interval
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DeliveryTime) {
            DeliveryTime that = (DeliveryTime) o;
            // Ids compare with == and intervals null-safely with String.equals, so two slots with
            // the same id but different interval text are not equal.
            return (this.id == that.getId())
                    && (this.interval == null ? that.getInterval() == null : this.interval.equals(that.getInterval()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // The id is folded high half into low half; id -1 folds to 0 because its two 32-bit halves
        // cancel out.
        h$ ^= (int) ((id >>> 32) ^ id);
        h$ *= 1000003;
        h$ ^= (interval == null) ? 0 : interval.hashCode();
        return h$;
    }

    public static class Builder extends DeliveryTime.Builder {
        /**
         * Long rather than long so that build can tell a missing id (null) from an id of 0.
         */
        private Long id;
        private String interval;

        public Builder() {
        }

        @Override
        public DeliveryTime.Builder id(long id) {
            this.id = id;
            return this;
        }

        @Override
        public DeliveryTime.Builder interval(String interval) {
            this.interval = interval;
            return this;
        }

        @Override
        public DeliveryTime build() {
            // Only id is checked; a builder that never received one throws "Missing required
            // properties: id", while an unset interval passes as null.
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_DeliveryTime(
                    this.id,
                    this.interval);
        }
    }

}
