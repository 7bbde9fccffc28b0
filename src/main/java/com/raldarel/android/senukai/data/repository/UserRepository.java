/*
 * Keeps the signed-in user in step across the OAuth web client, shared preferences, the local
 * users table and push registration. Each public flow starts from the single-item oauth stream,
 * calls one MobileOAuth endpoint and retries through retryStrategy. It then runs side effects in
 * order: tokens into prefs, the user row into the database, then a push registration that is
 * started on the spot. Most login and fetch flows end by re-reading the user from the database by
 * the id that persist just saved to prefs, so persist must run before that read. Deletion and
 * revocation wipe session prefs and six tables.
 */
package com.raldarel.android.senukai.data.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.oauth.OAuth;
import com.raldarel.android.senukai.data.models.response.users.CreateUserResponse;
import com.raldarel.android.senukai.data.models.response.users.Profile;
import com.raldarel.android.senukai.data.models.response.users.User;
import com.raldarel.android.senukai.data.models.response.users.UserResponse;
import com.raldarel.android.senukai.services.MobileOAuth;
import com.raldarel.android.senukai.services.retry.RetryStrategy;
import com.raldarel.android.senukai.services.retry.UrbanAirshipRetryStrategy;
import com.raldarel.android.senukai.ui.SenukaiConstants;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.TimeUtils;

import retrofit2.Response;

import com.squareup.sqlbrite.BriteDatabase;

import rx.Observable;
import rx.functions.Func1;
import rx.observers.Subscribers;

public class UserRepository extends BaseRepository {

  /**
   * Wraps the one client in a single-item stream so every flow can flatMap into a client call. The
   * call is made on each subscription, so a retryWhen resubscription issues the request again.
   */
  public final Observable<MobileOAuth> oauth;
  public final Prefs                   prefs;
  /**
   * retryStrategy wraps every server call, while urbanAirshipRetryStrategy is used only by the
   * fallback registration in registerUserOnUrbanAirship.
   */
  public final RetryStrategy           retryStrategy;
  public final UrbanAirshipRetryStrategy urbanAirshipRetryStrategy;
  public final UrbanAirshipRepository  urbanAirshipRepository;

  private UserRepository(BriteDatabase database,
      MobileOAuth mobileOAuth,
      Prefs prefs,
      RetryStrategy retryStrategy,
      UrbanAirshipRetryStrategy urbanAirshipRetryStrategy,
      UrbanAirshipRepository urbanAirshipRepository) {
    super(database);
    oauth = Observable.just(mobileOAuth);
    this.prefs = prefs;
    this.retryStrategy = retryStrategy;
    this.urbanAirshipRetryStrategy = urbanAirshipRetryStrategy;
    this.urbanAirshipRepository = urbanAirshipRepository;
  }

  /**
   * The constructor is private, so this factory is the only way to build the repository.
   */
  public static UserRepository create(BriteDatabase database,
      MobileOAuth mobileOAuth,
      Prefs prefs,
      RetryStrategy retryStrategy,
      UrbanAirshipRetryStrategy urbanAirshipRetryStrategy,
      UrbanAirshipRepository urbanAirshipRepository) {
    return new UserRepository(database, mobileOAuth, prefs, retryStrategy, urbanAirshipRetryStrategy, urbanAirshipRepository);
  }

  /**
   * Password login passes the credentials and kind 1 to UserOAuthFunction. The tokens go into
   * prefs, then the stream switches to getUserRemote, so subscribers receive the profile as
   * re-read from the database, not the OAuth value.
   */
  public Observable<User> authenticate(String email, String password) {
    return oauth.flatMap((Func1<MobileOAuth, Observable<OAuth>>) new UserOAuthFunction(email, password, 1))
        .retryWhen(retryStrategy.get())
        .doOnNext(this::handleAuthResponse)
        .flatMap(this::fetchUserAfterLogin);
  }

