/*
 * Represents the empty case of Optional with a single object: the private constructor leaves
 * INSTANCE as the only Absent, and withType hands it out under any type. get throws, orNull
 * returns null, and both or overloads return the caller's alternative after passing it through
 * Optional.checkNotNull.
 */
package com.raldarel.android.senukai.utils.optional;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Set;

/**
 * The Optional that holds no value; one shared instance serves every type.
 */
final class Absent<T> extends Optional<T> {
    /**
     * The one Absent that can exist, so equals can compare by identity.
     */
    static final Absent<Object> INSTANCE = new Absent<>();

    private Absent() {
    }

    @SuppressWarnings("unchecked")
    static <T> Optional<T> withType() {
        return (Optional<T>) INSTANCE;
    }

    @Override
    public Set<T> asSet() {
        return Collections.emptySet();
    }

    @Override
    public boolean equals(@Nullable Object object) {
        return object == this;
    }

    @Override
    public T get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public int hashCode() {
        // A fixed constant, so every call agrees with the identity-based equals.
        return 2040732332;
    }

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Optional<T> or(Optional<? extends T> second) {
        return (Optional<T>) Optional.checkNotNull(second);
    }

    @Override
    public T or(T defaultValue) {
        return Optional.checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
    }

    @Override
    @Nullable
    public T orNull() {
        return null;
    }

    @Override
    public String toString() {
        return "Optional.absent()";
    }
}
