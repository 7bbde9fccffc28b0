/*
 * Formats amounts for display in euros; the currency code and symbol are fixed in the code, not
 * configured.
 */
package com.raldarel.android.senukai.utils;

import java.util.Locale;

public class CurrencyUtils {

    public static String getDefaultCurrencyCode() {
        return getCurrencyCode();
    }

    public static String formatCurrency(double value) {
        // Locale.UK fixes the decimal point, so 12.5 becomes "12.50 €" whatever the device locale.
        return String.format(Locale.UK, "%.2f %s", value, getCurrencySymbol());
    }

    public static String formatCurrency(String value) {
        double doubleValue = 0;
        if (value != null) {
            try {
                // Null or unparseable input falls back to 0, which gives "0.00 €".
                doubleValue = Double.parseDouble(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return formatCurrency(doubleValue);
    }

    public static String formatRoundedCurrency(double value) {
        // Math.round rounds half up: 12.5 gives "13 €" and -12.5 gives "-12 €".
        return String.format(Locale.UK, "%d %s", Math.round(value), getCurrencySymbol());
    }

    public static String getCurrencyCode() {
        return "EUR";
    }

    public static String getCurrencySymbol() {
        return "€";
    }

    public static double getValueWithoutVAT(double value) {
        // For example, 121.0 gives about 100.0.
        return value / 1.21;
    }
}
