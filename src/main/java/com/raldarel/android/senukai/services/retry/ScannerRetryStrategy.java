/*
 * Ends retrying when a scan request fails with NotFoundException by re-emitting that error
 * straight away, which bypasses the delegate chain. Any other error is passed on to the delegate.
 */
package com.raldarel.android.senukai.services.retry;

import com.raldarel.android.senukai.services.error.exceptions.NotFoundException;

import rx.Observable;

public class ScannerRetryStrategy extends RetryStrategy {
    public ScannerRetryStrategy(RetryStrategy delegate) {
        super(delegate);
    }

    public static ScannerRetryStrategy create(RetryStrategy delegate) {
        return new ScannerRetryStrategy(delegate);
    }

    @Override
    public Observable handleError(Throwable error) {
        if (error instanceof NotFoundException) {
            return Observable.error(error);
        }

        return super.handleError(error);
    }
}