  /**
   * The doOnNext
   * steps run in the listed order on each response, and the last flatMap swaps the response for a
   * user stream.
   */
  public Observable<User> authenticateFacebook(String token, String email) {
    // loadFacebookUser reads the row for prefs.getUserId(), which persistFacebookUser has just
    // set. Moving the load ahead of the persist step would read whatever id prefs held before.
    return oauth.flatMap((Func1<MobileOAuth, Observable<CreateUserResponse>>) new UserOAuthFunction(token, email, 2))
        .retryWhen(retryStrategy.get())
        .doOnNext(this::applyFacebookAuth)
        .doOnNext(this::persistFacebookUser)
        .doOnNext(this::registerFacebookUser)
        .flatMap(this::loadFacebookUser);
  }

  /**
   * Follows the same shape as the Facebook flow, with kind 0. The emitted user is read from the
   * database after persistGoogleUser has stored it.
   */
  public Observable<User> authenticateGoogle(String token, String email) {
    return oauth.flatMap((Func1<MobileOAuth, Observable<CreateUserResponse>>) new UserOAuthFunction(token, email, 0))
        .retryWhen(retryStrategy.get())
        .doOnNext(this::applyGoogleAuth)
        .doOnNext(this::persistGoogleUser)
        .doOnNext(this::registerGoogleUser)
        .flatMap(this::loadGoogleUser);
  }

  /**
   * The flags go to the endpoint as 1 or 0. For example, confirm=true, needSmartCard=false and
   * subscribe=true send 1, 0, 1. The response carries both the tokens and the new user, so the
   * three steps below can apply them before the local read.
   */
  public Observable<User> createUser(User user,
      String password,
      boolean confirm,
      String phoneNumber,
      boolean needSmartCard,
      boolean subscribe) {
    return oauth.flatMap(mobileOAuth -> mobileOAuth.createUser(
            "YOUR_CLIENT_ID",
            user.getFirstName(),
            user.getLastName(),
            user.getEmail(),
            password,
            confirm ? 1 : 0,
            phoneNumber,
            needSmartCard ? 1 : 0, subscribe ? 1 : 0
        ))
        .retryWhen(retryStrategy.get())
        .doOnNext(this::applyCreatedUserAuth)
        .doOnNext(this::persistCreatedUser)
        .doOnNext(this::registerCreatedUser)
        .flatMap(this::loadCreatedUser);
  }

  /**
   * clearDeletedUserData runs on each response that reaches it, before retryWhen. A failed call
   * skips the wipe and is retried instead.
   */
  public Observable<Response<Void>> deleteUser() {
    return oauth.flatMap(MobileOAuth::deleteUser)
        .doOnNext(this::clearDeletedUserData)
        .retryWhen(retryStrategy.get());
  }

  /**
   * Makes only the server call plus retry, and changes no local state.
   */
  public Observable<Response<Void>> exportUser() {
    return oauth.flatMap(MobileOAuth::exportUser)
        .retryWhen(retryStrategy.get());
  }

  /**
   * Source 1 emits the cached row first and then the server copy. Concat subscribes to the remote
   * stream only after the local one completes. Any other source value skips the cache, so get(0)
   * emits one user.
   */
  public Observable<User> get(int source) {
    return source == 1
        ? Observable.concat(getUserLocal(), getUserRemote())
        : getUserRemote();
  }

  /**
   * Touches no prefs or database state.
   */
  public Observable<Response<Void>> resetPassword(String email) {
    return oauth.<Response<Void>>flatMap(mobileOAuth -> requestPasswordReset(email, mobileOAuth))
        .retryWhen(retryStrategy.get());
  }

  /**
   * requestRevokeAccess reads the access token from prefs when the request is built, before
   * clearRevokedUserData wipes the session.
   */
  public Observable<Response<Void>> revokeAccess() {
    return oauth.flatMap(this::requestRevokeAccess)
        .doOnNext(this::clearRevokedUserData)
        .retryWhen(retryStrategy.get());
  }

  /**
   * Only name, phone, gender and birth date are sent. The server's returned user, not the
   * argument, is what gets persisted and emitted.
   */
  public Observable<User> update(User user) {
    return oauth.flatMap(mobileOAuth -> requestUserUpdate(user, mobileOAuth))
        .retryWhen(retryStrategy.get())
        .doOnNext(this::persistUpdatedUser)
        .doOnNext(this::registerUpdatedUser)
        .map(UserResponse::getUser);
  }

