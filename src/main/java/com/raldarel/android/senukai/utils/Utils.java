package com.raldarel.android.senukai.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.raldarel.android.senukai.BuildConfig;
import com.raldarel.android.senukai.utils.images.ImageUrlParser;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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

    public static void loadImage(Context context, String url, ImageView imageView) {
        load(url).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, Callback callback) {
        load(url).into(imageView, callback);
    }

    public static void loadImage(Context context, String url, int size, ImageView imageView) {
        load(ImageUrlParser.parse(url, size, 0)).into(imageView);
    }

    /**
     * The tag groups requests so that a list can pause and resume them together.
     */
    public static void loadImage(Context context, String url, int size, ImageView imageView, String tag) {
        load(ImageUrlParser.parse(url, size, 0)).tag(tag).into(imageView);
    }

    /**
     * op is the server-side image operation ImageUrlParser adds to the URL.
     */
    public static void loadImage(Context context, String url, int size, String op, ImageView imageView) {
        load(ImageUrlParser.parse(url, size, 0, op)).into(imageView);
    }

    public static void loadImage(String url, ImageView imageView, Drawable placeholder) {
        load(url).placeholder(placeholder).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    // Picasso rejects an empty path; a null one just shows the placeholder.
    private static RequestCreator load(String url) {
        return Picasso.get().load(url == null || url.trim().isEmpty() ? null : url);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void showSoftKeyboard(Context context, View view) {
        InputMethodManager manager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * A touch on any view that is not a text field, within the given one, hides the keyboard.
     */
    public static void initTouchOutsideEditText(View view, Activity activity) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> handleTouch(activity, v, event));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                initTouchOutsideEditText(group.getChildAt(i), activity);
            }
        }
    }

    /**
     * Hides the keyboard and leaves the touch to the view.
     */
    public static boolean handleTouch(Context context, View view, MotionEvent event) {
        hideSoftKeyboard(context, view);
        return false;
    }

    /**
     * Blends two colours channel by channel; ratio 1 gives the first, 0 the second.
     */
    public static int mixTwoColors(int color1, int color2, float ratio) {
        float inverse = 1f - ratio;
        return Color.argb(
                Math.round(Color.alpha(color1) * ratio + Color.alpha(color2) * inverse),
                Math.round(Color.red(color1) * ratio + Color.red(color2) * inverse),
                Math.round(Color.green(color1) * ratio + Color.green(color2) * inverse),
                Math.round(Color.blue(color1) * ratio + Color.blue(color2) * inverse));
    }

    public static String capitalizeFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public static void setWindowBrightness(Window window, float brightness) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = brightness;
        window.setAttributes(params);
    }

    /**
     * Follows the redirects of the URL and returns the one it ends at. Blocks: call off the main
     * thread.
     */
    public static String getActualUrl(String url) throws Exception {
        Request request = new Request.Builder().url(url).head().build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.request().url().toString();
        }
    }

    /**
     * Throws ActivityNotFoundException when the package is not installed or can't open the URL.
     */
    public static void openViewIntent(Context context, String url, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(packageName);
        context.startActivity(intent);
    }

    public static void openPlayStore(Context context) {
        openPlayStore(context, context.getPackageName());
    }

    public static void openPlayStore(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName)));
    }
}
