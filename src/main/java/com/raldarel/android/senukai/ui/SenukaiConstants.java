package com.raldarel.android.senukai.ui;

import android.os.Build;

/**
 * Constants that can be determined at compile-time or runtime itself.
 */
public class SenukaiConstants {

    /**
     * Evaluated once, when the class is loaded.
     */
    public static boolean isApi25OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;

    // Date
    public static String dateFormatPattern = "yyyy-MM-dd'T'HH:mm:ssZ";

    public static String searchTag = "search";
    public static String scanTag = "scan";
}