  /**
   * The two consent flags are sent as 1 or 0. The returned user is saved and registered before
   * being emitted.
   */
  public Observable<User> updateConsent(boolean consentToMarketing, boolean consentSmnc) {
    return oauth.flatMap(mobileOAuth -> mobileOAuth.updateConsent(
            consentToMarketing ? 1 : 0,
            consentSmnc ? 1 : 0
        ))
        .retryWhen(retryStrategy.get())
        .doOnNext(this::persistConsentUser)
        .doOnNext(this::registerConsentUser)
        .map(UserResponse::getUser);
  }

  /**
   * The defer makes the database read happen at subscription time, after the earlier doOnNext
   * steps in the calling chain have saved the row and id.
   */
  private Observable<User> getUserLocal() {
    return Observable.defer(this::localUser);
  }

  /**
   * The server copy is persisted and registered, and then flatMap replaces it with the row read
   * back from the database. Subscribers therefore always get the stored form, for example without
   * the created and updated times.
   */
  private Observable<User> getUserRemote() {
    return Observable.defer(this::remoteUserResponse)
        .map(UserResponse::getUser)
        .retryWhen(retryStrategy.get())
        .doOnNext(this::persist)
        .doOnNext(this::registerRemoteUser)
        .flatMap(this::loadRemoteUser);
  }

  private User getUser(long userId) {
    // Looks up the row by primary key, with the id bound as a string argument.
    return getUser(getDatabase().query("select * from users where users._id = ?", String.valueOf(userId)));
  }

  private User getUser(@Nullable Cursor cursor) {
    // User.empty() and parseUser are handed to BaseRepository.parseCursor together with the
    // cursor.
    return parseCursor(cursor, User.empty(), this::parseUser);
  }

  private long persist(User user, ContentValues args) {
    // Besides writing the row, this also registers the user for push and mirrors id, email, token
    // and consent flags into prefs. Every persist therefore changes the active session too.
    urbanAirshipRepository.registerUser(user);
    prefs.setUserId(user.getId());
    prefs.setUserEmail(user.getEmail());
    prefs.setUserToken(user.getToken());
    prefs.setConsentDesirable(user.isConsentDesirable());
    prefs.setConsentRequired(user.isConsentRequired());
    // Empties the ContentValues so that a reused instance carries no column from an earlier user.
    args.clear();
    args.put("_id", user.getId());
    args.put("users_first_name", user.getFirstName());
    args.put("users_last_name", user.getLastName());
    args.put("users_email", user.getEmail());
    args.put("users_phone", user.getPhoneNumber());
    args.put("users_guest", user.isGuest() ? 1 : 0);
    args.put("users_gender", user.getGender());
    args.put("users_birth_date", user.getBirthDate());
    args.put("users_token", user.getToken());
    // Server date strings are stored as timestamps parsed with the app's date pattern.
    args.put("users_created_at",
        TimeUtils.convertToTimestamp(user.getCreatedAt(), SenukaiConstants.dateFormatPattern));
    args.put("users_updated_at",
        TimeUtils.convertToTimestamp(user.getUpdatedAt(), SenukaiConstants.dateFormatPattern));
    // CONFLICT_REPLACE makes a second save of the same _id overwrite the row instead of failing.
    // The method returns the id that was written.
    getDatabase().insert("users", args, SQLiteDatabase.CONFLICT_REPLACE);
    return user.getId();
  }

  private void persist(User user) {
    persist(user, new ContentValues());
  }

  private Observable<Void> registerUserOnUrbanAirship(User user) {
    // On the fast path, a successful registration emits a single null item. Otherwise the user is
    // fetched again from the server and registration is retried. registerFetchedUser throws while
    // it still fails, which drives urbanAirshipRetryStrategy, and any error left after the retries
    // ends the stream empty instead of failing.
    if (urbanAirshipRepository.registerUser(user)) {
      return Observable.just(null);
    } else {
      return oauth.flatMap(MobileOAuth::getUser)
          .flatMap(this::registerFetchedUser)
          .retryWhen(urbanAirshipRetryStrategy)
          .onErrorResumeNext(UserRepository::ignoreRegistrationError)
          .flatMap(null);
    }
  }

