/*
 * Holds no members; the private constructor keeps it from being instantiated.
 */
package com.raldarel.android.senukai.utils;

public class ShopUtils {

    private ShopUtils() {
    }

}
