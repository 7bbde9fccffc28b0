/*
 * Formats and parses dates through SimpleDateFormat instances that are cached per pattern and
 * shared by all callers, locking each instance while it is used. Formatters are created with the
 * default locale. At creation, a Lithuanian default gets the month names from
 * monthNamesLithuanian, and a Polish default reorders the "MMMM dd" pattern. Those choices are
 * fixed once a formatter is cached, so clearCache has to run after the default locale changes.
 */
package com.raldarel.android.senukai.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static final String[] monthNamesLithuanian = {"sausio", "vasario", "kovo",
        "balandžio", "gegužės", "birželio", "liepos", "rugpjūčio", "rugsėjo", "spalio",
        "lapkričio", "gruodžio"};
    /**
     * Default input pattern that getDisplayServerDate parses with; its Z letter reads a numeric
     * zone offset such as +0200.
     */
    public static String serverDatePattern;
    /**
     * Keyed by the pattern after fixFormat, so under a Polish default a "MMMM dd" request is
     * stored under "dd MMMM".
     */
    public static final ArrayMap<String, SimpleDateFormat> formatterCache = new ArrayMap<>();

    static {
        final Calendar calendar = Calendar.getInstance();
        serverDatePattern = "yyyy-MM-dd'T'HH:mm:ssZ";
    }

    public static void clearCache() {
        formatterCache.clear();
    }

    /**
     * Null when timestamp is null; otherwise the millisecond value is formatted with the cached
     * formatter for the pattern.
     */
    @Nullable
    public static String convertToString(@Nullable Long timestamp,
            @NonNull String serverDatePattern) {
        final SimpleDateFormat formatter = getFormatter(serverDatePattern);
        if (formatter == null || timestamp == null) {
            return null;
        }
        synchronized (formatter) {
            return formatter.format(new Date(timestamp));
        }
    }

    /**
     * Returns epoch milliseconds, or 0 when dateString is null, empty or doesn't parse, so 0 can't
     * be told apart from a real epoch-start date.
     */
    public static long convertToTimestamp(@Nullable String dateString,
            @NonNull String serverDatePattern) {
        final SimpleDateFormat formatter = getFormatter(serverDatePattern);
        if (formatter == null) {
            return 0;
        }
        final Date date = parse(dateString, serverDatePattern);
        return date != null ? date.getTime() : 0;
    }

    /**
     * Parses with the class-wide serverDatePattern, not with pattern, then formats with pattern;
     * empty or unparsable input gives an empty string.
     */
    public static String getDisplayServerDate(@Nullable String dateString, @NonNull String pattern) {
        final SimpleDateFormat formatter = getFormatter(pattern);
        if (formatter == null) {
            return "";
        }
        final Date date = parse(dateString, TimeUtils.serverDatePattern);
        if (date != null) {
            synchronized (formatter) {
                return formatter.format(date);
            }
        }
        return "";
    }

    /**
     * Creates each formatter once per fixed pattern under the cache lock. Callers must still
     * synchronize on the returned formatter while using it, because it is shared.
     */
    public static SimpleDateFormat getFormatter(@NonNull String pattern) {
        final String fixedPattern = fixFormat(pattern);
        synchronized (formatterCache) {
            SimpleDateFormat formatter = formatterCache.get(fixedPattern);
            if (formatter == null) {
                formatter = new SimpleDateFormat(fixedPattern, Locale.getDefault());
                fixMonthTranslations(formatter);
                formatterCache.put(fixedPattern, formatter);
            }
            return formatter;
        }
    }

    /**
     * Null for null or empty input and when parsing fails; only ParseException is caught, so other
     * exceptions from the formatter still propagate.
     */
    @Nullable
    public static Date parse(@Nullable String dateString, String dateFormat) {
        Date date = null;
        try {
            if (!android.text.TextUtils.isEmpty(dateString)) {
                final SimpleDateFormat dateFormatter = getFormatter(dateFormat);
                // a cached formatter is shared by the Rx threads, and SimpleDateFormat isn't thread-safe
                synchronized (dateFormatter) {
                    date = dateFormatter.parse(dateString);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Only "MMMM dd" changes: with a Polish default it becomes day first, "dd MMMM"; every other
     * pattern passes through.
     */
    private static String fixFormat(@NonNull String pattern) {
        switch (pattern) {
            case "MMMM dd": {
                return Locale.getDefault().getLanguage().equals("pl") ? "dd MMMM" : "MMMM dd";
            }
            default:
                return pattern;
        }
    }

    /**
     * Only a Lithuanian default locale changes anything: the twelve names replace the full month
     * names used by MMMM, index 0 for January. Short month names stay as the locale provides them.
     */
    private static void fixMonthTranslations(SimpleDateFormat formatter) {
        String[] monthNames = new String[0];
        final Locale locale = Locale.getDefault();
        if (locale.getLanguage().equals("lt")) {
            monthNames = monthNamesLithuanian;
        }
        if (monthNames != null && monthNames.length > 0) {
            final DateFormatSymbols symbols = DateFormatSymbols.getInstance(locale);
            symbols.setMonths(monthNames);
            formatter.setDateFormatSymbols(symbols);
        }
    }
}
