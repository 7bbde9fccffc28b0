/*
 * Immutable text tag with a value, a type and an optional color, read through Gson and passed as a
 * Parcelable.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AutoValue
public abstract class Tag implements Parcelable {

    public static final String TYPE_BUBBLE_TEXT = "bubble_text";
    public static final String TYPE_FLAG_TEXT = "flag_text";

    /**
     * Value and type are required, so build() fails if either is missing.
     */
    @NonNull
    public abstract String getValue();

    @NonNull
    public abstract String getType();

    /**
     * Read from the JSON key colour.
     */
    @Nullable
    @SerializedName("colour")
    public abstract String getColor();

    /**
     * No defaults are preset and there is no empty() shortcut, so every Tag needs explicit value
     * and type.
     */
    public static Builder builder() {
        return new $$AutoValue_Tag.Builder();
    }

    public static TypeAdapter<Tag> typeAdapter(Gson gson) {
        return new $AutoValue_Tag.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder value(String value);

        public abstract Builder type(String value);

        public abstract Builder color(String value);

        public abstract Tag build();
    }

    /**
     * Lists the two TYPE_ constants for lint; source retention leaves nothing of it at runtime.
     */
    @StringDef({TYPE_BUBBLE_TEXT, TYPE_FLAG_TEXT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TagType {
    }
}
