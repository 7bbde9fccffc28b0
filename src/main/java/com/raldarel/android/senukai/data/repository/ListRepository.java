/*
 * Keeps wish lists and their items in the local lists and list_items tables and exposes them as
 * observables. Reads emit from the database only after a remote fetch has been written there, or,
 * in mode 1, emit the cached copy first. The persist methods replace rows by id and then delete
 * rows missing from the response, delegating product and variant rows to ProductRepository.
 * Actions such as create, update, delete and moving to the cart call the API through apiObservable
 * with retries and do not touch the local tables.
 */
package com.raldarel.android.senukai.data.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.CollectionResponse;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.Variant;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;
import com.raldarel.android.senukai.data.models.response.wishlists.WishListItem;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.RetryStrategy;
import com.raldarel.android.senukai.ui.SenukaiConstants;
import com.raldarel.android.senukai.utils.Joiner;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.TimeUtils;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.BriteDatabase.Transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

import rx.Observable;

public class ListRepository extends BaseRepository {

    /**
     * The API wrapped in a single-value observable so calls are built inside flatMap; when
     * retryWhen resubscribes, the flatMap runs again and makes a new API call.
     */
    public final Observable<MobileAPI> apiObservable;
    public final RetryStrategy retryStrategy;
    public final ProductRepository productRepository;
    public final Prefs prefs;

    private ListRepository(
            BriteDatabase db,
            MobileAPI api,
            Prefs prefs,
            ProductRepository productRepository,
            RetryStrategy retryStrategy
    ) {
        super(db);
        this.apiObservable = Observable.just(api);
        this.prefs = prefs;
        this.productRepository = productRepository;
        this.retryStrategy = retryStrategy;
    }

    public static ListRepository create(
            BriteDatabase db,
            MobileAPI api,
            Prefs prefs,
            ProductRepository productRepository,
            RetryStrategy retryStrategy
    ) {
        return new ListRepository(db, api, prefs, productRepository, retryStrategy);
    }

    /**
     * Column 0 is the item id, and columns 2 and 3 hold the variant and product ids; each is
     * resolved through ProductRepository, so every item costs two further lookups.
     */
    private WishListItem parseWishListItem(@NonNull Cursor cursor) {
        Variant variant = productRepository.getVariantById(cursor.getLong(2));
        Product product = productRepository.getProductById(cursor.getLong(3));
        return WishListItem.builder()
                .id(cursor.getLong(0))
                .variant(variant)
                .product(product)
                .build();
    }

    private List<WishListItem> getWishListItems(@Nullable Cursor cursor) {
        return parseCursor(cursor, Collections.emptyList(), this::parseWishListItems);
    }

    /**
     * Reads the current row before advancing, so the cursor must already be on its first row.
     */
    private List<WishListItem> parseWishListItems(@NonNull Cursor cursor) {
        final List<WishListItem> wishListItems = new ArrayList<>();
        do {
            wishListItems.add(parseWishListItem(cursor));
        } while (cursor.moveToNext());
        return wishListItems;
    }

    /**
     * All items of one list, in no set order.
     */
    private List<WishListItem> getWishListItems(long id) {
        final Cursor cursor = getDatabase().query(
                "select * from list_items where list_items_list_id = ?",
                String.valueOf(id)
        );
        return getWishListItems(cursor);
    }

    /**
     * Shared by the single and multi-list readers; reads by index 0 id, 1 name, 2 item count, 3
     * notifiable (any non-zero value is true), 4 image url, 5 share url, and leaves items for the
     * caller to add.
     */
    private WishList.Builder buildWishList(@NonNull Cursor cursor) {
        return WishList.builder()
                .id(cursor.getLong(0))
                .name(cursor.getString(1))
                .itemCount(cursor.getInt(2))
                .notifiable(cursor.getInt(3) != 0)
                .imageUrl(cursor.getString(4))
                .shareUrl(cursor.getString(5));
    }

    /**
     * Used for a single list: runs a second query for the list's items and attaches them.
     */
    private WishList parseWishListWithItems(@NonNull Cursor cursor) {
        List<WishListItem> wishListItems = getWishListItems(cursor.getLong(0));
        return buildWishList(cursor)
                .items(wishListItems)
                .build();
    }

    /**
     * Used for the whole-list read, so each list in that result carries no items.
     */
    private WishList parseWishList(@NonNull Cursor cursor) {
        return buildWishList(cursor).build();
    }

    private List<WishList> parseWishLists(@NonNull Cursor cursor) {
        final List<WishList> wishLists = new ArrayList<>();
        do {
            wishLists.add(parseWishList(cursor));
        } while (cursor.moveToNext());
        return wishLists;
    }

    private WishList getWishList(@Nullable Cursor cursor) {
        return parseCursor(cursor, WishList.empty(), this::parseWishListWithItems);
    }

    private List<WishList> getGetWishLists(@Nullable Cursor cursor) {
        return parseCursor(cursor, Collections.emptyList(), this::parseWishLists);
    }

    private WishList getWishList(long id) {
        final Cursor cursor = getDatabase().query(
                "select * from lists where lists._id = ?",
                String.valueOf(id)
        );
        return getWishList(cursor);
    }

