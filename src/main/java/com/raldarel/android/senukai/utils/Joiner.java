/*
 * Builds strings with a separator fixed at creation. Each join walks the parts in one recursive
 * pass that flattens nested arrays, iterables and iterators into the same builder.
 */
package com.raldarel.android.senukai.utils;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Joins the string forms of parts with a separator. Null parts are left out; array, Iterable and
 * Iterator parts are joined element by element.
 */
public class Joiner {
    private final String separator;

    private Joiner(String separator) {
        this.separator = separator;
    }

    public static Joiner on(String separator) {
        return new Joiner(separator);
    }

    public String join(Iterable<?> parts) {
        StringBuilder builder = new StringBuilder();
        append(builder, parts.iterator());
        return builder.toString();
    }

    public String join(Object... parts) {
        // A null varargs array gives an empty string; a List argument picks the Iterable overload
        // instead.
        return parts == null ? "" : join(Arrays.asList(parts));
    }

    private void append(StringBuilder builder, Iterator<?> parts) {
        while (parts.hasNext()) {
            Object part = parts.next();
            if (part instanceof Object[]) {
                append(builder, Arrays.asList((Object[]) part).iterator());
            } else if (part instanceof Iterable) {
                append(builder, ((Iterable<?>) part).iterator());
            } else if (part instanceof Iterator) {
                append(builder, (Iterator<?>) part);
            } else if (part != null) {
                // The separator goes only between written parts: with ", ", join("a", null, new
                // String[]{"b", "c"}) gives "a, b, c".
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(part);
            }
        }
    }
}
