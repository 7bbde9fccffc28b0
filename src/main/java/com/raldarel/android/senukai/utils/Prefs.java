/*
 * Stores account, cart, list, consent and app-setting values in the app's default
 * SharedPreferences. It has typed getters and setters per key, and uses Gson for whole objects
 * such as the settings response. Each setter opens an editor and calls commit(), so the value is
 * on disk when the setter returns. Each getter falls back to a fixed default when its key is
 * absent. clearSessionData resets the session subset by calling setters one after another, and a
 * static block loads the native library behind the two native methods, one of which
 * getRetailAccessToken combines with a hash of today's date.
 */
package com.raldarel.android.senukai.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.other.Language;
import com.raldarel.android.senukai.ui.products.ProductsFragment;

import java.io.IOException;
import java.util.Locale;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import timber.log.Timber;

public class Prefs {

    /**
     * Key strings as written to the preferences file; renaming one leaves values saved under the
     * old string unreachable, since the getters would then return their defaults.
     */
    private static final String ACCOUNT_ACCESS_TOKEN = "account.access.token";
    private static final String ACCOUNT_REFRESH_TOKEN = "account.refresh.token";
    private static final String ACCOUNT_SETTINGS = "account.settings";
    private static final String ACCOUNT_USER_ID = "account.user.id";
    private static final String ACCOUNT_USER_TOKEN = "account.user.token";
    private static final String ACCOUNT_USER_EMAIL = "account.user.email";
    private static final String ACCOUNT_GUEST = "account.guest";
    private static final String ACCOUNT_LOGGED_IN = "account.logged.in";
    private static final String CART_PRODUCT_COUNT = "cart.product.count";
    private static final String CART_TOKEN = "cart.token";
    private static final String CART_DIRTY = "cart.dirty";
    private static final String CART_PRIMARY_ID = "cart.primary.id";
    private static final String LIST_PRIMARY_ID = "list.primary.id";
    private static final String LIST_DISPLAY_TYPE = "list.display.type";
    private static final String INFO_PANEL_LAST_CLOSED_HASH = "info.panel.last.closed.hash";
    private static final String PURCHASE_COUNT = "purchase.count";
    private static final String APP_LANGUAGE_SHORT = "prefs.application.language.short";
    private static final String SERVER_URL_PREF = "server.url";
    private static final String CONSENT_DESIRABLE = "consent.desirable";
    private static final String CONSENT_REQUIRED = "consent.required";
    private static final String FEEDBACK_PROVIDED = "prefs.application.feedback.provided";
    private static final String ONBOARDING_REQUIRED = "prefs.application.onboarding.required";

    /**
     * The default preferences file; every accessor reads or writes it directly, with no in-memory
     * copy kept in this class.
     */
    public final SharedPreferences sharedPreferences;
    /**
     * Used only by putObject and getCustomObject, so the same configuration writes and reads
     * stored JSON; it carries the factory from AutoValueGsonTypeAdapterFactory.
     */
    public final Gson gson;

    /**
     * Needed by the device token lookup, the native secret call and isTablet; of these, only
     * isTablet checks it for null.
     */
    public Context context;

    public Prefs(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
        gson = new GsonBuilder()
                .registerTypeAdapterFactory(AutoValueGsonTypeAdapterFactory.create())
                .create();
    }

    /**
     * Returns a new instance on every call, each with its own Gson; instances share state only
     * through the default preferences file they all use.
     */
    public static Prefs getInstance(Context context) {
        return new Prefs(context);
    }

    /**
     * Resets the access and refresh tokens, cart token, login and guest flags, user id, token and
     * email, primary list id and both consent flags. Cart product count, dirty flag, primary cart
     * id, stored settings, language, server URL, purchase count, feedback, onboarding, display
     * type and info panel hash are left as they are. Each setter commits on its own, so this is
     * eleven synchronous writes, not one atomic change.
     */
    public void clearSessionData() {
        // Writing null for a string key removes it, so the string getters fall back to their null
        // defaults afterwards.
        setAccessToken(null);
        setRefreshToken(null);
        setCartToken(null);
        setLoggedIn(false);
        setGuest(false);
        // Zero is the no-user value that getUserIdString turns into null.
        setUserId(0);
        setUserToken(null);
        setUserEmail(null);
        setPrimaryListId(0);
        setConsentRequired(false);
        setConsentDesirable(false);
    }

    public String getAccessToken() {
        return sharedPreferences.getString(ACCOUNT_ACCESS_TOKEN, null);
    }

    public int getCartProductCount() {
        return sharedPreferences.getInt(CART_PRODUCT_COUNT, 0);
    }

    public String getCartToken() {
        return sharedPreferences.getString(CART_TOKEN, null);
    }

