/*
 * Immutable value for one block of a store's opening hours: an optional title, a holiday flag and
 * an optional list of WorkingHourItem rows, built through Builder or read from JSON through
 * typeAdapter.
 */
package com.raldarel.android.senukai.data.models.response.stores;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class WorkingHours implements Parcelable {

    /**
     * Leaves title and items null and holiday false, since builder() presets the flag.
     */
    public static WorkingHours empty() {
        return builder().build();
    }

    public static WorkingHours.Builder builder() {
        return new AutoValue_WorkingHours.Builder()
                .holiday(false);
    }

    public static TypeAdapter<WorkingHours> typeAdapter(Gson gson) {
        return new AutoValue_WorkingHours.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract String getTitle();

    @SerializedName("holiday")
    public abstract boolean isHoliday();

    /**
     * May be null rather than an empty list, so callers must check it before iterating.
     */
    @Nullable
    public abstract List<WorkingHourItem> getItems();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder title(String title);

        public abstract Builder holiday(boolean holiday);

        public abstract Builder items(List<WorkingHourItem> items);

        public abstract WorkingHours build();
    }
}
