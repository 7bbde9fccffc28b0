package com.raldarel.android.senukai.utils;

public class NumberUtils {

    /**
     * 0 for text that is not a whole number, such as an emptied quantity field.
     */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
