/*
 * Immutable reference to a target identified by a numeric id and a type string, read through Gson
 * and passed as a Parcelable. The TYPE_ constants list the type values that ResourceType names for
 * lint.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AutoValue
public abstract class Resource implements Parcelable {

    public abstract long getId();

    @Nullable
    public abstract String getType();

    public static Resource empty() {
        return builder().build();
    }

    public static Builder builder() {
        // Presetting id to 0 lets empty(), and any builder that skips id, still build, since a
        // primitive property must be set.
        return new $$AutoValue_Resource.Builder().id(0);
    }

    public static TypeAdapter<Resource> typeAdapter(Gson gson) {
        return new $AutoValue_Resource.GsonTypeAdapter(gson);
    }

    public static final String TYPE_CATEGORY = "Category";
    public static final String TYPE_PRODUCT_LIST = "ProductList";
    public static final String TYPE_PROMOTION = "Promotion";

    /**
     * Source retention means this annotation is gone at runtime; it only lets lint check strings
     * marked with it.
     */
    @StringDef({TYPE_CATEGORY, TYPE_PRODUCT_LIST, TYPE_PROMOTION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResourceType {
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(long value);

        public abstract Builder type(String value);

        public abstract Resource build();
    }
}