    /**
     * Newest first by creation time.
     */
    private List<WishList> getWishLists() {
        final Cursor cursor = getDatabase().query(
                "select * from lists order by lists_created_at desc"
        );
        return getGetWishLists(cursor);
    }

    /**
     * Any mode other than 1 goes to the API only.
     */
    public Observable<List<WishList>> getAll(int mode) {
        // Mode 1 emits the cached lists first, then the ones loaded from the API
        if (mode == 1) {
            return Observable.concat(
                    getWishListsLocal(),
                    getWishListsRemote()
            );
        }
        return getWishListsRemote();
    }

    private Observable<List<WishList>> getWishListsLocal() {
        return Observable.defer(this::loadLocalWishLists);
    }

    private Observable<List<WishList>> getWishListsRemote() {
        return Observable.defer(this::fetchAllWishListsRemote);
    }

    /**
     * Same mode rule for one list; concat subscribes to the remote read only after the local one
     * completes.
     */
    public Observable<WishList> get(long id, int mode) {
        if (mode == 1) {
            return Observable.concat(
                    getWishListLocal(id),
                    getWishListRemote(id)
            );
        }
        return getWishListRemote(id);
    }

    private Observable<WishList> getWishListLocal(long id) {
        return Observable.defer(() -> loadWishList(id));
    }

    /**
     * Fetch, retry, store and re-read: the fetched list is persisted, then the emitted value comes
     * from loadWishList, so items are rebuilt from the stored rows and ProductRepository.
     */
    private Observable<WishList> getWishListRemote(long id) {
        return Observable.defer(() -> fetchWishListRemote(id))
                .retryWhen(retryStrategy.get())
                .doOnNext(this::persist)
                .flatMap(wishList -> loadLocalWishListAfterRemote(id, wishList));
    }

    /**
     * Creates the list on the server only; the result is not written locally, so it appears in
     * local reads after the next fetch of all lists.
     */
    public Observable<WishList> create(String name) {
        return apiObservable.flatMap(api -> createWishListCall(name, api))
                .retryWhen(retryStrategy.get());
    }

    public Observable<WishList> update(WishList wishList) {
        return apiObservable.flatMap(api -> updateWishListCall(wishList, api))
                .retryWhen(retryStrategy.get());
    }

    /**
     * Deletes on the server only; the local row stays until a full-list fetch prunes it.
     */
    public Observable<Response<Void>> delete(long id) {
        return apiObservable.flatMap(api -> deleteWishListCall(id, api))
                .retryWhen(retryStrategy.get());
    }

    public Observable<Response<Void>> deleteItem(long wishListItemId, long wishListId) {
        return apiObservable.flatMap(api -> deleteItemCall(wishListItemId, wishListId, api))
                .retryWhen(retryStrategy.get());
    }

    /**
     * Moving all items sends the cart token from Prefs, read when the call is built at
     * subscription; moving a single item sends no token.
     */
    public Observable<Response<Void>> moveToCart(long wishListId) {
        return apiObservable.flatMap(api -> moveAllToCartCall(wishListId, api))
                .retryWhen(retryStrategy.get());
    }

    public Observable<Response<Void>> moveItemToCart(long itemId, long wishListId) {
        return apiObservable.flatMap(api -> moveItemToCartCall(itemId, wishListId, api))
                .retryWhen(retryStrategy.get());
    }

