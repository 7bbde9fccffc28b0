package signin;

import android.content.Intent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Facebook and Google sign-in SDKs (sign-in services are not had here). No
 * provider app or account is on the device, so a sign-in ends as cancelled unless an account was
 * added for that provider with addAccount, as the provider's account picker would give one.
 */
public final class SocialSignIn {

    public static final String FACEBOOK = "facebook";
    public static final String GOOGLE = "google";

    /** What a provider hands back after signing in: its access token and the account's e-mail. */
    public interface Callback {
        void onSuccess(String accessToken, String email);

        void onCancel();
    }

    private static final Map<String, String[]> accounts = new ConcurrentHashMap<>();

    private SocialSignIn() {
    }

    public static void addAccount(String provider, String accessToken, String email) {
        accounts.put(provider, new String[]{accessToken, email});
    }

    public static void removeAccount(String provider) {
        accounts.remove(provider);
    }

    /**
     * A provider's SDK reads its sign-in screen's result here. The stand-in opens no screen, so no
     * result is its own.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static void signIn(String provider, Callback callback) {
        String[] account = accounts.get(provider);
        if (account == null) {
            callback.onCancel();
        } else {
            callback.onSuccess(account[0], account[1]);
        }
    }
}
