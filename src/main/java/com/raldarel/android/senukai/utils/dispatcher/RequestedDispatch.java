/*
 * Requester id contract; DispatcherDelegate treats a null id as matching every requester.
 */
package com.raldarel.android.senukai.utils.dispatcher;

public interface RequestedDispatch {

    Long getRequesterId();

    void setRequesterId(long requesterId);

}
