/*
 * Reads what ShopServer answers through the models, using the Gson set-up with the AutoValue
 * adapter factory that the app uses. login posts an OAuth password grant; get sends an optional
 * bearer token, requires status 200 and parses the body into the requested type. The tests cover
 * the token and the signed-in user, the category tree walked one level down and up again, the
 * store list, and a PaymentMethod written to a Parcel and read back. A fresh server is started
 * before each test and stopped after it.
 */
package com.raldarel.android.senukai.data.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.raldarel.android.senukai.data.models.response.CollectionResponse;
import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;
import com.raldarel.android.senukai.data.models.response.catalog.CategoryInfo;
import com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod;
import com.raldarel.android.senukai.data.models.response.oauth.OAuth;
import com.raldarel.android.senukai.data.models.response.stores.Store;
import com.raldarel.android.senukai.data.models.response.users.User;
import com.raldarel.android.senukai.data.models.response.users.UserResponse;
import com.raldarel.android.senukai.utils.AutoValueGsonTypeAdapterFactory;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;

/**
 * The models, with the app's Gson set-up (the AutoValue adapter factory), read what the stand-in
 * shop answers: the OAuth token and /v1/me.json, the category tree and the stores.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopModelsTest {

  private ShopServer server;
  private final OkHttpClient client = new OkHttpClient();
  /**
   * Without the adapter factory, Gson could not build the models' instances from JSON.
   */
  private final Gson gson = new GsonBuilder()
      .registerTypeAdapterFactory(AutoValueGsonTypeAdapterFactory.create())
      .create();

  @Before
  public void setUp() throws IOException {
    server = ShopServer.start(0);
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /**
   * The type is passed separately so that generic collection types from TypeToken can be read too.
   */
  private <T> T get(String path, String token, Type type) throws IOException {
    Request.Builder request = new Request.Builder().url(server.url() + path);
    if (token != null) {
      // No header at all when the token is null, for calls that need no sign-in.
      request.header("Authorization", "Bearer " + token);
    }
    try (Response response = client.newCall(request.build()).execute()) {
      // The path is the assertion message, so a failure names the call that failed.
      assertEquals(path, 200, response.code());
      // try-with-resources closes the response after the body has been parsed.
      return gson.fromJson(response.body().charStream(), type);
    }
  }

  /**
   * A standard OAuth password grant as form fields; the caller must close the returned response.
   */
  private Response login(String password) throws IOException {
    FormBody body = new FormBody.Builder()
        .add("grant_type", "password")
        .add("client_id", "YOUR_CLIENT_ID")
        .add("client_secret", "YOUR_CLIENT_SECRET")
        .add("username", "jonas@example.com")
        .add("password", password)
        .build();
    // Paths are added with no leading slash, so this relies on url() ending in one.
    return client.newCall(new Request.Builder().url(server.url() + "oauth/token").post(body).build())
        .execute();
  }

  @Test
  public void loginTokenReadsMe() throws IOException {
    OAuth oAuth;
    try (Response response = login("Slaptazodis1")) {
      assertEquals(200, response.code());
      oAuth = gson.fromJson(response.body().charStream(), OAuth.class);
    }
    assertNotNull(oAuth.getAccessToken());
    assertNotNull(oAuth.getRefreshToken());

    // The explicit type argument fixes T, which the bare Class argument would infer anyway.
    User user = this.<UserResponse>get("v1/me.json", oAuth.getAccessToken(), UserResponse.class).getUser();
    assertEquals("jonas@example.com", user.getEmail());
    assertTrue(user.getId() > 0);
    // A signed-in account, so the user read back must not be a guest.
    assertFalse(user.isGuest());

    try (Response wrong = login("wrong")) {
      // A wrong password is refused with 401, not with a body holding an error.
      assertEquals(401, wrong.code());
    }
  }

  @Test
  public void categoryTreeReads() throws IOException {
    // An anonymous TypeToken subclass keeps the generic argument that CollectionResponse needs at
    // runtime.
    Type listType = new TypeToken<CollectionResponse<CatalogTaxon>>() {}.getType();
    List<CatalogTaxon> top = this.<CollectionResponse<CatalogTaxon>>get(
        "v1/catalog/categories.json", null, listType).getItems();
    assertFalse(top.isEmpty());
    CatalogTaxon first = top.get(0);
    assertNotNull(first.getTitle());
    // The first top category must have children, so the walk below has a level to go down to.
    assertFalse(first.isLeaf());

    CategoryInfo info = get("v1/catalog/categories/" + first.getId() + ".json", null, CategoryInfo.class);
    assertEquals(first.getId(), info.getCurrent().getId());
    assertFalse(info.getChildren().isEmpty());
    long childId = info.getChildren().get(0).getId();
    CategoryInfo child = get("v1/catalog/categories/" + childId + ".json", null, CategoryInfo.class);
    // Going down one level and reading that category again must lead back to the first category as
    // its parent.
    assertEquals(first.getId(), child.getParent().getId());
  }

  @Test
  public void storesRead() throws IOException {
    Type listType = new TypeToken<CollectionResponse<Store>>() {}.getType();
    List<Store> stores = this.<CollectionResponse<Store>>get("v1/stores.json", null, listType).getItems();
    assertFalse(stores.isEmpty());
    Store store = stores.get(0);
    assertNotNull(store.getName());
    assertNotNull(store.getCity());
    // Both coordinates non-zero shows that they were read rather than left at their default.
    assertTrue(store.getLatitude() != 0 && store.getLongitude() != 0);
    assertFalse(store.getWorkingHours().isEmpty());
  }

  @Test
  public void aPaymentMethodComesBackFromAParcel() {
    PaymentMethod method = PaymentMethod.builder().id(3).name("Kortele").type("card").build();
    Parcel parcel = Parcel.obtain();
    method.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    // Passes only if the object rebuilt by the creator is equal to the original.
    assertEquals(method, PaymentMethod.PARCELABLE_CREATOR.createFromParcel(parcel));
  }
}
