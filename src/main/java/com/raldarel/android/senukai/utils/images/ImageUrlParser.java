/*
 * Appends w, h and op query parameters to an image URL, joined with & after a single ?; the
 * private getArgument overloads build each key=value pair.
 */
package com.raldarel.android.senukai.utils.images;

public class ImageUrlParser {

    private static String getArgument(String key, long value) {
        return getArgument(key, String.valueOf(value));
    }

    private static String getArgument(String key, String value) {
        return key + "=" + value;
    }

    private static String getArgument(String key, int value) {
        return getArgument(key, String.valueOf(value));
    }

    public static String parse(String url, int w, int h) {
        return parse(url, w, h, null);
    }

    public static String parse(String url, int w, int h, String op) {
        // With both sizes non-positive the URL comes back untouched even when op is set: parse(u,
        // 0, 0, "fit") returns u.
        if (w <= 0 && h <= 0) {
            return url;
        }
        String arguments = "";
        if (w > 0) {
            arguments += getArgument("w", w);
        }
        if (h > 0) {
            if (arguments.length() > 0) {
                arguments += ("&" + getArgument("h", h));
            } else {
                arguments = getArgument("h", h);
            }
        }
        if (op != null) {
            if (arguments.length() > 0) {
                arguments += ("&" + getArgument("op", op));
            } else {
                arguments = getArgument("op", op);
            }
        }
        // Example: parse("a.jpg", 100, 0, "crop") skips h and returns "a.jpg?w=100&op=crop".
        return url + (arguments.length() > 0 ? "?" + arguments : "");
    }

}
