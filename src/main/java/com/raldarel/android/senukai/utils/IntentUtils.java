package com.raldarel.android.senukai.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.Locale;

/**
 * Starts the outside apps the old screens hand work to: dialer, mail, maps, store, share sheet.
 */
public class IntentUtils {

    /**
     * Takes a bare number or a whole "tel:" URL.
     */
    public static void dialNumber(Context context, String number) {
        String uri = number.startsWith("tel:") ? number : "tel:" + number.trim();
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse(uri)));
    }

    public static void sendEmail(Context context, String to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        start(context, intent);
    }

    /**
     * Opens the point in a maps app, with a pin at it.
     */
    public static void openMap(Context context, double latitude, double longitude) {
        String uri = String.format(Locale.US, "geo:%1$f,%2$f?q=%1$f,%2$f", latitude, longitude);
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    public static void openMarket(Context context, String packageName) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    public static void shareUrl(Context context, String title, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        start(context, Intent.createChooser(intent, title));
    }

    public static boolean isIntentResolverAvailable(Context context, Intent intent) {
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * The id is the last path segment of a deep link (.../product/123); 0 when there is none.
     */
    public static long getIdFromIntentUri(Intent intent) {
        Uri uri = intent != null ? intent.getData() : null;
        String segment = uri != null ? uri.getLastPathSegment() : null;
        if (segment == null) return 0;
        try {
            return Long.parseLong(segment);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // A context that is not an Activity needs a new task to start one.
    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
