/*
 * Declares the menu entry value type, a title paired with an Action, and routes creation, JSON
 * conversion and parceling to its concrete subclasses.
 */
package com.raldarel.android.senukai.ui.more;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.utils.dispatcher.Action;

public abstract class MoreAction implements Parcelable {

    public abstract String getTitle();

    public abstract Action getAction();

    public static Builder builder() {
        return new $$AutoValue_MoreAction.Builder();
    }

    public static TypeAdapter<MoreAction> typeAdapter(Gson gson) {
        return new $AutoValue_MoreAction.GsonTypeAdapter(gson);
    }

    /**
     * Shortcut for the builder chain. A null argument throws NullPointerException from its setter,
     * so build() never sees it as missing.
     */
    public static MoreAction create(String title, Action action) {
        return builder().title(title).action(action).build();
    }

    public abstract static class Builder {

        public abstract Builder title(String value);

        public abstract Builder action(Action action);

        public abstract MoreAction build();

    }

}