  private User parseUser(@NonNull Cursor cursor) {
    // Reads columns by position from a select *, so it depends on the users table's column order:
    // 0 id, 1 first name, 2 last name, 3 email, 4 phone, 5 guest, 8 gender, 9 birth date, 10
    // token. Columns 6 and 7 are not read. The guest flag reverses persist's 1/0 encoding.
    return User.builder()
        .id(cursor.getLong(0))
        .firstName(cursor.getString(1))
        .lastName(cursor.getString(2))
        .email(cursor.getString(3))
        .phoneNumber(cursor.getString(4))
        .guest(cursor.getInt(5) == 1)
        .token(cursor.getString(10))
        .profile(Profile.builder()
            .gender(cursor.getString(8))
            .birthDate(cursor.getString(9))
            .build())
        .build();
  }

  private void handleAuthResponse(OAuth oAuth) {
    // A non-null OAuth stores both tokens and leaves the cart token as it is. A null one marks the
    // user logged out and clears the access, refresh and cart tokens.
    if (oAuth != null) {
      prefs.setAccessToken(oAuth.getAccessToken());
      prefs.setRefreshToken(oAuth.getRefreshToken());
      prefs.setLoggedIn(true);
    } else {
      prefs.setLoggedIn(false);
      prefs.setAccessToken(null);
      prefs.setRefreshToken(null);
      prefs.setCartToken(null);
    }
  }

  private void clearUserData() {
    // Session prefs and push registration are cleared before the tables. If a delete throws, those
    // two steps have already happened.
    prefs.clearSessionData();
    urbanAirshipRepository.unregisterUser();
    BriteDatabase.Transaction transaction = getDatabase().newTransaction();
    // transaction.markSuccessful() is reached only if all six deletions return. The finally block makes
    // transaction.end() run in every case.
    try {
      getDatabase().delete("carts", null);
      getDatabase().delete("cart_items", null);
      getDatabase().delete("lists", null);
      getDatabase().delete("list_items", null);
      getDatabase().delete("users", null);
      getDatabase().delete("addresses", null);
      transaction.markSuccessful();
    } finally {
      transaction.end();
    }
  }

