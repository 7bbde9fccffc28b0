/*
 * Caches the product category tree in the local categories table and serves it as CategoryInfo
 * values holding a parent, a current category and its ordered children. The public getCategory
 * builds deferred observables: the local path reads the parent, current and child rows, while the
 * remote path fetches from MobileAPI with retries, writes the response inside one transaction and
 * then re-reads the database, so subscribers get the stored form. Id 0 stands for the root: its
 * children come from the base-categories call and are stored with parent id 0. Children are ranked
 * by their position in the response, and stored children missing from a response are deleted.
 */
package com.raldarel.android.senukai.data.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.CollectionResponse;
import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;
import com.raldarel.android.senukai.data.models.response.catalog.CategoryInfo;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.RetryStrategy;
import com.raldarel.android.senukai.ui.SenukaiConstants;
import com.raldarel.android.senukai.utils.Joiner;
import com.raldarel.android.senukai.utils.TimeUtils;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.BriteDatabase.Transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

public class CategoriesRepository extends BaseRepository {

    public final MobileAPI api;
    public final RetryStrategy retryStrategy;

    private CategoriesRepository(
            BriteDatabase db,
            MobileAPI api,
            RetryStrategy retryStrategy
    ) {
        super(db);
        this.api = api;
        this.retryStrategy = retryStrategy;
    }

    public static CategoriesRepository create(
            BriteDatabase db,
            MobileAPI api,
            RetryStrategy retryStrategy
    ) {
        return new CategoriesRepository(db, api, retryStrategy);
    }

    /**
     * Maps the current cursor row by column index: 0 id, 2 name, 3 item count, 4 has-children
     * flag, 5 rank; column 1 (parent id) is skipped. A category is a leaf when the flag is 0, the
     * inverse of how persist writes it, so every query fed here must keep this column order.
     */
    private CatalogTaxon parseCategory(@NonNull Cursor cursor) {
        return CatalogTaxon.builder()
                .id(cursor.getLong(0))
                .title(cursor.getString(2))
                .productCount(cursor.getInt(3))
                .leaf(cursor.getInt(4) == 0)
                .rank(cursor.getInt(5))
                .build();
    }

    /**
     * Single-row read, with CatalogTaxon.empty() handed to parseCursor as the fallback value.
     */
    private CatalogTaxon getCategory(@Nullable Cursor cursor) {
        return parseCursor(cursor, CatalogTaxon.empty(), this::parseCategory);
    }

    /**
     * Reads the row the cursor is on before advancing, so the cursor must already be on its first
     * row; rows are added until moveToNext returns false.
     */
    private List<CatalogTaxon> parseCategories(@NonNull Cursor cursor) {
        final List<CatalogTaxon> categories = new ArrayList<>();
        do {
            categories.add(parseCategory(cursor));
        } while (cursor.moveToNext());
        return categories;
    }

    private List<CatalogTaxon> getCategories(@Nullable Cursor cursor) {
        return parseCursor(cursor, Collections.emptyList(), this::parseCategories);
    }

    /**
     * Children of the given category, ordered by the rank persist gave them, which is their
     * position in the last response; id 0 returns the root categories.
     */
    private List<CatalogTaxon> getCategories(long id) {
        final Cursor cursor = getDatabase().query(
                "select * from categories where categories_parent_id = ? " +
                        "order by categories_rank ASC",
                String.valueOf(id)
        );
        return getCategories(cursor);
    }

    /**
     * Writes one child row, replacing any row with the same _id, and returns the id for the
     * stale-row cleanup. The shared ContentValues is cleared first so fields from the previous row
     * cannot leak in. Example: the third child of category 42 is stored with categories_parent_id
     * 42 and categories_rank 2.
     */
    private long persist(
            CatalogTaxon category,
            int rank,
            long parentId,
            @NonNull ContentValues values
    ) {
        final int hasChildren = !category.isLeaf() ? 1 : 0;
        values.clear();
        values.put("_id", category.getId());
        values.put("categories_parent_id", parentId);
        values.put("categories_name", category.getTitle());
        values.put("categories_item_count", category.getProductCount());
        values.put("categories_has_children", hasChildren);
        values.put("categories_rank", rank);
        values.put("categories_created_at", TimeUtils.convertToTimestamp(
                category.getCreatedAt(),
                SenukaiConstants.dateFormatPattern
        ));
        values.put("categories_updated_at", TimeUtils.convertToTimestamp(
                category.getUpdatedAt(),
                SenukaiConstants.dateFormatPattern
        ));
        getDatabase().insert("categories", values, SQLiteDatabase.CONFLICT_REPLACE);
        return category.getId();
    }

    private CatalogTaxon getCategory(long id) {
        final Cursor cursor = getDatabase().query(
                "select * from categories where categories._id = ?",
                String.valueOf(id)
        );
        return getCategory(cursor);
    }

    /**
     * Finds the parent by joining the child row to the row whose _id equals its
     * categories_parent_id. The columns are listed in the order parseCategory reads by index (0
     * id, 2 name, 3 count, 4 flag, 5 rank), so the result parses like a plain categories row.
     */
    private CatalogTaxon getCategoryParent(long id) {
        final Cursor cursor = getDatabase().query(
                "select parent._id, " +
                        "parent.categories_parent_id, " +
                        "parent.categories_name, " +
                        "parent.categories_item_count, " +
                        "parent.categories_has_children, " +
                        "parent.categories_rank from categories as child " +
                        "left join categories as parent " +
                        "on child.categories_parent_id = parent._id " +
                        "where child._id = ?",
                String.valueOf(id)
        );
        return getCategory(cursor);
    }

