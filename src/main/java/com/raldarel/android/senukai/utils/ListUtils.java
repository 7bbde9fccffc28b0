package com.raldarel.android.senukai.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * List helpers of the old version: sorted copies and concatenation.
 */
public class ListUtils {

    /**
     * Returns a sorted copy; the given list is left as it was. A null list gives an empty one.
     */
    public static <T> List<T> sort(List<T> list, Comparator<? super T> comparator) {
        List<T> sorted = list == null ? new ArrayList<>() : new ArrayList<>(list);
        Collections.sort(sorted, comparator);
        return sorted;
    }

    /**
     * Joins the lists in the given order into one new list; null lists are skipped.
     */
    public static List<Object> concat(List<?>... lists) {
        List<Object> joined = new ArrayList<>();
        for (List<?> list : lists) {
            if (list != null) {
                joined.addAll(list);
            }
        }
        return joined;
    }
}
