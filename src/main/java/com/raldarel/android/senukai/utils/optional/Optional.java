/*
 * Abstract optional-value type. fromNullable picks the absent instance for null and a Present
 * otherwise, while of rejects null through checkNotNull. Subclasses supply get, both or methods,
 * orNull, asSet and value-based equals, hashCode and toString.
 */
package com.raldarel.android.senukai.utils.optional;

import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.Set;

public abstract class Optional<T> {

    public static <T> Optional<T> absent() {
        return Absent.withType();
    }

    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }

    /**
     * Like the one-argument form, but uses String.valueOf(errorMessage) as the exception message,
     * so a null message becomes "null".
     */
    public static <T> T checkNotNull(T reference, @Nullable Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        } else {
            return reference;
        }
    }

    public static <T> Optional<T> fromNullable(@Nullable T nullableReference) {
        return (nullableReference == null)
                ? Optional.<T>absent()
                : new Present<T>(nullableReference);
    }

    /**
     * Throws NullPointerException for null; fromNullable is the entry point when the value may be
     * missing.
     */
    public static <T> Optional<T> of(T reference) {
        return new Present<T>(checkNotNull(reference));
    }

    public abstract Set<T> asSet();

    @Override
    public abstract boolean equals(@Nullable Object object);

    public abstract T get();

    @Override
    public abstract int hashCode();

    public abstract boolean isPresent();

    public abstract Optional<T> or(Optional<? extends T> second);

    public abstract T or(T defaultValue);

    @Nullable
    public abstract T orNull();

    @Override
    public abstract String toString();
}
