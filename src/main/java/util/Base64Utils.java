/*
 * Null-tolerant wrappers around android.util.Base64.encodeToString. Both return null for null
 * input, despite the @NonNull annotations.
 */
package util;

import android.util.Base64;

import androidx.annotation.NonNull;

public final class Base64Utils {
    @NonNull
    public static String encodeBase64(@NonNull byte[] bytes) {
        // Flag 0 is Base64.DEFAULT: the standard alphabet with padding and line breaks.
        return bytes == null ? null : Base64.encodeToString(bytes, 0);
    }

    @NonNull
    public static String encodeBase64Url(@NonNull byte[] bytes) {
        // Flag 10 combines NO_WRAP (2) and URL_SAFE (8): the URL-safe alphabet with no line
        // breaks.
        return bytes == null ? null : Base64.encodeToString(bytes, 10);
    }
}
