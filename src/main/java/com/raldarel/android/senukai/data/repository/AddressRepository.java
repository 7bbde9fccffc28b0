/*
 * Mirrors the server's addresses in a local "addresses" table and serves them as Rx observables.
 * Reads emit either the cached rows followed by refreshed ones, or only refreshed ones. A refresh
 * calls MobileAPI, retries through RetryStrategy, writes the result with persist and re-reads it
 * from the table, so each emitted address comes from the database. delete removes the local row
 * after the server answers, while save and update only call the API.
 */
package com.raldarel.android.senukai.data.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.CollectionResponse;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.data.models.response.cities.City;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.RetryStrategy;
import com.raldarel.android.senukai.ui.SenukaiConstants;
import com.raldarel.android.senukai.utils.Joiner;
import com.raldarel.android.senukai.utils.ListUtils;
import com.raldarel.android.senukai.utils.TimeUtils;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

import rx.Observable;

public class AddressRepository extends BaseRepository {

  public final Observable<MobileAPI> apiObservable;
  public final RetryStrategy retryStrategy;

  private AddressRepository(BriteDatabase database, MobileAPI mobileAPI,
      RetryStrategy retryStrategy) {
    super(database);
    // Wrapping the API in an Observable lets every request start with flatMap, so retryWhen
    // resubscribes and repeats the API call.
    this.apiObservable = Observable.just(mobileAPI);
    this.retryStrategy = retryStrategy;
  }

  public static AddressRepository create(BriteDatabase database,
      MobileAPI mobileAPI, RetryStrategy retryStrategy) {
    return new AddressRepository(database, mobileAPI, retryStrategy);
  }

  public Observable<Address> get(long id, @FetchType int fetchType) {
    return get(id, null, fetchType);
  }

  public Observable<Address> get(long id, String type, @FetchType int fetchType) {
    // 1: emit the cached address first, then the one refreshed from the API
    if (fetchType == 1) {
      return Observable.concat(getAddressLocal(id, type), getAddressRemote(id, type));
    } else {
      // Any fetchType other than 1 skips the cache and emits only the refreshed address.
      return getAddressRemote(id, type);
    }
  }

  private Observable<Address> getAddressLocal(long id, String type) {
    // defer runs the query on subscription, not when the observable is built, so inside concat the
    // table is read only when that turn comes.
    return Observable.defer(() -> Observable.just(getAddress(id, type)));
  }

  /**
   * When no row matches, parseCursor returns Address.empty() rather than null.
   */
  private Address getAddress(long id, String type) {
    if (type != null) {
      return getAddress(getDatabase().query(
          "select * from addresses where addresses._id = ? and addresses_type = ?",
          String.valueOf(id), type));
    }
    return getAddress(getDatabase().query("select * from addresses where addresses._id = ?",
        String.valueOf(id)));
  }

  private Observable<Address> getAddressRemote(long id, String type) {
    // The fetched address is stored and then read back by id and type. If its stored type differs
    // from a non-null type, Address.empty() is emitted instead.
    return Observable.defer(() -> apiObservable.flatMap(api -> api.getAddress(id)))
        .retryWhen(retryStrategy.get())
        .doOnNext(this::persist)
        .flatMap(address -> getAddressLocal(id, type));
  }

  public Observable<List<Address>> getAll(@FetchType int fetchType) {
    return getAll(null, fetchType);
  }

  public Observable<List<Address>> getAll(String type, @FetchType int fetchType) {
    // 1: emit the cached addresses first, then the ones refreshed from the API
    if (fetchType == 1) {
      return Observable.concat(getAddressesLocal(type), getAddressesRemote(type))
          .flatMap(list -> Observable.just(ListUtils.sort(list, Address.dateDescending)));
    } else {
      // Other fetchType values emit only the refreshed list.
      return getAddressesRemote(type)
          .flatMap(list -> Observable.just(ListUtils.sort(list, Address.dateDescending)));
    }
  }

  Observable<List<Address>> getAddressesLocal(String type) {
    return Observable.defer(() -> Observable.just(getAddresses(type)));
  }

