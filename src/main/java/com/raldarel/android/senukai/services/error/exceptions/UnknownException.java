/*
 * Carries code 666, which ErrorParser.parse has no branch for, so parsing yields that code with a
 * null payload and ErrorMapper reports an unknown error.
 */
package com.raldarel.android.senukai.services.error.exceptions;

import okhttp3.Request;
import okhttp3.Response;

public class UnknownException extends AbstractException {

    public static final int CODE = 666;

    public UnknownException(Request request, Response response) {
        super(request, response);
    }

    @Override
    public int getErrorCode() {
        return CODE;
    }

    @Override
    public String getMessage() {
        return "Unknown error";
    }
}
