/*
 * Models an extra checkout service with an id, an optional name, a price and an ordered flag.
 * Instances come from the Builder, the create shortcut, Gson or a Parcel. The builder presets id
 * 0, price 0 and ordered false, so empty() yields a nameless, unordered service costing 0.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class OptionalService implements Parcelable {

    public static Builder builder() {
        return new $$AutoValue_OptionalService.Builder()
                .id(0)
                .price(0)
                .ordered(false);
    }

    public static TypeAdapter<OptionalService> typeAdapter(Gson gson) {
        return new $AutoValue_OptionalService.GsonTypeAdapter(gson);
    }

    public static OptionalService empty() {
        return builder().build();
    }

    /**
     * Sets all four properties in one call. A null name is accepted because the property is
     * nullable, for example create(3, null, 2.5, true).
     */
    public static OptionalService create(
            long id,
            String name,
            double price,
            boolean ordered) {
        return builder()
                .id(id)
                .name(name)
                .price(price)
                .ordered(ordered)
                .build();
    }

    public abstract long getId();

    @Nullable
    public abstract String getName();

    public abstract double getPrice();

    public abstract boolean isOrdered();

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder id(long id);

        public abstract Builder name(String name);

        public abstract Builder price(double price);

        public abstract Builder ordered(boolean ordered);

        public abstract OptionalService build();
    }
}
