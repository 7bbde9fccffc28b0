/*
 * Abstract value type for a message that has a required type, optional data and an optional
 * requester id. Its Builder yields the parcelable AutoValue_Action, and instances can be read or
 * written as JSON through typeAdapter.
 */
package com.raldarel.android.senukai.utils.dispatcher;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * A typed message, with optional data and requester id, sent through the Dispatcher.
 */

public abstract class Action implements Parcelable {

    public static Action empty() {
        return builder().type("").build();
    }

    /**
     * These factories are shortcuts over the builder; a null type throws NullPointerException from
     * the type setter of the builder.
     */
    public static Action create(String type, Object object) {

        return builder().type(type).object(object).build();
    }

    public static Action create(String type) {

        return builder().type(type).build();
    }

    public static Action create(String type, Object object, Long requester) {

        return builder().type(type).object(object).requester(requester).build();
    }

    /**
     * Keeps the object and requester and replaces only the type, so a reply can carry the same
     * data under a new type.
     */
    public Action forward(String actionType) {

        return toBuilder().type(actionType).build();
    }

    public Action forward(String actionType, Object data) {

        return toBuilder().type(actionType).object(data).build();
    }

    /**
     * Returns the object cast to whatever type the caller assigns it to, or null when there is no
     * object.
     */
    @Nullable
    @SuppressWarnings({"unchecked", "SameReturnValue"})
    public <T> T getData() {
        try {
            return (T) getObject();
        } catch (ClassCastException e) {
            return null;
        }
    }

    public abstract String getType();

    @Nullable
    public abstract Object getObject();

    @Nullable
    public abstract Long getRequester();

    public abstract Builder toBuilder();

    public static Builder builder() {

        return new $$AutoValue_Action.Builder();
    }

    public static TypeAdapter<Action> typeAdapter(Gson gson) {
        return new $AutoValue_Action.GsonTypeAdapter(gson);
    }

    /**
     * This is the Builder of the Action class.
     */
    public abstract static class Builder {
        public abstract Builder type(String type);

        public abstract Builder object(@Nullable Object object);

        public abstract Builder requester(@Nullable Long requester);

        public abstract Action build();
    }
}