    /**
     * Reads JSON saved by putObject and converts it to clazz. Returns null when nothing is stored
     * under key. Any exception while converting, such as JSON whose shape doesn't fit clazz, is
     * rethrown as IllegalArgumentException.
     */
    public <T> T getCustomObject(String key, Class<T> clazz) {
        final String json = sharedPreferences.getString(key, null);
        if(json == null){
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            throw new IllegalArgumentException("Object storaged with key " + key + " is instanceof other class");
        }
    }

    /**
     * Prefers the advertising id. Falls back to ANDROID_ID only on the three listed
     * checked exceptions; runtime exceptions still propagate.
     */
    public String getDeviceToken() {
        try {
            // getAdvertisingIdInfo waits on Google Play services, so callers need to run this off
            // the main thread.
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }

        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Implemented in the native-lib library loaded by the static block; if that library failed to
     * load, calling it throws UnsatisfiedLinkError.
     */
    public native String getRetailSecret(Context context);

    /**
     * Builds the token from the native secret followed by the MD5 of today's date. The yyyyMMdd
     * pattern gives an eight-digit year-month-day string in the default time zone, so the token
     * changes once a day at local midnight.
     */
    public String getRetailAccessToken() {
        final long timestamp = System.currentTimeMillis();
        final String currentDate = TimeUtils.getFormatter("yyyyMMdd").format(timestamp);
        return getRetailSecret(context) + HashCodeUtil.md5(currentDate);
    }

    @Nullable
    public int getLastClosedInfoPanelMessageHash() {
        // Zero is the default when no panel message has been closed yet.
        return sharedPreferences.getInt(INFO_PANEL_LAST_CLOSED_HASH, 0);
    }

    /**
     * Combines the stored language code, lt when none is stored, with the country that
     * Language.getCountry gives for it.
     */
    public Locale getLocale() {
        final String selectedLanguageCode = getSelectedLanguageCode();
        return new Locale(selectedLanguageCode, Language.getCountry(selectedLanguageCode));
    }

    /**
     * The type is saved as its toString() text and read back with valueOf, so the round trip works
     * only while toString() returns the constant's name. A missing key, unknown text or any other
     * failure all yield LIST.
     */
    public ProductsFragment.DisplayType getProductListDisplayType() {
        final String displayTypeStr = sharedPreferences.getString(LIST_DISPLAY_TYPE,
                ProductsFragment.DisplayType.LIST.toString());
        try {
            return ProductsFragment.DisplayType.valueOf(displayTypeStr);
        } catch (Exception ex) {
            return ProductsFragment.DisplayType.LIST;
        }
    }

    public int getPurchaseCount() {
        return sharedPreferences.getInt(PURCHASE_COUNT, 0);
    }

    public String getRefreshToken() {
        return sharedPreferences.getString(ACCOUNT_REFRESH_TOKEN, null);
    }

    public String getSelectedLanguageCode() {
        return sharedPreferences.getString(APP_LANGUAGE_SHORT, "lt");
    }

    /**
     * When Utils.isDevelopment() is true, a URL saved through setServerUrl overrides the built-in
     * address; otherwise any stored value is ignored.
     */
    public String getServerUrl() {
        if (Utils.isDevelopment()) {
            return sharedPreferences.getString(SERVER_URL_PREF, "https://mobile-api.store.example");
        } else {
            return "https://mobile-api.store.example";
        }
    }

    /**
     * Null when no settings have been saved; stored JSON that can't be read as Settings raises
     * IllegalArgumentException from getCustomObject.
     */
    @Nullable
    public com.raldarel.android.senukai.data.models.response.settings.Settings getSettings() {
        return getCustomObject(ACCOUNT_SETTINGS,
                com.raldarel.android.senukai.data.models.response.settings.Settings.class);
    }

    public long getUserId() {
        return sharedPreferences.getLong(ACCOUNT_USER_ID, 0);
    }

    /**
     * Maps the zero no-user value to null, so an id of 42 gives "42" and an id of 0 gives null.
     */
    public String getUserIdString() {
        final long id = getUserId();
        return id != 0 ? String.valueOf(id) : null;
    }

    @Nullable
    public String getUserToken() {
        return sharedPreferences.getString(ACCOUNT_USER_TOKEN, null);
    }

    /**
     * Reads and then writes, so with no stored count the first call saves 1.
     */
    public void incrementPurchaseCount() {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(PURCHASE_COUNT, getPurchaseCount() + 1);
        editor.commit();
    }

    /**
     * Defaults to true, so a cart never marked clean counts as dirty.
     */
    public boolean isCartDirty() {
        return sharedPreferences.getBoolean(CART_DIRTY, true);
    }

    public boolean isConsentDesirable() {
        return sharedPreferences.getBoolean(CONSENT_DESIRABLE, false);
    }

    public boolean isConsentRequired() {
        return sharedPreferences.getBoolean(CONSENT_REQUIRED, false);
    }

    public boolean isFeedbackProvided() {
        return sharedPreferences.getBoolean(FEEDBACK_PROVIDED, false);
    }

    public boolean isGuest() {
        return sharedPreferences.getBoolean(ACCOUNT_GUEST, false);
    }

    public boolean isLoggedIn() {
        return sharedPreferences.getBoolean(ACCOUNT_LOGGED_IN, false);
    }

    /**
     * Defaults to true until setOnboardingRequired(false) is stored.
     */
    public boolean isOnboardingRequired() {
        return sharedPreferences.getBoolean(ONBOARDING_REQUIRED, true);
    }

    /**
     * Reads the isTablet boolean resource for the current configuration; false when context is
     * null.
     */
    public boolean isTablet() {
        if (context != null) {
            return context.getResources().getBoolean(R.bool.isTablet);
        } else {
            return false;
        }
    }

    /**
     * Another method from native-lib, passed the caller's context rather than the field.
     */
    public native String signatureFromJNI(Context context);

    /**
     * Serializes object to JSON with gson and saves it as a string under key. A null object, or a
     * null or empty key, is rejected with IllegalArgumentException before anything is written.
     */
    public void putObject(String key, Object object) {
        if (object == null) {
            throw new IllegalArgumentException("object is null");
        }
        if (key == null || key.equals("")) {
            throw new IllegalArgumentException("key is empty or null");
        }
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, gson.toJson(object));
        editor.commit();
    }

