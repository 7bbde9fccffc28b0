/*
 * Signs in through the UserRepository from the running application's component, against a
 * ShopServer on a free port. Each test writes the server URL into Prefs and nulls the static
 * BaseRepository.database before the repository is fetched. A correct password must return the
 * user and leave Prefs holding both tokens and the user's id. A wrong one must throw an
 * AbstractException with code 401, which ErrorParser and ErrorMapper turn into a simple Error
 * carrying the shop's text, while Prefs stays logged out.
 */
package com.raldarel.android.senukai.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.test.core.app.ApplicationProvider;

import com.raldarel.android.senukai.ReleaseSenukaiApplication;
import com.raldarel.android.senukai.data.models.response.users.User;
import com.raldarel.android.senukai.services.error.Error;
import com.raldarel.android.senukai.services.error.ErrorMapper;
import com.raldarel.android.senukai.services.error.ErrorParser;
import com.raldarel.android.senukai.services.error.exceptions.AbstractException;
import com.raldarel.android.senukai.utils.Prefs;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/**
 * Sign-in against the stand-in shop through the running Application's graph (Prefs' server URL,
 * header and error interceptors, the user retry chain).
 */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {

  private ShopServer server;
  private Prefs prefs;
  private UserRepository users;

  @Before
  public void setUp() {
    server = ShopServer.start(0);
    ReleaseSenukaiApplication app = ApplicationProvider.getApplicationContext();
    prefs = app.prefs;
    prefs.setServerUrl(server.url());
    // The field is static, so it outlives a single test; it is nulled here before userRepository()
    // is taken from the component.
    BaseRepository.database = null;
    users = app.component().userRepository();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void loginStoresTokensAndTheUserFromMe() {
    // first() blocks for the first emitted user, and a failed sign-in is rethrown here instead.
    User user = users.authenticate("jonas@example.com", "Slaptazodis1").toBlocking().first();

    // the user comes back from the users table, written from /v1/me.json
    assertEquals("jonas@example.com", user.getEmail());
    assertEquals("Jonas", user.getFirstName());
    assertEquals("male", user.getGender());
    assertTrue(prefs.isLoggedIn());
    assertNotNull(prefs.getAccessToken());
    assertNotNull(prefs.getRefreshToken());
    // The id stored in Prefs must match the id of the user that was returned.
    assertEquals(user.getId(), prefs.getUserId());
  }

  @Test
  public void wrongPasswordGivesTheParsedError() {
    try {
      users.authenticate("jonas@example.com", "neteisingas").toBlocking().first();
      fail("signed in with a wrong password");
    } catch (AbstractException e) {
      AtomicReference<Error> simple = new AtomicReference<>();
      // The listener only records the Error passed to onSimpleError; if that callback is not
      // called, simple stays null and the check below throws a NullPointerException.
      ErrorMapper.map(ErrorParser.parse(e), new ErrorMapper.SimpleErrorMapListener() {
        @Override
        public void onSimpleError(Error error) {
          simple.set(error);
        }
      });
      assertEquals(401, e.getErrorCode());
      // the shop words its message for the user in "error", which the sign-in screen shows
      assertEquals("Neteisingas el. pašto adresas arba slaptažodis.", simple.get().getError());
    }
    // Reached after the catch, so a failed sign-in must leave Prefs logged out.
    assertFalse(prefs.isLoggedIn());
  }
}
