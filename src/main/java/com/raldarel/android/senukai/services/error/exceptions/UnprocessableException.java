/*
 * Carries status code 422; ErrorParser reads its body for structured errors, ErrorMapper accepts
 * map payloads for it, and isRetryable returns false.
 */
package com.raldarel.android.senukai.services.error.exceptions;

import okhttp3.Request;
import okhttp3.Response;

public class UnprocessableException extends AbstractException {

    public static final int CODE = 422;

    public UnprocessableException(Request request, Response response) {
        super(request, response);
    }

    @Override
    public int getErrorCode() {
        return CODE;
    }

    @Override
    public String getMessage() {
        return "Unprocessable";
    }
}
