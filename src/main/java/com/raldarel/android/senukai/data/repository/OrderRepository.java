/*
 * Serves orders as RxJava Observables, drawing on a local SQLite store through BriteDatabase and
 * on the remote MobileAPI. For getAll and get, a resourceType of 1 emits a local read first and
 * then the network result. Any other value emits only the network result. Remote results are
 * retried through the injected RetryStrategy and handed to persist before they are emitted. Local
 * reads turn cursor rows into Orders carrying only an id, falling back to an empty list or
 * Order.empty().
 */
package com.raldarel.android.senukai.data.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.raldarel.android.senukai.data.models.response.CollectionResponse;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.RetryStrategy;
import com.raldarel.android.senukai.utils.Joiner;
import com.raldarel.android.senukai.utils.Prefs;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class OrderRepository extends BaseRepository {

    /**
     * Wraps the single API instance so remote calls can start with flatMap; every subscription
     * gets that same instance.
     */
    public final Observable<MobileAPI> apiObservable;
    public final Prefs prefs;
    public final RetryStrategy retryStrategy;

    private OrderRepository(BriteDatabase db, MobileAPI api, Prefs prefs, RetryStrategy retryStrategy) {
        super(db);
        apiObservable = Observable.just(api);
        this.prefs = prefs;
        this.retryStrategy = retryStrategy;
    }

    public static OrderRepository create(final BriteDatabase db, MobileAPI api, Prefs prefs, RetryStrategy retryStrategy) {
        return new OrderRepository(db, api, prefs, retryStrategy);
    }

    /**
     * Appends user access token to given URL.
     *
     * @param url URL to append token to.
     * @return URL with appended token.
     */
    public String appendToken(String url) {
        // Any existing query is kept and access_token is added after it; Uri.Builder encodes the
        // stored token value.
        return Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("access_token", prefs.getAccessToken())
                .build()
                .toString();
    }

    public Observable<List<Order>> getAll(int resourceType) {
        // 1: emit locally stored data before the remote data
        if (resourceType == 1) {
            // concat subscribes to the remote source only after the local one completes, so a
            // subscriber gets the stored list (possibly empty) before the fresh one.
            return Observable.concat(getOrdersLocal(), getOrdersRemote());
        } else {
            return getOrdersRemote();
        }
    }

    public Observable<Order> get(long id, int resourceType) {
        // 1: emit locally stored data before the remote data
        if (resourceType == 1) {
            return Observable.concat(getOrderLocal(id), getOrderRemote(id));
        } else {
            return getOrderRemote(id);
        }
    }

    /* Private API */
    private Observable<List<Order>> getOrdersLocal() {
        // defer runs the database query at subscription time, not when getAll is called.
        return Observable.defer(() -> Observable.just(getOrders()));
    }

    private Observable<List<Order>> getOrdersRemote() {
        // retryWhen resubscribes to the API call using the strategy's handler, and doOnNext
        // persists the items before they are unwrapped and emitted; retryStrategy.get() is
        // evaluated per subscription here because it sits inside defer.
        return Observable.defer(() -> apiObservable
                .flatMap((Func1<MobileAPI, Observable<CollectionResponse<Order>>>) MobileAPI::getOrders)
                .retryWhen(retryStrategy.get())
                .doOnNext(collectionResponse -> persist(collectionResponse.getItems()))
                .flatMap((Func1<CollectionResponse<Order>, Observable<List<Order>>>) orders
                        -> Observable.just(orders.getItems())));
    }

    Observable<Order> getOrderLocal(long id) {
        return Observable.defer(() -> Observable.just(getOrder(id)));
    }

    Observable<Order> getOrderRemote(long id) {
        // Here retryWhen and doOnNext sit outside defer, so retryStrategy.get() runs once, when
        // getOrderRemote is called.
        return Observable.defer(() -> apiObservable
                .flatMap((Func1<MobileAPI, Observable<Order>>) mobileAPI -> mobileAPI.getOrder(id)))
                .retryWhen(retryStrategy.get())
                .doOnNext(OrderRepository.this::persist);
    }

    private List<Order> getGetOrders(Cursor cursor) {
        // A null cursor or one with no rows returns this shared immutable empty list; a new list
        // is made only once a first row exists.
        List<Order> orders = Collections.emptyList();
        if (cursor != null && cursor.moveToFirst()) {
            orders = new ArrayList<>();
            do {
                orders.add(parseOrder(cursor));
            } while (cursor.moveToNext());
        }
        return orders;
    }

    private Order getOrder(Cursor cursor) {
        if (cursor != null && cursor.moveToFirst()) {
            return parseOrder(cursor);
        }

        // Returned when no row matched, for example an id not stored locally.
        return Order.empty();
    }

    private Order parseOrder(@NonNull Cursor cursor) {
        // Only column 0 is read, as the id; every other field keeps the builder's default.
        long idx = cursor.getLong(0);
        return Order
                .builder()
                .id(idx)
                .build();
    }

    private List<Order> getOrders() {
        Cursor cursor = getDatabase().query("select * from addresses");
        // Passes an empty list as the fallback value and getGetOrders as the row mapper.
        return parseCursor(cursor, Collections.emptyList(), this::getGetOrders);
    }

    private Order getOrder(long id) {
        // The id is bound as a string argument for the ? placeholder.
        Cursor cursor = getDatabase().query("select * from addresses where addresses._id = ?", String.valueOf(id));
        return parseCursor(cursor, Order.empty(), this::getOrder);
    }

    public void persist(List<Order> orders) {
        // A null list changes nothing in the database.
        if (orders == null) {
            return;
        }

        ContentValues contentValues = new ContentValues();
        BriteDatabase.Transaction transaction = getDatabase().newTransaction();
        try {
            final List<String> ids = new ArrayList<>();
            for (Order address : orders) {
                // One ContentValues instance is reused for every order.
                final long id = persist(address, contentValues);
                ids.add(String.valueOf(id));
            }

            // Remove rows whose ids were not returned
            getDatabase().delete("stores",
                    "stores._id" + String.format(" NOT IN (%s)",
                            Joiner.on(",")
                                    .join(ids)));

            // Reached only if no exception was thrown, so end() in finally commits on success and
            // rolls back otherwise.
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    private void persist(Order order) {
        ContentValues values = new ContentValues();
        persist(order, values);
    }

    public long persist(Order orders, ContentValues contentValues) {
        // Returns the order's id; contentValues is not read.
        return orders.getId();
    }

    /**
     * Static counterparts of the method reference and lambda used in getOrdersRemote.
     */
    public static Observable<CollectionResponse<Order>> fetchOrders(MobileAPI api) {
        return api.getOrders();
    }

    public static Observable<List<Order>> justItems(CollectionResponse<Order> orders) {
        return Observable.just(orders.getItems());
    }
}
