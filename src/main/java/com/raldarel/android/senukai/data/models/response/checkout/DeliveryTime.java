/*
 * Represents a delivery time slot as an id and an optional interval text, readable from JSON and
 * passable through a Parcel. The builder presets id to 0, so empty() returns a slot with id 0 and
 * a null interval.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DeliveryTime implements Parcelable {

    /**
     * Exposes the package-private parcel creator to other packages. It is a raw type, so callers
     * must cast what it creates.
     */
    public static final Parcelable.Creator PARCELABLE_CREATOR =
            AutoValue_DeliveryTime.CREATOR;

    public static Builder builder() {
        return new $$AutoValue_DeliveryTime.Builder()
                .id(0);
    }

    public static TypeAdapter<DeliveryTime> typeAdapter(Gson gson) {
        return new $AutoValue_DeliveryTime.GsonTypeAdapter(gson);
    }

    public static DeliveryTime empty() {
        return builder().build();
    }

    public abstract long getId();

    @Nullable
    public abstract String getInterval();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(long id);

        public abstract Builder interval(String interval);

        public abstract DeliveryTime build();
    }
}
