/*
 * Runs a callback only when a value is present or of a given type, and picks the first non-null of
 * several values.
 */
package com.raldarel.android.senukai.utils;

import androidx.annotation.NonNull;

public class TypeUtils {

    public interface Func<T> {
        void call(T argument);
    }

    /**
     * Calls func with the cast object only when it is an instance of clazz; null never is, so null
     * is skipped.
     */
    public static <T> void doIf(Object object, Class<T> clazz, Func<T> func) {
        if (clazz.isInstance(object)) {
            func.call(clazz.cast(object));
        }
    }

    public static void doIfBoolean(Object object, Func<Boolean> func) {
        doIf(object, Boolean.class, func);
    }

    public static void doIfInteger(Object object, Func<Integer> func) {
        doIf(object, Integer.class, func);
    }

    public static <T> void doIfNotNull(T item, Func<T> func) {
        if (item != null) {
            func.call(item);
        }
    }

    public static void doIfString(Object object, Func<String> func) {
        doIf(object, String.class, func);
    }

    /**
     * Returns the first non-null argument, so (null, "a", "b") gives "a"; throws
     * IllegalArgumentException when every argument is null or none is given.
     */
    @NonNull
    public static <T> T firstNotNull(T... items) {
        for (T item : items) {
            if (isNull(item)) {
                continue;
            }
            return item;
        }
        throw new IllegalArgumentException("All items are null");
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * item when non-null, else defaultValue, which may itself be null.
     */
    public static <T> T notNullOrDefault(T item, T defaultValue) {
        return notNull(item) ? item : defaultValue;
    }

    public static boolean notNull(Object object) {
        return object != null;
    }
}
