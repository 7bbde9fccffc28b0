/*
 * Pairs an error payload with one of four int type codes; ErrorMapper hands instances to
 * onSimpleError, and ErrorParser may build one by reading a whole response body with Gson.
 */
package com.raldarel.android.senukai.services.error;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Error<T> {
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_IO_EXCEPTION = 1;
    public static final int TYPE_NETWORK_EXCEPTION = 2;
    public static final int TYPE_NETWORK_RESPONSE_ERROR = 3;

    @Type
    private final int type;
    private final T error;

    @IntDef({TYPE_UNKNOWN, TYPE_IO_EXCEPTION, TYPE_NETWORK_EXCEPTION, TYPE_NETWORK_RESPONSE_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public Error(@Type int type, T error) {
        this.type = type;
        this.error = error;
    }

    public static <T> Error<T> create(@Type int type, T error) {
        return new Error<>(type, error);
    }

    public T getError() {
        return error;
    }

    @Type
    public int getType() {
        return type;
    }
}
