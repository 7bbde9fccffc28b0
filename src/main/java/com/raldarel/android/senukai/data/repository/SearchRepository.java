/*
 * Serves search features from two sources: a local search_history table read and written through
 * BriteDatabase, and remote calls on MobileAPI and RetailApi. Each API is wrapped in
 * Observable.just so the calls happen inside flatMap. That lets retryWhen resubscribe and issue a
 * new request. History reads are deferred until subscription, writes happen immediately, and
 * retail lookups depend on a feature flag and a location.
 */
package com.raldarel.android.senukai.data.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.retail.RetailProduct;
import com.raldarel.android.senukai.data.models.response.scanner.ScannerResponse;
import com.raldarel.android.senukai.data.models.response.search.SearchHistory;
import com.raldarel.android.senukai.data.models.response.search.SuggestionsBaseResponse;
import com.raldarel.android.senukai.data.models.response.search.SuggestionsResponse;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.RetailApi;
import com.raldarel.android.senukai.services.retry.RetryStrategy;
import com.raldarel.android.senukai.utils.Features;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

public class SearchRepository extends BaseRepository {

  public final Observable<MobileAPI> apiObservable;
  public final Observable<RetailApi> retailApiObservable;
  public final RetryStrategy retryStrategy;
  public final Features features;


  private SearchRepository(
      BriteDatabase database,
      MobileAPI mobileApi,
      RetailApi retailApi,
      RetryStrategy retryStrategy,
      Features features
  ) {
    super(database);
    this.apiObservable = Observable.just(mobileApi);
    this.retailApiObservable = Observable.just(retailApi);
    this.retryStrategy = retryStrategy;
    this.features = features;
  }

  /**
   * This is the only way to build an instance, as the constructor is private. The retry strategy
   * passed here is applied to suggestions and scanner queries.
   */
  public static SearchRepository create(BriteDatabase database, MobileAPI mobileApi, RetailApi retailApi, RetryStrategy scannerRetryStrategy, Features features) {
    return new SearchRepository(database, mobileApi, retailApi, scannerRetryStrategy, features);
  }

  /**
   * Rows sharing the same query and query info collapse into one, newest times first. The int
   * limit is concatenated into the SQL, so a limit of 0 yields no rows.
   */
  private List<SearchHistory> getLocalSearchHistory(int limit) {
    return parseLocalSearchHistory(
        getDatabase().query(
            "select * from search_history group by search_history_query, search_history_query_info order by search_history_time desc"
                + " limit " + limit
        )
    );
  }

  private List<SearchHistory> parseLocalSearchHistory(@Nullable Cursor cursor) {
    return parseCursor(cursor, Collections.emptyList(), this::parseSearchHistoryList);
  }

  /**
   * Reads columns by position 0 to 7, so the table's columns must stay in this order: _id, type,
   * query, query info, query id, category key, category value, time. A stored query id of 0
   * becomes null.
   */
  private SearchHistory parseSearchHistory(@NonNull Cursor cursor) {
    return SearchHistory.builder()
        .id(cursor.getLong(0))
        .type(cursor.getInt(1))
        .query(cursor.getString(2))
        .queryInfo(cursor.getString(3))
        .queryId(cursor.getLong(4) != 0 ? cursor.getLong(4) : null)
        .categoryKey(cursor.getString(5))
        .categoryValue(cursor.getString(6))
        .time(cursor.getLong(7))
        .build();
  }

  private List<SearchHistory> parseSearchHistoryList(@NonNull Cursor cursor) {
    List<SearchHistory> searchHistories = new ArrayList<>();
    // The do-while reads the current row before advancing, so the cursor must already sit on a
    // valid row when this is called.
    do {
      searchHistories.add(parseSearchHistory(cursor));
    }
    while (cursor.moveToNext());
    return searchHistories;
  }

  private void persist(SearchHistory searchHistory) {
    ContentValues values = new ContentValues();
    values.put("_id", searchHistory.getId());
    values.put("search_history_type", searchHistory.getType());
    values.put("search_history_query", searchHistory.getQuery());
    values.put("search_history_query_info", searchHistory.getQueryInfo());
    values.put("search_history_query_id", searchHistory.getQueryId());
    values.put("search_history_category_key", searchHistory.getCategoryKey());
    values.put("search_history_category_value", searchHistory.getCategoryValue());
    values.put("search_history_time", searchHistory.getTime());
    // With CONFLICT_REPLACE, an insert that clashes with a unique constraint replaces the old row
    // instead of failing.
    getDatabase().insert("search_history", values, SQLiteDatabase.CONFLICT_REPLACE);
  }

  public Observable<List<SearchHistory>> getSearchHistory(int limit) {
    // defer runs the query at each subscription instead of at call time, so a later subscriber
    // sees rows pushed since.
    return Observable.defer(() -> Observable.just(getLocalSearchHistory(limit)));
  }

  public Observable<SuggestionsResponse> getSuggestions(String query) {
    // retryWhen resubscribes from apiObservable, so each retry makes a new getSuggestions request.
    // The strategy's handler is fetched once per call to this method.
    return apiObservable.flatMap(m -> m.getSuggestions(query)).map(SuggestionsBaseResponse::getSuggestions).retryWhen(retryStrategy.get());
  }

  public void pushSearchHistory(SearchHistory searchHistory) {
    persist(searchHistory);
  }

  public Observable<RetailProduct> queryRetailProduct(String itemId, @Nullable Location location) {
    // Example: with retail_scanner on but location null, the else branch emits a single null item
    // instead of calling RetailApi. No retry is applied on either path.
    if (features.hasFeature("retail_scanner") && (location != null)) {
      return retailApiObservable.flatMap(retailApi -> retailApi.findProduct(itemId, location.getLatitude(), location.getLongitude()));
    } else {
      return Observable.just(null);
    }
  }

  public Observable<ScannerResponse> queryScanner(String query) {
    return queryScanner(query, null);
  }

  public Observable<ScannerResponse> queryScanner(String query, @Nullable Location location) {
    // Coordinates are read once at call time. Without a location, both stay null and are passed to
    // getScannerObservable as null.
    Double longitude = location != null ? location.getLongitude() : null;
    Double latitude = location != null ? location.getLatitude() : null;
    return apiObservable.flatMap(m -> m.getScannerObservable(query, latitude, longitude)).retryWhen(retryStrategy.get());
  }
}
