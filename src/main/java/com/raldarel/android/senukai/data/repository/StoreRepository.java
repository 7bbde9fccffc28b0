/*
 * Keeps a local SQLite table of stores in step with the remote API and serves stores from it as
 * RxJava observables. Public reads either go to the API alone or, in mode 1, emit the table's
 * current contents before the API result. Each remote path calls the API lazily on subscription
 * and retries through the shared RetryStrategy. It then writes the response into the stores table
 * and emits a fresh read of that table rather than the raw response. The persist methods write
 * stores column by column, and parseStore reads them back by position, with working hours kept as
 * a Gson JSON string.
 */
package com.raldarel.android.senukai.data.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldarel.android.senukai.data.models.response.CollectionResponse;
import com.raldarel.android.senukai.data.models.response.cities.City;
import com.raldarel.android.senukai.data.models.response.stores.Store;
import com.raldarel.android.senukai.data.models.response.stores.WorkingHours;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.RetryStrategy;
import com.raldarel.android.senukai.utils.Joiner;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

public class StoreRepository extends BaseRepository {

    /**
     * Wraps the single API instance so the remote flows can start with flatMap; the same instance
     * is emitted on every subscription.
     */
    public final Observable<MobileAPI> apiObservable;
    public final RetryStrategy retryStrategy;
    public final Gson gson;

    private StoreRepository(BriteDatabase database,
                            MobileAPI api,
                            RetryStrategy retryStrategy,
                            Gson gson) {
        super(database);
        this.apiObservable = Observable.just(api);
        this.retryStrategy = retryStrategy;
        this.gson = gson;
    }

    /**
     * The constructor is private, so instances are made only through this factory.
     */
    public static StoreRepository create(BriteDatabase database,
                                         MobileAPI api,
                                         RetryStrategy retryStrategy,
                                         Gson gson) {
        return new StoreRepository(database, api, retryStrategy, gson);
    }

    /**
     * Any mode other than 1 skips the cache. In mode 1 the remote part starts only after the local
     * read completes, because concat subscribes to its sources in order.
     */
    public Observable<Store> get(final long id, int mode) {
        // mode 1: emit the cached store first, then refresh it from the API
        if (mode == 1) {
            return Observable.concat(getStoreLocal(id), getStoreRemote(id));
        } else {
            return getStoreRemote(id);
        }
    }

    public Observable<List<Store>> getAll(int mode) {
        // mode 1: emit the cached stores first, then refresh them from the API
        if (mode == 1) {
            return Observable.concat(getStoresLocal(), getStoresRemote());
        } else {
            return getStoresRemote();
        }
    }

    private Observable<Store> getStoreLocal(final long id) {
        return Observable.defer(() -> storeFromDatabase(id));
    }

    /**
     * Deferral moves the API call to subscription time, so each resubscription from retryWhen
     * calls the API again. The fetched store is written before flatMap swaps it for a table read,
     * so subscribers get the stored row for that id, not the API object.
     */
    private Observable<Store> getStoreRemote(final long id) {
        return Observable.defer(() -> remoteStoreFlow(id))
                .retryWhen(retryStrategy.get())
                .doOnNext(store -> persist(store))
                .flatMap(store -> localStoreAfterSync(id, store));
    }

    private Store getStore(long id) {
        return getStore(getDatabase()
                .query("select * from stores where stores._id = ?",
                        String.valueOf(id)));
    }

    private Observable<List<Store>> getStoresLocal() {
        return Observable.defer(() -> storesFromDatabase());
    }

    private Observable<List<Store>> getStoresRemote() {
        return Observable.defer(() -> remoteStoresWithRetry());
    }

    private List<Store> getStores() {
        return getStores(getDatabase().query("select * from stores"));
    }

    private Store getStore(@Nullable Cursor cursor) {
        // Hands the cursor to the base class's parseCursor together with an empty Store and
        // parseStore as the row reader.
        return parseCursor(cursor, Store.empty(), this::parseStore);
    }

    private List<Store> getStores(@Nullable Cursor cursor) {
        return parseCursor(cursor, Collections.emptyList(), this::parseStores);
    }

    Observable<Store> storeFromDatabase(long id) {
        return Observable.just(getStore(id));
    }

    private static Observable<Store> apiStore(long id, MobileAPI api) {
        return api.getStore(id);
    }

    Observable<Store> remoteStoreFlow(long id) {
        return apiObservable.flatMap(api -> apiStore(id, api));
    }

