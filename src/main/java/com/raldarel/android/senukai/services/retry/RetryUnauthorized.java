/*
 * Recovers from UnauthorizedException by refreshing the OAuth session and letting the request
 * retry once the new tokens are stored. A one-permit semaphore allows only one refresh at a time,
 * and errors that arrive while a refresh is running are passed to the delegate chain. handleError
 * is synchronized because retryCount and the permit are shared by every request that uses this
 * instance.
 */
package com.raldarel.android.senukai.services.retry;

import com.raldarel.android.senukai.services.MobileOAuth;
import com.raldarel.android.senukai.services.error.exceptions.UnauthorizedException;
import com.raldarel.android.senukai.utils.Prefs;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.functions.Action0;

import rx.schedulers.Schedulers;

public class RetryUnauthorized extends RetryStrategy {
    public Prefs prefs;
    public final MobileOAuth mobileOAuth;
    public int retryCount;
    public final Semaphore refreshSemaphore = new Semaphore(1);

    private RetryUnauthorized(RetryStrategy retryStrategy,
                              MobileOAuth mobileOAuth,
                              Prefs prefs) {
        super(retryStrategy);
        this.mobileOAuth = mobileOAuth;
        this.prefs = prefs;
    }

    public static RetryUnauthorized create(RetryStrategy delegate,
                                           MobileOAuth mobileOAuth,
                                           Prefs prefs) {
        return new RetryUnauthorized(delegate, mobileOAuth, prefs);
    }

    @Override
    public synchronized Observable handleError(Throwable error) {
        // Worked count with a refresh token stored: the first three 401s each start a refresh. On
        // the fourth, retryCount becomes 4 and fails this test, then the else branch raises it to
        // 5 and clears the session. Without a refresh token only the else branch counts, and it
        // clears the session on the third 401.
        if (error instanceof UnauthorizedException
                && prefs.isLoggedIn()
                && prefs.getRefreshToken() != null
                && ++retryCount <= 3) {
            if (refreshSemaphore.tryAcquire()) {
                // doOnNext, doOnError and doOnUnsubscribe can all fire for one refresh; the flag
                // makes sure the permit is released exactly once.
                final AtomicBoolean released = new AtomicBoolean();
                final Action0 releasePermit = () -> {
                    if (released.compareAndSet(false, true)) {
                        refreshSemaphore.release();
                    }
                };
                // The refresh call is itself retried up to three times, waiting 1, 4 and 9
                // seconds. The item it emits is what makes retryWhen resubscribe the failed
                // request.
                return mobileOAuth.refreshTokenObservable("YOUR_CLIENT_ID",
                        "YOUR_CLIENT_SECRET",
                        prefs.getRefreshToken(),
                        "refresh_token")
                        .subscribeOn(Schedulers.io())
                        .retryWhen(RetryWithDelay.create(3))
                        .doOnNext(oAuth -> {
                            if (oAuth != null) {
                                prefs.setAccessToken(oAuth.getAccessToken());
                                prefs.setRefreshToken(oAuth.getRefreshToken());
                                prefs.setLoggedIn(true);
                            } else {
                                // A null response counts as a failed refresh, but the item still
                                // passes downstream, so the request is retried without a session.
                                prefs.clearSessionData();
                            }
                            releasePermit.call();
                        })
                        .doOnError(oAuthThrowable -> {
                            prefs.clearSessionData();
                            releasePermit.call();
                        })
                        .doOnUnsubscribe(releasePermit);
            }
        } else if (error instanceof UnauthorizedException
                && prefs.isLoggedIn()
                && ++retryCount >= 3) {
            prefs.clearSessionData();
        }
        // Reached when no refresh was started; the base returns null, so the delegate decides.
        return super.handleError(error);
    }

    @Override
    public void reset() {
        super.reset();
        retryCount = 0;
    }
}
