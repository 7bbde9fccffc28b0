/*
 * Public face of a city value: factory methods, a Gson adapter, a Parcelable creator and the
 * abstract builder, with storage, equality and serialization supplied by the AutoValue_City
 * classes. toString returns the name, or an empty string when there is none.
 */
package com.raldarel.android.senukai.data.models.response.cities;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class City implements Parcelable {

    public static final Parcelable.Creator PARCELABLE_CREATOR = AutoValue_City.CREATOR;

    /**
     * Copies the id and name into a new City. A null argument gives an empty city with id 0 and no
     * name.
     */
    public static City from(City city) {
        return city != null
                ? City.create(city.getId(), city.getName())
                : City.empty();
    }

    public static City create(long id, String name) {
        return builder()
                .id(id)
                .name(name)
                .build();
    }

    public static City empty() {
        return builder().build();
    }

    public static Builder builder() {
        // Presets id to 0 so build does not fail on a missing id; empty() depends on this.
        return new AutoValue_City.Builder().id(0);
    }

    public static TypeAdapter<City> typeAdapter(Gson gson) {
        return new AutoValue_City.GsonTypeAdapter(gson);
    }

    public abstract long getId();

    @Nullable
    public abstract String getName();

    @Override
    public String toString() {
        return getName() != null
                ? getName()
                : "";
    }

    public abstract static class Builder {

        public abstract City build();

        public abstract Builder id(long id);

        public abstract Builder name(String name);
    }
}
