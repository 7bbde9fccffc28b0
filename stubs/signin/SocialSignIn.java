package signin;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the Facebook and Google sign-in SDKs (not served here; they need the provider's
 * app and an account on the device): no provider account is present, so a sign-in ends as
 * cancelled and a returning activity result carries nothing for it.
 */
public final class SocialSignIn {
    public interface Callback {
        void onToken(String token, String email);

        void onCancel();
    }

    private SocialSignIn() {
    }

    public static void signIn(Activity activity, String provider, Callback callback) {
        callback.onCancel();
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
