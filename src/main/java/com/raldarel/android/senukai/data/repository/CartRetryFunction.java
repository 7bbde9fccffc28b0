/*
 * Turns a MobileAPI into a cart request that carries a retry policy, delegating to CartRepository
 * with the strategy, delay and count captured when the function was built.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.RetryStrategy;

public final class CartRetryFunction implements rx.functions.Func1 {
    public final int type;
    public final RetryStrategy retryStrategy;
    public final long retryDelay;
    public final int retryCount;
    public final CartRepository repository;

    public CartRetryFunction(CartRepository cartRepository, RetryStrategy retryStrategy2, long j, int i, int i2) {
        this.type = i2;
        this.repository = cartRepository;
        this.retryStrategy = retryStrategy2;
        this.retryDelay = j;
        this.retryCount = i;
    }

    @Override
    public final Object call(Object obj) {
        // Type 0 runs updateItemQuantityRemote and every other code addItemToCart; both receive
        // the same three retry arguments unchanged, so retry tuning is set per instance, not per
        // call.
        switch (this.type) {
            case 0:
                return CartRepository.updateItemQuantityRemote(this.repository, this.retryStrategy, this.retryDelay, this.retryCount, (MobileAPI) obj);
            default:
                return CartRepository.addItemToCart(this.repository, this.retryStrategy, this.retryDelay, this.retryCount, (MobileAPI) obj);
        }
    }
}
