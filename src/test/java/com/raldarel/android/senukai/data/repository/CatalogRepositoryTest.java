/*
 * Builds MobileAPI as a Retrofit client with the app's Gson and an RxJava call adapter, and a
 * BriteDatabase over DBHelper, then runs CategoriesRepository and StoreRepository against a
 * ShopServer started for each test. The second argument of getCategory and get picks a mode: the
 * tests call with 0 to read from the server, and mode 1 emits the cached copy first. The tests
 * cover caching of the top categories in order, the parent link of a subcategory, the upgrade of a
 * version-104 database and stores read back from the cache. tearDown closes the database before
 * stopping the server.
 */
package com.raldarel.android.senukai.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raldarel.android.senukai.data.DBHelper;
import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;
import com.raldarel.android.senukai.data.models.response.catalog.CategoryInfo;
import com.raldarel.android.senukai.data.models.response.stores.Store;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.RetryWithDelay;
import com.raldarel.android.senukai.utils.AutoValueGsonTypeAdapterFactory;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.schedulers.Schedulers;
import shopserver.ShopServer;

/**
 * Categories and stores read from the stand-in shop through MobileAPI and are cached in the
 * database, built as the application's graph builds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CatalogRepositoryTest {

  /**
   * Replaced in each setUp, with the database and repositories below built on it.
   */
  private ShopServer server;
  private BriteDatabase database;
  private CategoriesRepository categories;
  private StoreRepository stores;

  @Before
  public void setUp() throws Exception {
    server = ShopServer.start(0);
    Gson gson = new GsonBuilder()
        .registerTypeAdapterFactory(AutoValueGsonTypeAdapterFactory.create())
        .create();
    MobileAPI api = new Retrofit.Builder()
        .baseUrl(server.url())
        .client(new OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()
        .create(MobileAPI.class);
    // The immediate scheduler delivers query results on the calling thread, so toBlocking sees
    // them without a thread switch.
    database = SqlBrite.create().wrapDatabaseHelper(
        new DBHelper(ApplicationProvider.getApplicationContext()), Schedulers.immediate());
    // A static field shared by every test in the process; cleared before the repositories are
    // created, so none of them starts from an earlier test's database.
    BaseRepository.database = null;
    categories = CategoriesRepository.create(database, api, RetryWithDelay.create(0));
    stores = StoreRepository.create(database, api, RetryWithDelay.create(0), gson);
  }

  @After
  public void tearDown() {
    database.close();
    server.stop();
  }

  @Test
  public void baseCategoriesAreReadAndCachedInRankOrder() {
    // Id 0 asks for the top level, and single fails unless mode 0 emits exactly once.
    CategoryInfo remote = categories.getCategory(0, 0).toBlocking().single();
    List<CatalogTaxon> children = remote.getChildren();
    assertFalse(children.isEmpty());

    // mode 1 emits the cache first: the same children, in the saved order
    List<CategoryInfo> both = categories.getCategory(0, 1).toList().toBlocking().single();
    // Two emissions, the cached copy first, then the server's.
    assertEquals(2, both.size());
    List<CatalogTaxon> cached = both.get(0).getChildren();
    assertEquals(children.size(), cached.size());
    for (int i = 0; i < children.size(); i++) {
      // Same ids and titles at each index, so the cache keeps the server's order.
      assertEquals(children.get(i).getId(), cached.get(i).getId());
      assertEquals(children.get(i).getTitle(), cached.get(i).getTitle());
    }
  }

  @Test
  public void subcategoryKnowsItsParent() {
    CatalogTaxon top = categories.getCategory(0, 0).toBlocking().single().getChildren().get(0);
    CategoryInfo info = categories.getCategory(top.getId(), 0).toBlocking().single();
    assertEquals(top.getId(), info.getCurrent().getId());
    assertFalse(info.getChildren().isEmpty());
    CatalogTaxon child = info.getChildren().get(0);
    CategoryInfo childInfo = categories.getCategory(child.getId(), 0).toBlocking().single();
    // The child's parent is the top category, so parent links work one level below the top.
    assertEquals(top.getId(), childInfo.getParent().getId());
  }

  @Test
  public void aDatabaseAtVersion104IsUpgraded() {
    // The BriteDatabase is closed first, so no connection is left open on the file about to be
    // deleted.
    database.close();
    android.content.Context context = ApplicationProvider.getApplicationContext();
    context.deleteDatabase("senukaidb");
    SQLiteDatabase old = context.openOrCreateDatabase("senukaidb", 0, null);
    // A bare version-104 schema that holds only the users table, as the starting point for the
    // upgrade.
    old.execSQL("CREATE TABLE users (_id INTEGER PRIMARY KEY, users_first_name TEXT, users_last_name TEXT, users_email TEXT, users_phone TEXT, users_guest INTEGER, users_created_at DATE, users_updated_at DATE, users_gender TEXT, users_birth_date TEXT);");
    old.setVersion(104);
    old.close();

    // Opening through DBHelper runs its upgrade steps from version 104 up to its own version.
    SQLiteDatabase upgraded = new DBHelper(context).getWritableDatabase();
    // Reaching 131 means every step up to the current version ran without throwing.
    assertEquals(131, upgraded.getVersion());
    upgraded.close();
  }

  @Test
  public void storesAreSavedAndReadBackById() {
    List<Store> all = stores.getAll(0).toBlocking().single();
    assertFalse(all.isEmpty());
    Store first = all.get(0);
    // getAll saved the stores, so the first emission in mode 1 is the cached copy of that store.
    Store cached = stores.get(first.getId(), 1).toBlocking().first();
    assertEquals(first.getId(), cached.getId());
    assertEquals(first.getName(), cached.getName());
    // A coordinate that is still non-zero shows that the location came back from the cache.
    assertTrue(cached.getLatitude() != 0 || cached.getLongitude() != 0);
  }
}