    /**
     * Writes every list and its items in one transaction, then deletes lists whose ids were not
     * written, so the table matches the response. Example: lists 3 and 9 give lists._id NOT IN
     * (3,9). If a step throws, the transaction ends without markSuccessful and is not committed.
     */
    public void persist(List<WishList> wishLists) {
        if (wishLists == null) return;
        Transaction transaction = getDatabase().newTransaction();
        try {
            List<String> ids = new ArrayList<>();
            // One ContentValues is reused for every row; each persist clears it before filling.
            ContentValues values = new ContentValues();
            for (WishList wishList : wishLists) {
                long wishlistId = persist(wishList, values);
                ids.add(String.valueOf(wishlistId));
            }
            // Remove stored lists that were not in the response
            getDatabase().delete(
                    "lists",
                    "lists._id" + String.format(" NOT IN (%s)", Joiner.on(",")
                            .join(ids))
            );
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    /**
     * Saves one fetched list with fresh values, outside any explicit transaction, and leaves other
     * lists untouched.
     */
    private void persist(WishList wishList) {
        persist(wishList, new ContentValues());
    }

    /**
     * Replaces the list row, writes each item, then prunes this list's items that were not written
     * here. Returns the list id for the caller's prune clause.
     */
    public long persist(WishList wishList, ContentValues values) {
        values.clear();
        values.put("_id", wishList.getId());
        values.put("lists_name", wishList.getName());
        values.put("lists_size", wishList.getItemCount());
        values.put("lists_notifiable", wishList.isNotifiable() ? 1 : 0);
        values.put("lists_image_url", wishList.getImageUrl());
        values.put("lists_share_url", wishList.getShareUrl());
        values.put("lists_created_at", TimeUtils.convertToTimestamp(
                wishList.getCreatedAt(),
                SenukaiConstants.dateFormatPattern
        ));
        values.put("lists_updated_at", TimeUtils.convertToTimestamp(
                wishList.getUpdatedAt(),
                SenukaiConstants.dateFormatPattern
        ));
        getDatabase().insert("lists", values, SQLiteDatabase.CONFLICT_REPLACE);
        List<String> ids = new ArrayList<>();
        List<WishListItem> wishListItems = wishList.getItems();
        if (wishListItems != null && wishListItems.size() > 0) {
            for (WishListItem wishListItem : wishListItems) {
                long id = persist(wishListItem, wishList.getId(), values);
                ids.add(String.valueOf(id));
            }
        }
        // Removes every list_items row of this list whose id was not written in this call.
        String wishListDeleteClause = new StringBuilder()
                .append("list_items.list_items_list_id = ? AND list_items._id")
                .append(String.format(" NOT IN (%s)", Joiner.on(",").join(ids)))
                .toString();
        getDatabase().delete("list_items", wishListDeleteClause, String.valueOf(wishList.getId()));
        return wishList.getId();
    }

    /**
     * Requires a non-null product, which is dereferenced for its id and default variant. Without a
     * variant, the product's default variant id is stored instead. The list_items row is inserted
     * before the shared values are handed to ProductRepository for the product and variant rows.
     */
    public long persist(WishListItem item, long listId, ContentValues values) {
        values.clear();
        values.put("_id", item.getId());
        values.put("list_items_list_id", listId);
        values.put("list_items_product_id", item.getProduct().getId());
        values.put("list_items_variant_id", item.getVariant() != null
                ? item.getVariant().getId() : item.getProduct().getDefaultVariantId());
        values.put("list_items_created_at", TimeUtils.convertToTimestamp(
                item.getCreatedAt(),
                SenukaiConstants.dateFormatPattern
        ));
        values.put("list_items_updated_at", TimeUtils.convertToTimestamp(
                item.getUpdatedAt(),
                SenukaiConstants.dateFormatPattern
        ));
        getDatabase().insert("list_items", values, SQLiteDatabase.CONFLICT_REPLACE);
        productRepository.persist(item.getProduct(), values);
        productRepository.persist(item.getVariant(), item.getProduct().getId(), values);
        return item.getId();
    }

    /**
     * The fetched list is ignored; the emitted value comes from the database.
     */
    private Observable<WishList> loadLocalWishListAfterRemote(long wishListId, WishList ignore) {
        return getWishListLocal(wishListId);
    }

    private Observable<List<WishList>> loadLocalWishLists() {
        return Observable.just(getWishLists());
    }

    /**
     * The response is ignored; the emitted lists are re-read from the database.
     */
    private Observable<List<WishList>> wishListsLocalAfterRemote(CollectionResponse ignore) {
        return getWishListsLocal();
    }

    private Observable<WishList> loadWishList(long wishListId) {
        return Observable.just(getWishList(wishListId));
    }

    /**
     * Fetches all lists with retries, persists them, pruning lists absent from the response, and
     * then emits the full local list.
     */
    private Observable<List<WishList>> fetchAllWishListsRemote() {
        return apiObservable
                .flatMap(ListRepository::getWishListsCall)
                .retryWhen(retryStrategy.get())
                .doOnNext(this::persistWishListsResponse)
                .flatMap(this::wishListsLocalAfterRemote);
    }

    /**
     * Retries, persistence and the re-read are added by getWishListRemote.
     */
    private Observable<WishList> fetchWishListRemote(long wishListId) {
        return apiObservable.flatMap(api -> getWishListCall(wishListId, api));
    }

    private Observable<Response<Void>> moveAllToCartCall(
            long wishListId,
            MobileAPI api
    ) {
        return api.moveAllWishListItemsToCart(wishListId, prefs.getCartToken());
    }

    private static Observable<WishList> createWishListCall(String name, MobileAPI api) {
        return api.createWishList(name);
    }

    private static Observable<WishList> updateWishListCall(WishList wishList, MobileAPI api) {
        return api.updateWishList(
                wishList.getId(),
                wishList.getName(),
                wishList.isNotifiable());
    }

    private static Observable<Response<Void>> moveItemToCartCall(long itemId, long wishListId, MobileAPI api) {
        return api.moveWishListItemToCart(itemId, wishListId);
    }

    private static Observable<Response<Void>> deleteWishListCall(long wishListId, MobileAPI api) {
        return api.deleteWishList(wishListId);
    }

    private static Observable<Response<Void>> deleteItemCall(long wishListItemId, long wishListId, MobileAPI api) {
        return api.deleteWishListItem(wishListItemId, wishListId);
    }

    private static Observable<WishList> getWishListCall(long wishListId, MobileAPI api) {
        return api.getWishList(wishListId);
    }

    public static Observable<CollectionResponse<WishList>> getWishListsCall(MobileAPI api) {
        return api.getWishLists();
    }

    /**
     * Passes the response items to persist(List), which returns early when they are null.
     */
    private void persistWishListsResponse(CollectionResponse<WishList> response) {
        persist(response.getItems());
    }
}
