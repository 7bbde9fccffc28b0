/*
 * Stops retrying user requests that fail with an unprocessable, not-found or unauthorized error by
 * re-emitting the error at once, so the delegate chain never sees those errors. Other errors go to
 * the delegate.
 */
package com.raldarel.android.senukai.services.retry;

import com.raldarel.android.senukai.services.error.exceptions.NotFoundException;
import com.raldarel.android.senukai.services.error.exceptions.UnauthorizedException;
import com.raldarel.android.senukai.services.error.exceptions.UnprocessableException;

import rx.Observable;

public class UserRetryStrategy extends RetryStrategy {
    public UserRetryStrategy(RetryStrategy retryStrategy) {
        super(retryStrategy);
    }

    public static UserRetryStrategy create(RetryStrategy delegate) {
        return new UserRetryStrategy(delegate);
    }

    @Override
    public Observable handleError(Throwable error) {
        if (error instanceof UnprocessableException
                || error instanceof NotFoundException
                || error instanceof UnauthorizedException) {
            // Returning Observable.error here ends retryWhen and delivers the original error to
            // the subscriber.
            return Observable.error(error);
        }

        return super.handleError(error);
    }
}
