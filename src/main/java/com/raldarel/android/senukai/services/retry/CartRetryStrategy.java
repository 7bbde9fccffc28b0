/*
 * Clears the stored cart token when a cart request fails with an unprocessable, not-found or
 * forbidden error. It then passes every error on to the delegate chain, so it only changes stored
 * state and never decides on its own whether a retry happens.
 */
package com.raldarel.android.senukai.services.retry;

import com.raldarel.android.senukai.services.error.exceptions.ForbiddenException;
import com.raldarel.android.senukai.services.error.exceptions.NotFoundException;
import com.raldarel.android.senukai.services.error.exceptions.UnprocessableException;
import com.raldarel.android.senukai.utils.Prefs;

import rx.Observable;

public class CartRetryStrategy extends RetryStrategy {
    public final Prefs prefs;

    public CartRetryStrategy(RetryStrategy retryStrategy,
                             Prefs prefs) {
        super(retryStrategy);
        this.prefs = prefs;
    }

    public static CartRetryStrategy create(RetryStrategy delegate, Prefs prefs) {
        return new CartRetryStrategy(delegate, prefs);
    }

    @Override
    public Observable handleError(Throwable error) {
        if (error instanceof UnprocessableException
                || error instanceof NotFoundException
                || error instanceof ForbiddenException) {
            // The token is cleared before delegation, so it is already gone even if a delegate
            // schedules a retry.
            prefs.setCartToken(null);
        }

        return super.handleError(error);
    }
}
