/*
 * Defers an order lookup for one orderId. Type 0 reads it through getOrderLocal while any other
 * code asks getOrderRemote, so the choice between local and remote is fixed per instance.
 */
package com.raldarel.android.senukai.data.repository;

import rx.functions.Func0;

public final class OrderCallable implements Func0 {
    public final int type;
    public final long orderId;
    public final OrderRepository repository;

    public OrderCallable(OrderRepository orderRepository, long j, int i) {
        this.type = i;
        this.repository = orderRepository;
        this.orderId = j;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return this.repository.getOrderLocal(this.orderId);
            default:
                return this.repository.getOrderRemote(this.orderId);
        }
    }
}