    /**
     * Reads the stored rank so that re-saving a category as the current one keeps the rank it got
     * when it was saved as a child.
     */
    private Integer getCategoryRank(long id) {
        return getCategory(id).getRank();
    }

    /**
     * Any mode other than 1 skips the cache. Because concat subscribes to the remote observable
     * only after the local one completes, the cached value is emitted before the network call
     * starts.
     */
    public Observable<CategoryInfo> getCategory(long id, int mode) {
        // Mode 1 emits the cached category first, then the one loaded from the API
        if (mode == 1) {
            return Observable.concat(
                    getCategoryLocal(id),
                    getCategoryRemote(id)
            );
        }
        return getCategoryRemote(id);
    }

    /**
     * defer postpones the database reads until subscription, so each subscriber sees the table as
     * it is at that moment.
     */
    private Observable<CategoryInfo> getCategoryLocal(long id) {
        return Observable.defer(() -> loadLocalCategoryInfo(id));
    }

    private Observable<CategoryInfo> getCategoryRemote(long id) {
        return Observable.defer(() -> fetchRemoteCategoryInfo(id));
    }

    /**
     * Wraps a root listing as a CategoryInfo with only children; with no current category, persist
     * stores them under parent id 0.
     */
    public static CategoryInfo categoryInfoFromChildren(CollectionResponse collectionResponse) {
        return CategoryInfo.builder()
                .children(collectionResponse.getItems())
                .build();
    }

    /**
     * For a non-zero id the API returns a full CategoryInfo; for 0 the base categories are wrapped
     * first. In both branches the response is persisted in doOnNext before flatMap re-reads the
     * local copy, so the emitted value reflects the database, including the parent row and the
     * child ranks.
     */
    private Observable fetchRemoteCategoryInfo(long id) {
        if (id != 0) {
            return api.getCategory(id)
                    .retryWhen(retryStrategy.get())
                    .doOnNext(this::persist)
                    .flatMap(categoryInfo -> loadLocalAfterSave(id, categoryInfo));
        } else {
            return api.getBaseCategories()
                    .retryWhen(retryStrategy.get())
                    .map(CategoriesRepository::categoryInfoFromChildren)
                    .doOnNext(this::persist)
                    .flatMap(categoryInfo -> loadLocalAfterRemote(id, categoryInfo));
        }
    }

    /**
     * Three separate queries: the parent through the join, the row itself and its ranked children.
     */
    private Observable loadLocalCategoryInfo(long id) {
        CatalogTaxon parent = getCategoryParent(id);
        CatalogTaxon current = getCategory(id);
        return Observable.just(CategoryInfo.builder()
                .parent(parent)
                .current(current)
                .children(getCategories(id))
                .build());
    }

    /**
     * The saved response is ignored; the emitted value comes from a fresh local read.
     */
    Observable loadLocalAfterSave(long id, CategoryInfo categoryInfo) {
        return getCategoryLocal(id);
    }

    Observable loadLocalAfterRemote(long id, CategoryInfo categoryInfo) {
        return getCategoryLocal(id);
    }

    /**
     * Saves one CategoryInfo in a single transaction: the current row, then each child, then
     * removal of stale children. If a step throws, end runs without markSuccessful and the
     * transaction is rolled back, so nothing is written.
     */
    private void persist(CategoryInfo categoryInfo) {
        if (categoryInfo == null) return;
        Transaction transaction = getDatabase().newTransaction();
        try {
            // Stays 0 when there is no current category, which makes the children root entries.
            long currentId = 0;
            ContentValues values = new ContentValues();
            List<String> childrenIds = new ArrayList<>();
            values.clear();
            CatalogTaxon current = categoryInfo.getCurrent();
            if (current != null) {
                currentId = current.getId();
                values.put("_id", currentId);
                values.put("categories_name", current.getTitle());
                values.put("categories_item_count", current.getProductCount());
                values.put("categories_has_children", !current.isLeaf() ? 1 : 0);
                // The rank lookup runs before insert replaces the row, so it reads the previously
                // stored value; it is written only when not null.
                Integer rank = getCategoryRank(currentId);
                if (rank != null) values.put("categories_rank", rank);
                values.put("categories_created_at", TimeUtils.convertToTimestamp(
                        current.getCreatedAt(),
                        SenukaiConstants.dateFormatPattern
                ));
                values.put("categories_updated_at", TimeUtils.convertToTimestamp(
                        current.getUpdatedAt(),
                        SenukaiConstants.dateFormatPattern
                ));
                CatalogTaxon parent = categoryInfo.getParent();
                // A missing parent is stored as 0, the root.
                values.put("categories_parent_id", parent != null ? parent.getId() : 0);
                getDatabase().insert("categories", values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            List<CatalogTaxon> categoryList = categoryInfo.getChildren();
            if (categoryList != null) {
                // The list index becomes the rank, keeping the order of the response.
                for (int i = 0, size = categoryList.size(); i < size; i++) {
                    long id = persist(categoryList.get(i), i, currentId, values);
                    childrenIds.add(String.valueOf(id));
                }
            }
            // Remove stored children of this category that were not in the response
            String deleteClause = "categories._id" +
                    String.format(" NOT IN (%s)", Joiner.on(",").join(childrenIds)) +
                    " AND categories_parent_id == " + currentId;
            getDatabase().delete("categories", deleteClause);
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }
}
