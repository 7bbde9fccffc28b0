/*
 * Optional that holds a reference. get and orNull return it, and asSet wraps it. The or methods
 * null-check their fallback and then ignore it. Equality and hashing delegate to the reference.
 */
package com.raldarel.android.senukai.utils.optional;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Set;

final class Present<T> extends Optional<T> {
    public final T reference;

    public Present(T reference) {
        this.reference = reference;
    }

    @Override
    public Set<T> asSet() {
        // An immutable one-element set.
        return Collections.singleton(this.reference);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (object instanceof Present) {
            Present<?> other = (Present<?>) object;
            // Two Presents are equal when their references are equal, whatever their declared type
            // parameters.
            return this.reference.equals(other.reference);
        }
        return false;
    }

    @Override
    public T get() {
        return this.reference;
    }

    @Override
    public int hashCode() {
        return 1502476572 + this.reference.hashCode();
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public Optional<T> or(Optional<? extends T> other) {
        // The fallback is never used but is still checked, so or(null) throws here too.
        Optional.checkNotNull(other);
        return this;
    }

    @Override
    public T or(T defaultValue) {
        // A null default throws even though a value is present.
        Optional.checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
        return this.reference;
    }

    @Override
    @Nullable
    public T orNull() {
        return this.reference;
    }

    @Override
    public String toString() {
        return "Optional.of(" + this.reference + ")";
    }
}
