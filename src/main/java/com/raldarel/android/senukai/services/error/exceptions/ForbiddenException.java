/*
 * Carries status code 403 with a fixed message; ErrorParser parses its body, ErrorMapper accepts
 * map payloads for it, and isRetryable returns false.
 */
package com.raldarel.android.senukai.services.error.exceptions;

import okhttp3.Request;
import okhttp3.Response;

public class ForbiddenException extends AbstractException {

    public static final int CODE = 403;

    public ForbiddenException(Request request, Response response) {
        super(request, response);
    }

    @Override
    public int getErrorCode() {
        return CODE;
    }

    @Override
    public String getMessage() {
        return "Forbidden";
    }
}
