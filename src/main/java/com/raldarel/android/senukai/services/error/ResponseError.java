/*
 * Holds a status code and a payload of any shape; the no-argument constructor leaves code 0 and a
 * null payload, and only the payload can be replaced later.
 */
package com.raldarel.android.senukai.services.error;

public class ResponseError<T> {
    private int errorCode;
    private T error;

    public ResponseError() {
    }

    public ResponseError(int errorCode, T error) {
        this.errorCode = errorCode;
        this.error = error;
    }

    public T getError() {
        return error;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setError(T error) {
        this.error = error;
    }
}
