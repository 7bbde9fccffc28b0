/*
 * Routes a parsed ResponseError to one of four listener callbacks, based on its status code and
 * the runtime shape of its payload. Map payloads split on their first entry's value type into
 * string-array and string variants. Error payloads go to the simple callback, and anything else,
 * including a null payload, ends in the unknown callback. TextErrorMapListener is a one-message
 * form, and SimpleErrorMapListener gives empty defaults to override.
 */
package com.raldarel.android.senukai.services.error;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.services.error.exceptions.ForbiddenException;
import com.raldarel.android.senukai.services.error.exceptions.NotFoundException;
import com.raldarel.android.senukai.services.error.exceptions.UnauthorizedException;
import com.raldarel.android.senukai.services.error.exceptions.UnknownException;
import com.raldarel.android.senukai.services.error.exceptions.UnprocessableException;

import java.util.Map;

public class ErrorMapper {
    private ErrorMapper() {
    }

    /**
     * errorListener gets exactly one callback per call and must not be null. Example: a 500 result
     * from ErrorParser holds the exception itself, which is neither Map nor Error, so it reaches
     * onUnknownError with that exception.
     */
    public static void map(ResponseError responseError, ErrorMapListener errorListener) {
        if (responseError == null || responseError.getError() == null) {
            errorListener.onUnknownError(null);
            return;
        }

        Object object = responseError.getError();

        // Only these five codes may carry a Map payload; for any other code a Map falls through to
        // onUnknownError.
        if (responseError.getErrorCode() == UnprocessableException.CODE
                || responseError.getErrorCode() == ForbiddenException.CODE
                || responseError.getErrorCode() == NotFoundException.CODE
                || responseError.getErrorCode() == UnknownException.CODE
                || responseError.getErrorCode() == UnauthorizedException.CODE) {

            if (object instanceof Map) {
                Map errorMap = (Map) object;

                // An empty map has no entry to inspect, so it is reported as an unknown error.
                if (!errorMap.entrySet().iterator().hasNext()) {
                    errorListener.onUnknownError(object);
                    return;
                }

                // Only the first entry's value is inspected and the whole map is passed on, so
                // {"email":["taken"]} goes to onMapArrayError.
                Map.Entry entry = (Map.Entry) errorMap.entrySet().iterator().next();
                if (entry.getValue() instanceof String[]) {
                    errorListener.onMapArrayError(errorMap);
                } else if (entry.getValue() instanceof String) {
                    errorListener.onMapObjectError(errorMap);
                } else {
                    errorListener.onUnknownError(object);
                }
            } else if (object instanceof Error) {
                errorListener.onSimpleError((Error) object);
            } else {
                errorListener.onUnknownError(object);
            }
        } else {
            if (object instanceof Error) {
                errorListener.onSimpleError((Error) object);
            } else {
                errorListener.onUnknownError(object);
            }
        }
    }

    public interface ErrorMapListener {
        void onMapArrayError(Map<String, String[]> errorMap);

        void onMapObjectError(Map<String, String> errorMap);

        void onSimpleError(Error error);

        void onUnknownError(Object object);
    }

    public interface TextErrorMapListener {
        void onError(@Nullable String errorMessage);
    }

    /**
     * Every callback does nothing, so a subclass overrides just the cases it handles.
     */
    public static class SimpleErrorMapListener implements ErrorMapListener {

        @Override
        public void onMapArrayError(Map<String, String[]> errorMap) {
            // no-op
        }

        @Override
        public void onMapObjectError(Map<String, String> errorMap) {
            // no-op
        }

        @Override
        public void onSimpleError(Error error) {
            // no-op
        }

        @Override
        public void onUnknownError(Object object) {
            // no-op
        }
    }
}
