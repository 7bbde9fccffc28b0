/*
 * Provides one deferred Func0 for six repositories; each constructor fixes both the repository and
 * the type code, so callers pick the behavior through the overload they call rather than an
 * explicit code.
 */
package com.raldarel.android.senukai.data.repository;

import rx.functions.Func0;

public final class RepositoryCallable2 implements Func0 {
    public final int type;
    /**
     * Held as Object because its class differs per constructor; the cast in call() matches only
     * because type and repository are set together in the same constructor.
     */
    public final Object repository;

    public RepositoryCallable2(CartRepository cartRepository) {
        this.type = 0;
        this.repository = cartRepository;
    }

    public RepositoryCallable2(OrderRepository orderRepository) {
        this.type = 1;
        this.repository = orderRepository;
    }

    public RepositoryCallable2(SmartNetRepository smartNetRepository) {
        this.type = 2;
        this.repository = smartNetRepository;
    }

    public RepositoryCallable2(StoreRepository storeRepository) {
        this.type = 3;
        this.repository = storeRepository;
    }

    public RepositoryCallable2(SupportRepository supportRepository) {
        this.type = 4;
        this.repository = supportRepository;
    }

    public RepositoryCallable2(UserRepository userRepository) {
        this.type = 5;
        this.repository = userRepository;
    }

    @Override
    public final Object call() {
        // Example: new RepositoryCallable2(storeRepository) sets type 3, so call() returns
        // getStoresRemoteWithRetry; the UserRepository constructor sets 5, which reaches the
        // default branch.
        switch (this.type) {
            case 0:
                return CartRepository.loadLocalCart((CartRepository) this.repository);
            case 1:
                return OrderRepository.supplyLocalOrders((OrderRepository) this.repository);
            case 2:
                return SmartNetRepository.fetchSmartNetCard((SmartNetRepository) this.repository);
            case 3:
                return StoreRepository.getStoresRemoteWithRetry((StoreRepository) this.repository);
            case 4:
                return SupportRepository.fetchSettingsLocal((SupportRepository) this.repository);
            default:
                return UserRepository.localUser((UserRepository) this.repository);
        }
    }
}