    public void setAccessToken(String token) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(ACCOUNT_ACCESS_TOKEN, token);
        editor.commit();
    }

    public void setCartDirty(boolean dirty) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(CART_DIRTY, dirty);
        editor.commit();
    }

    public void setCartProductCount(int productCount) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(CART_PRODUCT_COUNT, productCount);
        editor.commit();
    }

    public void setCartToken(String token) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CART_TOKEN, token);
        editor.commit();
    }

    public void setConsentDesirable(boolean desirable) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(CONSENT_DESIRABLE, desirable);
        editor.commit();
    }

    public void setConsentRequired(boolean required) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(CONSENT_REQUIRED, required);
        editor.commit();
    }

    public void setFeedbackProvided(boolean feedbackProvided) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(FEEDBACK_PROVIDED, feedbackProvided);
        editor.commit();
    }

    public void setGuest(boolean guest) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(ACCOUNT_GUEST, guest);
        editor.commit();
    }

    public void setLastClosedInfoPanelMessageHash(int messageHash) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(INFO_PANEL_LAST_CLOSED_HASH, messageHash);
        editor.commit();
    }

    public void setLoggedIn(boolean loggedIn) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(ACCOUNT_LOGGED_IN, loggedIn);
        editor.commit();
    }

    public void setOnboardingRequired(boolean required) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(ONBOARDING_REQUIRED, required);
        editor.commit();
    }

    public void setPrimaryCartId(long cartId) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(CART_PRIMARY_ID, cartId);
        editor.commit();
    }

    public void setPrimaryListId(long listId) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(LIST_PRIMARY_ID, listId);
        editor.commit();
    }

    public void setProductListDisplayType(ProductsFragment.DisplayType displayType) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LIST_DISPLAY_TYPE, displayType.toString());
        editor.commit();
    }

    public void setRefreshToken(String token) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(ACCOUNT_REFRESH_TOKEN, token);
        editor.commit();
    }

    /**
     * Feeds getSelectedLanguageCode and getLocale; null removes the key, restoring the lt default.
     */
    public void setSelectedLanguageCode(String languageShort) {
        sharedPreferences.edit().putString(APP_LANGUAGE_SHORT, languageShort).commit();
    }

    public void setServerUrl(String url) {
        sharedPreferences.edit().putString(SERVER_URL_PREF, url).commit();
    }

    /**
     * Null settings throw IllegalArgumentException through putObject's check.
     */
    public void setSettings(com.raldarel.android.senukai.data.models.response.settings.Settings settings) {
        putObject(ACCOUNT_SETTINGS, settings);
    }

    public void setUserEmail(String email) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(ACCOUNT_USER_EMAIL, email);
        editor.commit();
    }

    public void setUserId(long userId) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(ACCOUNT_USER_ID, userId);
        editor.commit();
    }

    public void setUserToken(String token) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(ACCOUNT_USER_TOKEN, token);
        editor.commit();
    }

    static {
        try {
            // Loads native-lib once, when the class is first initialized. A load failure is only
            // logged, so Prefs still works except that its native methods then throw
            // UnsatisfiedLinkError.
            System.loadLibrary("native-lib");
        } catch (UnsatisfiedLinkError ex) {
            Timber.e(ex);
        }
    }

}
