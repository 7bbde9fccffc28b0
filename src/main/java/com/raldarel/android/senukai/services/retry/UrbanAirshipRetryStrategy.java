/*
 * A RetryWithDelay with its own type and factories. It adds no behaviour, so the retry limit, the
 * delays and the rule against retrying 4xx errors are all inherited unchanged.
 */
package com.raldarel.android.senukai.services.retry;

public class UrbanAirshipRetryStrategy extends RetryWithDelay {
    public UrbanAirshipRetryStrategy(RetryStrategy retryStrategy, int maxRetries) {
        super(retryStrategy, maxRetries);
    }

    public UrbanAirshipRetryStrategy(RetryStrategy retryStrategy, int maxRetries,
                                     long fixedDelay) {
        super(retryStrategy, maxRetries, fixedDelay);
    }

    public static UrbanAirshipRetryStrategy create(int maxRetries) {
        return new UrbanAirshipRetryStrategy(null, maxRetries);
    }

    public static UrbanAirshipRetryStrategy create(RetryStrategy delegate, int maxRetries) {
        return new UrbanAirshipRetryStrategy(delegate, maxRetries);
    }

    /**
     * Takes fixedDelay as an int, which is widened to long for the parent constructor. A value of
     * zero still selects the squared backoff.
     */
    public static UrbanAirshipRetryStrategy create(RetryStrategy delegate, int maxRetries,
                                                   int fixedDelay) {
        return new UrbanAirshipRetryStrategy(delegate, maxRetries, fixedDelay);
    }
}
