/*
 * Immutable value for one row of a store's opening hours: a week-day label, a time text and a
 * red-mark flag. It is built through Builder, travels as a Parcelable, and is read from JSON
 * through the Gson adapter that typeAdapter returns.
 */
package com.raldarel.android.senukai.data.models.response.stores;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.utils.Joiner;

@AutoValue
public abstract class WorkingHourItem implements Parcelable {

    public static WorkingHourItem empty() {
        return builder().build();
    }

    /**
     * Presets markedRed to false, so build() and empty() succeed even when no property has been
     * set.
     */
    public static Builder builder() {
        return new AutoValue_WorkingHourItem.Builder()
                .markedRed(false);
    }

    public static TypeAdapter<WorkingHourItem> typeAdapter(Gson gson) {
        return new AutoValue_WorkingHourItem.GsonTypeAdapter(gson);
    }

    @Nullable
    @SerializedName("right")
    public abstract String getTime();

    @Nullable
    @SerializedName("left")
    public abstract String getWeekDays();

    @SerializedName("marked_red")
    public abstract boolean isMarkedRed();

    @Override
    public String toString() {
        // Week days come first, then the time, and Joiner puts a single space between them.
        return Joiner.on(" ").join(getWeekDays(), getTime());
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder time(String time);

        public abstract Builder weekDays(String weekDays);

        public abstract Builder markedRed(boolean state);

        public abstract WorkingHourItem build();
    }
}