    /**
     * The store argument is not used; only the id selects the row that persist just wrote.
     */
    private Observable<Store> localStoreAfterSync(long id, Store store) {
        return getStoreLocal(id);
    }


    private Observable<List<Store>> storesFromDatabase() {
        return Observable.just(getStores());
    }

    private static Observable<CollectionResponse<Store>> apiStores(MobileAPI api) {
        return api.getStores();
    }

    void persistResponse(CollectionResponse<Store> response) {
        persist(response.getItems());
    }

    Observable<List<Store>> localStoresAfterSync(CollectionResponse<Store> response) {
        return getStoresLocal();
    }

    /**
     * Follows the same steps as getStoreRemote, but for the whole list: fetch, retry, persist the
     * items, then emit a fresh read of the whole table.
     */
    private Observable<List<Store>> remoteStoresWithRetry() {
        return apiObservable.flatMap(api -> apiStores(api))
                .retryWhen(retryStrategy.get())

                .doOnNext(response -> persistResponse(response))
                .flatMap(response -> localStoresAfterSync(response));
    }

    void persist(Store store) {
        persist(store, new ContentValues());
    }

    /**
     * Reads columns by position, so it relies on select * returning the stores table columns in
     * this order: id, name, city id, city name, address, phone, photo URL, latitude, longitude and
     * working-hours JSON. The TypeToken keeps the List element type so that Gson builds
     * WorkingHours objects.
     */
    Store parseStore(@NonNull Cursor cursor) {
        return Store.builder()
                .id(cursor.getLong(0))
                .name(cursor.getString(1))
                .city(City.create(cursor.getLong(2), cursor.getString(3)))
                .address(cursor.getString(4))
                .phoneNumber(cursor.getString(5))
                .photoUrl(cursor.getString(6))
                .latitude(cursor.getDouble(7))
                .longitude(cursor.getDouble(8))
                .workingHours(gson.fromJson(cursor.getString(9),
                        new TypeToken<List<WorkingHours>>() {
                        }.getType()))
                .build();
    }

    List<Store> parseStores(@NonNull Cursor cursor) {
        List<Store> stores = new ArrayList<>();
        // The current row is read before moveToNext, so the cursor must already sit on the first
        // row; each row then yields one Store.
        do {
            stores.add(parseStore(cursor));
        } while (cursor.moveToNext());
        return stores;
    }

    /**
     * A null item list writes and deletes nothing.
     */
    private void persist(List<Store> stores) {
        if (stores != null) {
            // All inserts and the delete share one transaction. markSuccessful is reached only if
            // every step succeeded, and end in finally then commits or rolls back to match.
            BriteDatabase.Transaction transaction = getDatabase().newTransaction();
            try {
                List<String> storeIds = new ArrayList<>();
                // One ContentValues is reused for every store; persist clears it first.
                ContentValues values = new ContentValues();
                for (Store store : stores) {
                    storeIds.add(String.valueOf(persist(store, values)));
                }
                // drop stores that are no longer returned by the API
                String temp = String.format(" NOT IN (%s)", Joiner.on(",").join(storeIds));
                // For ids 3 and 7 the where clause becomes stores._id NOT IN (3,7), which removes
                // every other row.
                getDatabase().delete("stores", "stores".concat(
                        "." + BaseColumns._ID).concat(temp));
                transaction.markSuccessful();
            } finally {
                transaction.end();
            }
        }
    }

    private long persist(Store store, ContentValues values) {
        // Clearing is needed because the caller reuses this object; otherwise city columns from
        // the previous store would stay when this store has no city.
        values.clear();

        values.put(BaseColumns._ID, store.getId());
        values.put("stores_name", store.getName());
        values.put("stores_address", store.getAddress());
        values.put("stores_phone_number", store.getPhoneNumber());
        values.put("stores_cover_photo_url", store.getPhotoUrl());
        values.put("stores_latitude", store.getLatitude());
        values.put("stores_longitude", store.getLongitude());

        // Stored as JSON text, which parseStore decodes from column 9.
        values.put("stores_working_hours", gson.toJson(store.getWorkingHours()));

        if (store.getCity() != null) {
            values.put("stores_city_id", store.getCity().getId());
            values.put("stores_city_name", store.getCity().getName());
        }
        // CONFLICT_REPLACE overwrites an existing row with the same _id, so repeated syncs update
        // rows instead of failing.
        getDatabase().insert("stores",
                values,
                SQLiteDatabase.CONFLICT_REPLACE);

        // Returns the API id, which the list persist collects for its delete.
        return store.getId();
    }
}
