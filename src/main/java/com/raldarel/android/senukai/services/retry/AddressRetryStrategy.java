/*
 * Stops retrying address requests that fail with UnprocessableException by returning that error at
 * once, so the delegate chain never sees it. Every other error is left to the delegate chain.
 */
package com.raldarel.android.senukai.services.retry;

import com.raldarel.android.senukai.services.error.exceptions.UnprocessableException;

import rx.Observable;

public class AddressRetryStrategy extends RetryStrategy {
    public AddressRetryStrategy(RetryStrategy retryStrategy) {
        super(retryStrategy);
    }

    public static AddressRetryStrategy create(RetryStrategy delegate) {
        return new AddressRetryStrategy(delegate);
    }

    @Override
    public Observable handleError(Throwable error) {
        if (error instanceof UnprocessableException) {
            return Observable.error(error);
        }

        return super.handleError(error);
    }
}
