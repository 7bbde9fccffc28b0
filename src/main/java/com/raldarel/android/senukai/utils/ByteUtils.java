/*
 * Converts between longs and big-endian two's-complement byte arrays through BigInteger; the
 * output of longToByteArray always converts back to the same long.
 */
package com.raldarel.android.senukai.utils;

import java.math.BigInteger;

public class ByteUtils {

    public static long byteArrayToLong(byte[] bytes) {
        return new BigInteger(bytes).longValue();
    }

    public static byte[] longToByteArray(long id) {
        return BigInteger.valueOf(id).toByteArray();
    }
}
