/*
 * Base of a chain of retry handlers that is passed to retryWhen. Each error goes to handleError,
 * and a null result hands it to the delegate. Past the end of the chain the error is re-emitted,
 * which stops retrying, while an item emitted by the returned observable resubscribes the source.
 */
package com.raldarel.android.senukai.services.retry;

import rx.functions.Func1;

import rx.Observable;

public class RetryStrategy implements Func1<Observable<? extends Throwable>, Observable<?>> {
    public final RetryStrategy delegate;

    public RetryStrategy(RetryStrategy retryStrategy) {
        this.delegate = retryStrategy;
        reset();
    }

    /**
     * Resets the whole chain before the instance is reused, so every counter starts again at zero.
     */
    public RetryStrategy get() {
        reset();
        return this;
    }

    public Observable handleErrorInternal(Throwable error) {
        Observable handleError = handleError(error);
        if (handleError != null) {
            return handleError;
        }
        if (delegate != null) {
            return delegate.handleErrorInternal(error);
        } else {
            return Observable.error(error);
        }
    }

    public void reset() {
        if (delegate != null) {
            delegate.reset();
        }
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return observable.flatMap(this::handleErrorInternal);
    }

    public Observable handleError(Throwable error) {
        return null;
    }
}