  private List<Address> getAddresses(String type) {
    if (type != null) {
      // No match or an empty table gives an empty list from parseCursor.
      return getAddresses(getDatabase().query("select * from addresses where addresses_type = ?", type));
    }
    return getAddresses(getDatabase().query("select * from addresses"));
  }

  Observable<List<Address>> getAddressesRemote(String type) {
    // One request fetches all addresses whatever the type. The type filter is applied only when
    // the stored rows are read back.
    return Observable.defer(() -> apiObservable
        .flatMap(api -> api.getAddresses())
        .retryWhen(retryStrategy.get())
        .doOnNext(response -> persist(response.getItems()))
        .flatMap(response -> getAddressesLocal(type)));
  }

  public void clearAddress(long id) {
    // Touches only the local table; delete(long) is the call that also removes the address on the
    // server.
    getDatabase().delete("addresses", "addresses._id = " + id);
  }

  public Observable<Response<Void>> delete(long id) {
    // The local row is removed only once the server call emits a response, after any retries.
    return apiObservable
        .flatMap(api -> api.deleteAddress(id))
        .retryWhen(retryStrategy.get())
        .doOnNext(response -> clearAddress(id));
  }

  public Observable<Address> save(Address address) {
    return save(address, null);
  }

  public Observable<Address> save(Address address, String type) {
    // A city id of 0 is treated as unset and sent as null. The created address is returned as the
    // API emits it and is not written to the table; a later refresh stores it.
    return apiObservable
        .flatMap(api -> api.createAddress(address.getFirstName(), address.getLastName(),
            address.getPhoneNumber(),
            address.getCityId() != 0L ? Long.valueOf(address.getCityId()) : null,
            address.getStreet(), address.getPostalCode(), address.getCompanyName(),
            address.getCompanyCode(), address.getCompanyVatCode(), address.getCompanyAddress(),
            address.getComment(), type))
        .retryWhen(retryStrategy.get());
  }

  public Observable<Address> update(Address address) {
    return update(address, null);
  }

  public Observable<Address> update(Address address, String type) {
    // Maps fields the same way as save, plus the address id. The result is likewise not stored
    // locally.
    return apiObservable
        .flatMap(api -> api.updateAddress(address.getId(), address.getFirstName(),
            address.getLastName(), address.getPhoneNumber(),
            address.getCityId() != 0L ? Long.valueOf(address.getCityId()) : null,
            address.getStreet(), address.getPostalCode(), address.getCompanyName(),
            address.getCompanyCode(), address.getCompanyVatCode(), address.getCompanyAddress(),
            address.getComment(), type))
        .retryWhen(retryStrategy.get());
  }

  public void persist(List<Address> addresses) {
    // A null list leaves the table untouched, whereas a non-null list prunes every row not in it.
    if (addresses == null) {
      return;
    }
    BriteDatabase.Transaction transaction = getDatabase().newTransaction();

    try {
      // One ContentValues is reused for every row. persist(Address, ContentValues) clears it
      // first, so no field carries over from one address to the next.
      ContentValues contentValues = new ContentValues();
      List<String> idList = new ArrayList<>();
      for (Address address: addresses) {
        idList.add(String.valueOf(persist(address, contentValues)));
      }
      // Removes every stored address not in this list, whatever its type, so the table mirrors the
      // server list. The inserts and this delete commit together, and end() without
      // markSuccessful() discards them if anything throws.
      getDatabase().delete("addresses", "addresses._id NOT IN (" + Joiner.on(",").join(idList) + ")");
      transaction.markSuccessful();
    } finally {
      transaction.end();
    }
  }

  private List<Address> getAddresses(@Nullable Cursor cursor) {
    // parseCursor calls this only after moveToFirst succeeds, so the cursor already sits on the
    // first row. The do-while reads that row before advancing.
    return parseCursor(cursor, Collections.emptyList(), rows -> {
      List<Address> list = new ArrayList<>();
      do {
        list.add(parseAddress(rows));
      } while (rows.moveToNext());
      return list;
    });
  }