  private static Observable requestPasswordToken(String email, String password, MobileOAuth mobileOAuth) {
    // Sends the "password" grant type with the user's email and password.
    return mobileOAuth.authenticate("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "password", email, password);
  }

  /**
   * The OAuth value is ignored; it only orders the profile fetch after the tokens are stored.
   */
  private Observable fetchUserAfterLogin(OAuth oAuth) {
    return getUserRemote();
  }

  private static Observable requestFacebookToken(String token, String email, MobileOAuth mobileOAuth) {
    return mobileOAuth.authFacebook(token, email);
  }

  private void applyFacebookAuth(CreateUserResponse response) {
    handleAuthResponse(response.getOauth());
  }

  private void persistFacebookUser(CreateUserResponse response) {
    persist(response.getUser());
  }

  private void registerFacebookUser(CreateUserResponse response) {
    // Starts the registration stream and drops its items; the outer login stream does not wait for
    // it.
    registerUserOnUrbanAirship(response.getUser()).subscribe(Subscribers.empty());
  }

  /**
   * The response is ignored, and the user comes from the database by the id that persist put in
   * prefs.
   */
  private Observable loadFacebookUser(CreateUserResponse response) {
    return getUserLocal();
  }

  private void registerGoogleUser(CreateUserResponse response) {
    registerUserOnUrbanAirship(response.getUser()).subscribe(Subscribers.empty());
  }

  private Observable loadGoogleUser(CreateUserResponse response) {
    return getUserLocal();
  }

  private static Observable requestGoogleToken(String token, String email, MobileOAuth mobileOAuth) {
    return mobileOAuth.authGoogle(token, email);
  }

  private void applyGoogleAuth(CreateUserResponse response) {
    handleAuthResponse(response.getOauth());
  }

  private void persistGoogleUser(CreateUserResponse response) {
    persist(response.getUser());
  }

  private void applyCreatedUserAuth(CreateUserResponse response) {
    handleAuthResponse(response.getOauth());
  }

  private void persistCreatedUser(CreateUserResponse response) {
    persist(response.getUser());
  }

  private void registerCreatedUser(CreateUserResponse response) {
    registerUserOnUrbanAirship(response.getUser()).subscribe(Subscribers.empty());
  }

  /**
   * The response is ignored; the emitted user is the freshly persisted row, read back by id.
   */
  private Observable loadCreatedUser(CreateUserResponse response) {
    return getUserLocal();
  }

  private void clearDeletedUserData(Response response) {
    clearUserData();
  }

  private Observable localUser() {
    // Unlike getUserLocal, this runs the query as soon as it is called. getUserLocal's defer is
    // what postpones it.
    return Observable.just(getUser(prefs.getUserId()));
  }

  private Observable<UserResponse> remoteUserResponse() {
    // Returns the raw server response, with no retry, persistence or registration applied.
    return oauth.flatMap(MobileOAuth::getUser);
  }

  private void registerRemoteUser(User user) {
    registerUserOnUrbanAirship(user).subscribe(Subscribers.empty());
  }

  private Observable loadRemoteUser(User user) {
    return getUserLocal();
  }

  private Observable<Void> registerFetchedUser(UserResponse response) {
    // Throwing here turns a failed registration into an error, so urbanAirshipRetryStrategy can
    // retry the fetch-and-register sequence.
    if (!urbanAirshipRepository.registerUser(response.getUser())) {
      throw new IllegalArgumentException("contact id is null");
    }
    return null;
  }

  private static Observable requestPasswordReset(String email, MobileOAuth mobileOAuth) {
    return mobileOAuth.resetPassword(email);
  }

  private Observable<Response<Void>> requestRevokeAccess(MobileOAuth mobileOAuth) {
    // The token sent is the one in prefs at this moment.
    return mobileOAuth.revokeAccess("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", prefs.getAccessToken());
  }

  private void clearRevokedUserData(Response response) {
    clearUserData();
  }

  private static Observable<UserResponse> requestUserUpdate(User user, MobileOAuth mobileOAuth) {
    // Email, token and consent fields are not part of the update request.
    return mobileOAuth.updateUser(user.getFirstName(), user.getLastName(), user.getPhoneNumber(), user.getGender(),
        user.getBirthDate());
  }

  private void persistUpdatedUser(UserResponse response) {
    persist(response.getUser());
  }

  private void registerUpdatedUser(UserResponse response) {
    registerUserOnUrbanAirship(response.getUser()).subscribe(Subscribers.empty());
  }

  private void persistConsentUser(UserResponse response) {
    persist(response.getUser());
  }

  private void registerConsentUser(UserResponse response) {
    // Starts registration the same way as the other register steps, but with a plain subscribe().
    registerUserOnUrbanAirship(response.getUser()).subscribe();
  }

  /**
   * Replaces any registration error with an empty stream, so the outer registration completes
   * without items.
   */
  private static Observable ignoreRegistrationError(Throwable error) {
    return Observable.empty();
  }

  // Static entry points called by the function objects passed to the streams above.

  public static void runRegisterConsentUser(UserRepository repository, UserResponse response) {
    repository.registerConsentUser(response);
  }

  public static Observable runLoadCreatedUser(UserRepository repository, CreateUserResponse response) {
    return repository.loadCreatedUser(response);
  }

  /**
   * Bypasses getUserRemote's retry, persist and registration steps.
   */
  public static Observable authenticatedUser(UserRepository repository) {
    return repository.remoteUserResponse();
  }

  public static Observable runRequestPasswordToken(String email, String password, MobileOAuth mobileOAuth) {
    return requestPasswordToken(email, password, mobileOAuth);
  }

  public static void runRegisterRemoteUser(UserRepository repository, User user) {
    repository.registerRemoteUser(user);
  }

  public static Observable runLoadFacebookUser(UserRepository repository, CreateUserResponse response) {
    return repository.loadFacebookUser(response);
  }

  public static Observable runRequestFacebookToken(String token, String email, MobileOAuth mobileOAuth) {
    return requestFacebookToken(token, email, mobileOAuth);
  }

  public static Observable runRegisterFetchedUser(UserRepository repository, UserResponse response) {
    // Can throw IllegalArgumentException directly to its caller when registration fails.
    return repository.registerFetchedUser(response);
  }

  public static Observable runLoadRemoteUser(UserRepository repository, User user) {
    return repository.loadRemoteUser(user);
  }

  public static void runPersistUpdatedUser(UserRepository repository, UserResponse response) {
    repository.persistUpdatedUser(response);
  }

  public static void runApplyGoogleAuth(UserRepository repository, CreateUserResponse response) {
    repository.applyGoogleAuth(response);
  }

  public static Observable runLoadGoogleUser(UserRepository repository, CreateUserResponse response) {
    return repository.loadGoogleUser(response);
  }

  public static Observable runRequestUserUpdate(User user, MobileOAuth mobileOAuth) {
    return requestUserUpdate(user, mobileOAuth);
  }

  public static Observable runIgnoreRegistrationError(Throwable error) {
    return ignoreRegistrationError(error);
  }

  public static void runPersistFacebookUser(UserRepository repository, CreateUserResponse response) {
    repository.persistFacebookUser(response);
  }

  public static void runApplyFacebookAuth(UserRepository repository, CreateUserResponse response) {
    repository.applyFacebookAuth(response);
  }

  public static void runPersist(UserRepository repository, User user) {
    repository.persist(user);
  }

  public static void runClearRevokedUserData(UserRepository repository, Response response) {
    repository.clearRevokedUserData(response);
  }

  public static void runHandleAuthResponse(UserRepository repository, OAuth oAuth) {
    repository.handleAuthResponse(oAuth);
  }

  public static void runPersistCreatedUser(UserRepository repository, CreateUserResponse response) {
    repository.persistCreatedUser(response);
  }

  /**
   * The cursor must sit on a row of a select * from users, because parseUser reads columns by
   * position.
   */
  public static User runParseUser(UserRepository repository, Cursor cursor) {
    return repository.parseUser(cursor);
  }

  public static void runRegisterFacebookUser(UserRepository repository, CreateUserResponse response) {
    repository.registerFacebookUser(response);
  }

  public static void runRegisterCreatedUser(UserRepository repository, CreateUserResponse response) {
    repository.registerCreatedUser(response);
  }

  public static Observable runRequestRevokeAccess(UserRepository repository, MobileOAuth mobileOAuth) {
    return repository.requestRevokeAccess(mobileOAuth);
  }

  public static void runRegisterGoogleUser(UserRepository repository, CreateUserResponse response) {
    repository.registerGoogleUser(response);
  }

  public static Observable runRequestGoogleToken(String token, String email, MobileOAuth mobileOAuth) {
    return requestGoogleToken(token, email, mobileOAuth);
  }

  public static void runRegisterUpdatedUser(UserRepository repository, UserResponse response) {
    repository.registerUpdatedUser(response);
  }

  public static void runApplyCreatedUserAuth(UserRepository repository, CreateUserResponse response) {
    repository.applyCreatedUserAuth(response);
  }

  public static void runPersistGoogleUser(UserRepository repository, CreateUserResponse response) {
    repository.persistGoogleUser(response);
  }

  public static void runPersistConsentUser(UserRepository repository, UserResponse response) {
    repository.persistConsentUser(response);
  }

  public static Observable runFetchUserAfterLogin(UserRepository repository, OAuth oAuth) {
    return repository.fetchUserAfterLogin(oAuth);
  }

  public static Observable runRequestPasswordReset(String email, MobileOAuth mobileOAuth) {
    return requestPasswordReset(email, mobileOAuth);
  }

  /**
   * The database read happens when this method is called, not when the returned stream is
   * subscribed to.
   */
  public static Observable runLocalUser(UserRepository repository) {
    return repository.localUser();
  }

  public static void runClearDeletedUserData(UserRepository repository, Response response) {
    // The response is ignored; this wipes session prefs, push registration and the six tables.
    repository.clearDeletedUserData(response);
  }
}
