/*
 * Wraps a SpannableStringBuilder with chained appends, where each append can style only the text
 * it adds.
 */
package com.raldarel.android.senukai.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class SpannableStringBuilderCompat {

    public SpannableStringBuilder builder;

    private SpannableStringBuilderCompat(String text) {
        builder = SpannableStringBuilder.valueOf(text);
    }

    public static SpannableStringBuilderCompat valueOf(String text) {
        return new SpannableStringBuilderCompat(text);
    }

    public SpannableStringBuilderCompat append(CharSequence text) {
        builder.append(text);
        return this;
    }

    /**
     * Returns the live builder, so later appends through this wrapper still show up in the
     * returned Spannable.
     */
    public Spannable toSpannable() {
        return builder;
    }

    /**
     * Every span covers only the newly appended range, from the old length to the new one:
     * appending "cd" to "ab" places each span over 2 to 4. Several spans can share that range and
     * the same flags.
     */
    public SpannableStringBuilderCompat append(CharSequence text, int flags, Object... spans) {
        final int len = builder.length();
        builder = builder.append(text);
        for (Object span : spans) {
            builder.setSpan(span, len, builder.length(), flags);
        }
        return this;
    }
}
