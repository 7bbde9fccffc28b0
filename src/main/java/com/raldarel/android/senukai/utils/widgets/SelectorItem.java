/*
 * Immutable pair of display text and id for one selector option. AutoValue generates the
 * implementing class with value-based equals and hashCode.
 */
package com.raldarel.android.senukai.utils.widgets;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SelectorItem {
    public abstract String getText();

    public abstract long getId();

    public static SelectorItem create(String text, long id) {
        return new AutoValue_SelectorItem(text, id);
    }
}
