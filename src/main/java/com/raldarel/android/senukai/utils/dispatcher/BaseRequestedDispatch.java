/*
 * Mutable holder for the id of whoever requested a dispatch, exposed through RequestedDispatch.
 * create() leaves the id null, while setRequesterId takes a primitive long, so it cannot set the
 * id back to null.
 */
package com.raldarel.android.senukai.utils.dispatcher;

public class BaseRequestedDispatch implements RequestedDispatch {

    public Long requesterId;

    private BaseRequestedDispatch(Long requesterId) {
        this.requesterId = requesterId;
    }

    private BaseRequestedDispatch() {

    }

    public static RequestedDispatch create(Long requesterId) {

        return new BaseRequestedDispatch(requesterId);
    }

    public static RequestedDispatch create() {

        return new BaseRequestedDispatch();
    }

    @Override
    public Long getRequesterId() {
        return requesterId;
    }

    @Override
    public void setRequesterId(long requesterId) {
        this.requesterId = requesterId;
    }
}