  private Address getAddress(Cursor cursor) {
    return parseCursor(cursor, Address.empty(), this::parseAddress);
  }

  /**
   * Reads by column position, so indexes 0 to 14 must follow the table's column order as returned
   * by select *. Index 14 is read as a long timestamp and formatted back into a string with
   * TimeUtils.serverDatePattern.
   */
  private Address parseAddress(@NonNull Cursor cursor) {
    return Address.builder()
        .id(cursor.getLong(0))
        .firstName(cursor.getString(1))
        .lastName(cursor.getString(2))
        .phoneNumber(cursor.getString(3))
        .street(cursor.getString(4))
        .postalCode(cursor.getString(5))
        .companyName(cursor.getString(6))
        .companyCode(cursor.getString(7))
        .companyVatCode(cursor.getString(8))
        .companyAddress(cursor.getString(9))
        .city(City.create(cursor.getLong(10),
            cursor.getString(11)))
        .type(cursor.getString(12))
        .comment(cursor.getString(13))
        .createdAt(TimeUtils.convertToString(
            cursor.getLong(14), TimeUtils.serverDatePattern))
        .build();
  }

  /**
   * Writes a single row and, unlike the list overload, removes no other rows.
   */
  void persist(Address address) {
    persist(address, new ContentValues());
  }

  public long persist(Address address, ContentValues cv) {
    // Clearing matters because callers may pass values reused from an earlier address.
    cv.clear();
    cv.put("_id", address.getId());
    cv.put("addresses_first_name", address.getFirstName());
    cv.put("addresses_last_name", address.getLastName());
    cv.put("addresses_street", address.getStreet());
    cv.put("addresses_phone_number", address.getPhoneNumber());
    cv.put("addresses_postal_code", address.getPostalCode());
    cv.put("addresses_comment", address.getComment());
    cv.put("addresses_company_name", address.getCompanyName());
    cv.put("addresses_company_code", address.getCompanyCode());
    cv.put("addresses_company_vat_code", address.getCompanyVatCode());
    cv.put("addresses_company_address", address.getCompanyAddress());
    City city = address.getCity();
    // Without a city the city columns are left out. Because CONFLICT_REPLACE deletes the clashing
    // row before inserting, an existing row's city values are not kept.
    if (city != null) {
      cv.put("addresses_city_id", city.getId());
      cv.put("addresses_city_name", city.getName());
    }
    cv.put("addresses_created_at", TimeUtils.convertToTimestamp(address.getCreatedAt(),
        SenukaiConstants.dateFormatPattern));
    cv.put("addresses_updated_at", TimeUtils.convertToTimestamp(address.getUpdatedAt(),
        SenukaiConstants.dateFormatPattern));
    cv.put("addresses_type", address.getType());
    // A second insert with the same _id replaces the row, so persisting an id twice leaves one row
    // holding the last values.
    getDatabase().insert("addresses", cv, SQLiteDatabase.CONFLICT_REPLACE);
    // The id is what the list overload collects to decide which rows survive its delete.
    return address.getId();
  }

  public Observable<List<City>> getCities() {
    // Cities are not cached, so each subscription calls the API again.
    return Observable.defer(() -> apiObservable.flatMap(api -> api.getCityList()))
      .retryWhen(retryStrategy.get())
      .map(CollectionResponse::getItems);
  }

  public static Observable<CollectionResponse<Address>> fetchAddresses(MobileAPI api) {
    // Returns the raw API call, with no retry and nothing persisted.
    return api.getAddresses();
  }

  public static Observable<List<Address>> sortAddressesByDate(List<Address> list) {
    // Sorts newest first with Address.dateDescending, the same comparator as
    // sortAddressesByDateDescending.
    return Observable.just(ListUtils.sort(list, Address.dateDescending));
  }

  public static Observable<List<Address>> sortAddressesByDateDescending(List<Address> list) {
    return Observable.just(ListUtils.sort(list, Address.dateDescending));
  }

  public static Observable<CollectionResponse<City>> fetchCityList(MobileAPI api) {
    // Returns the raw API call, with no retry and nothing cached.
    return api.getCityList();
  }
}
