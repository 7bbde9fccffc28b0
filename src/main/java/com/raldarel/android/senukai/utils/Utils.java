package com.raldarel.android.senukai.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.raldarel.android.senukai.BuildConfig;

import java.util.List;

/**
 * Small helpers shared by the old screens, services and models.
 */
public class Utils {

    /**
     * True in development (debug) builds only; release builds ignore development settings such as
     * the stored server URL.
     */
    public static boolean isDevelopment() {
        return BuildConfig.DEBUG;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static int convertDp2Pixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Converts a size in the given TypedValue unit (COMPLEX_UNIT_DIP, _SP ...) to whole pixels.
     */
    public static int convert2Pixels(Context context, int value, int unit) {
        return Math.round(TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics()));
    }

    /**
     * Replaces the value of each named query parameter with "***".
     */
    public static String maskUrlParams(String url, String... names) {
        if (url == null) {
            return null;
        }
        String masked = url;
        for (String name : names) {
            masked = masked.replaceAll("([?&]" + java.util.regex.Pattern.quote(name) + "=)[^&\\s]*", "$1***");
        }
        return masked;
    }

    /**
     * Keeps the first character of the name and the whole domain: "j***@example.com".
     */
    public static String maskEmail(String email) {
        if (email == null) {
            return null;
        }
        int at = email.indexOf('@');
        return at <= 1 ? email : email.charAt(0) + "***" + email.substring(at);
    }

    /**
     * Keeps the last three characters: "*****567".
     */
    public static String maskPhoneNumber(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.length() <= 3) {
            return phoneNumber;
        }
        int keep = phoneNumber.length() - 3;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < keep; i++) {
            builder.append('*');
        }
        return builder.append(phoneNumber.substring(keep)).toString();
    }

    public static boolean nonNull(Object object) {
        return object != null;
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager manager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static String[] toArray(List<String> list) {
        return list == null ? new String[0] : list.toArray(new String[0]);
    }
}
