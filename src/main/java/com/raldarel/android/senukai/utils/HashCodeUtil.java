package com.raldarel.android.senukai.utils;

import java.lang.reflect.Array;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Collected methods which allow easy implementation of <code>hashCode</code>.
 */
public final class HashCodeUtil {

    /**
     * booleans.
     */
    public static int hash(int aSeed, boolean aBoolean) {
        // The running hash is multiplied by 37 and the term added: hash(hash(17, true), 5) = 37 *
        // (37 * 17 + 1) + 5 = 23315. Overflow wraps silently.
        return firstTerm(aSeed) + (aBoolean ? 1 : 0);
    }

    /**
     * chars.
     */
    public static int hash(int aSeed, char aChar) {
        return firstTerm(aSeed) + aChar;

    }

    /**
     * ints.
     */
    public static int hash(int aSeed, int aInt) {
        return firstTerm(aSeed) + aInt;
    }

    /**
     * <code>longs</code>.
     */
    public static int hash(int aSeed, long aLong) {
        // Folds the high 32 bits into the low 32, so both halves affect the result.
        return firstTerm(aSeed) + (int) (aLong ^ (aLong >>> 32));
    }

    /**
     * <code>floats</code>.
     */
    public static int hash(int aSeed, float aFloat) {
        // Uses the bit pattern, so 0.0f and -0.0f hash differently and all NaNs hash alike.
        return hash(aSeed, Float.floatToIntBits(aFloat));
    }

    /**
     * <code>doubles</code>.
     */
    public static int hash(int aSeed, double aDouble) {
        return hash(aSeed, Double.doubleToLongBits(aDouble));
    }

    /**
     * <code>Objects</code>, possibly null and possibly arrays.
     */
    public static int hash(int aSeed, Object aObject) {
        // null contributes the same as int 0. Arrays are hashed element by element, recursing into
        // nested arrays.
        int result = aSeed;
        if (aObject == null) {
            result = hash(result, 0);
        } else if (!isArray(aObject)) {
            result = hash(result, aObject.hashCode());
        } else {
            int length = Array.getLength(aObject);
            for (int idx = 0; idx < length; ++idx) {
                Object item = Array.get(aObject, idx);
                // if an item in the array references the array itself, prevent infinite looping
                if (!(item == aObject)) {
                    // recursive call!
                    result = hash(result, item);
                }
            }
        }
        return result;
    }

    public static String md5(String string) {
        String md5 = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so for non-ASCII input the digest
            // depends on that charset.
            md.update(string.getBytes());
            byte[] digest = md.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digest.length; ++i) {
                int x = digest[i] & 0xff;
                String hex = Integer.toHexString(x);
                // Pads each byte to two hex digits, so 0x0a becomes "0a" and the result is 32
                // lowercase characters.
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                sb.append(hex);
            }
            md5 = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Returns an empty string if MD5 is unavailable.
        return md5;
    }

//  PRIVATE //

    /**
     * Returns true if and only if aObject is an array.
     */
    private static boolean isArray(Object aObject) {
        return aObject.getClass().isArray();
    }

    /**
     * Multiplies the running hash by 37 before the next term is added.
     */
    private static int firstTerm(int aSeed) {
        return 37 * aSeed;
    }
}
