/*
 * Callback that takes two arguments and returns nothing.
 */
package util;

import androidx.annotation.NonNull;

public interface BiConsumer<T, U> {
    void accept(@NonNull T t, @NonNull U item);
}
