/*
 * Holds an order's current state and the list of its states, read from the JSON keys current and
 * items through the Gson adapter. The builder sets no defaults and both properties are nullable,
 * so empty() builds an instance with both left null.
 */
package com.raldarel.android.senukai.data.models.response.order;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class OrderState implements Parcelable {

    public static Builder builder() {
        return new $$AutoValue_OrderState.Builder();
    }

    public static OrderState empty() {
        return builder().build();
    }

    public static TypeAdapter<OrderState> typeAdapter(Gson gson) {
        return new $AutoValue_OrderState.GsonTypeAdapter(gson);
    }

    @Nullable
    @SerializedName("current")
    public abstract String getCurrentState();

    @Nullable
    @SerializedName("items")
    public abstract List<String> getStates();

    public abstract static class Builder {
        public abstract Builder currentState(String currentState);

        public abstract Builder states(List<String> states);

        public abstract OrderState build();
    }

}
