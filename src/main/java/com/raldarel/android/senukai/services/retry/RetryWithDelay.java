/*
 * Retries any error that is not marked non-retryable by waiting and then letting retryWhen
 * resubscribe, up to maxRetries times between resets. Errors it rejects, or errors past the limit,
 * go to the delegate chain. The wait is fixedDelay when one is set; otherwise it grows with the
 * square of the attempt number.
 */
package com.raldarel.android.senukai.services.retry;

import com.raldarel.android.senukai.services.error.exceptions.AbstractException;

import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

import rx.Observable;

public class RetryWithDelay extends RetryStrategy {
    public final int maxRetries;
    public final long fixedDelay;
    public int retryCount;

    public RetryWithDelay(RetryStrategy retryStrategy, int maxRetries) {
        super(retryStrategy);
        this.maxRetries = maxRetries;
        this.fixedDelay = 0;
        this.retryCount = 0;
    }

    public RetryWithDelay(RetryStrategy retryStrategy, int maxRetries,
                          long fixedDelay) {
        super(retryStrategy);
        this.maxRetries = maxRetries;
        this.fixedDelay = fixedDelay;
        this.retryCount = 0;
    }

    public static RetryWithDelay create(int maxRetries) {
        return new RetryWithDelay(null, maxRetries);
    }

    public static RetryWithDelay create(RetryStrategy delegate, int maxRetries) {
        return new RetryWithDelay(delegate, maxRetries);
    }

    public static RetryWithDelay create(RetryStrategy delegate, int maxRetries,
                                        long fixedDelay) {
        return new RetryWithDelay(delegate, maxRetries, fixedDelay);
    }

    private long getDelay() {
        // With fixedDelay 0, attempt 1 waits 1000 ms, attempt 2 waits 4000 ms and attempt 3 waits
        // 9000 ms.
        return fixedDelay == 0 ? (long) (Math.pow(retryCount, 2) * 1000) : fixedDelay;
    }

    private boolean shouldRetry(int statusCode) {
        // Integer division keeps only the hundreds digit: 404 gives 4 and is not retried, while
        // 503 gives 5 and is retried.
        return statusCode / 100 != 4;
    }

    @Override
    public Observable handleError(Throwable error) {
        if (error instanceof AbstractException) {
            AbstractException abstractException = (AbstractException) error;
            if (!abstractException.isRetryable()) {
                return super.handleError(error);
            }
        } else if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
            if (!shouldRetry(httpException.code())) {
                return super.handleError(error);
            }
        }
        // The counter is raised before the check, so maxRetries 3 allows three timers and
        // maxRetries 0 allows none. Errors of any other type, such as IO failures, also reach this
        // point.
        if (++retryCount <= maxRetries) {
            return Observable.timer(getDelay(), TimeUnit.MILLISECONDS);
        }
        return super.handleError(error);
    }

    @Override
    public void reset() {
        super.reset();
        retryCount = 0;
    }
}
