/*
 * Static array helpers: a linear search of an int array, a search of an object array using
 * ObjectEquality.equal, and comma-joining array elements into a caller's StringBuilder.
 */
package util;

import androidx.annotation.NonNull;

import common.ObjectEquality;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static boolean contains(@NonNull int[] array, int value) {
        // Linear scan that stops at the first match. An empty array gives false.
        for (int j : array) {
            if (j == value) {
                return true;
            }
        }

        return false;
    }

    public static <T> boolean containsItem(@NonNull T[] array, @NonNull T item) {
        // A null array is treated as empty and gives false, despite the @NonNull annotation.
        Object[] objarray = array != null ? array : new Object[0];
        int length = objarray.length;

        for (int i = 0; i < length; i++) {
            if (ObjectEquality.equal(objarray[i], item)) {
                int idx = i;
                if (idx < 0) {
                    return false;
                }

                return true;
            }
        }

        return false;
    }

    public static <T> void appendJoined(@NonNull StringBuilder sb, @NonNull T[] array) {
        int length = array.length;

        for (int i = 0; i < length; i++) {
            // A comma goes before every element except the first, with no spaces, so [a, b, c]
            // becomes "a,b,c". Elements are added with append(Object), so a null element is
            // written as "null". An empty array appends nothing.
            if (i != 0) {
                sb.append(",");
            }

            sb.append(array[i]);
        }
    }
}
