/*
 * Small text helpers: null-safe emptiness and symbol stripping, plus builders that wrap text in
 * superscript or per-piece typeface spans.
 */
package com.raldarel.android.senukai.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.SuperscriptSpan;

import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Map;

public class TextUtils {

    public static CharSequence concat(CharSequence... charSequences) {
        return android.text.TextUtils.concat(charSequences);
    }

    public static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Removes every character that isn't an ASCII letter or digit, so "A-1 b!" becomes "A1b"; null
     * is returned unchanged.
     */
    public static String stripSymbols(@Nullable String text) {
        return text != null ? text.replaceAll("[^a-zA-Z\\d]", "") : text;
    }

    /**
     * Marks the whole input as superscript; null and empty input come back as they are, with no
     * span.
     */
    public static CharSequence supersript(String input) {
        if (input != null && input.length() > 0) {
            final Spannable span = new SpannableStringBuilder(input);
            span.setSpan(new SuperscriptSpan(), 0, input.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        } else {
            return input;
        }
    }

    /**
     * Joins the map's keys with single spaces, each key in its own typeface, in the map's
     * iteration order. The hasNext check keeps a trailing space off the end, and an empty map
     * gives an empty Spannable.
     */
    public static Spannable typefaceString(Map<String, Typeface> stringMap) {
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        final Iterator<Map.Entry<String, Typeface>> it = stringMap.entrySet().iterator();
        final String space = " ";
        while (it.hasNext()) {
            final Map.Entry<String, Typeface> entry = it.next();
            final SpannableString part = new SpannableString(entry.getKey());
            part.setSpan(new TypefaceSpanCompat(entry.getValue()), 0, part.length(), 0);
            builder.append(part);
            if (it.hasNext()) {
                builder.append(space);
            }
        }
        return builder;
    }
}
