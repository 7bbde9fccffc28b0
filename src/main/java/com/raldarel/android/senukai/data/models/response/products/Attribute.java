/*
 * Holds one name/value pair. It converts lists of pairs to and from a single string, where pairs
 * are separated by "||" and name and value are separated by "&&". fromSerialized splits the string
 * and parses each chunk with parseAttribute, dropping empty results; serialize drops null entries
 * and joins getSerialized output. The Builder implementation and the Gson adapter are supplied by
 * $$AutoValue_Attribute and $AutoValue_Attribute.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.utils.Joiner;
import com.raldarel.android.senukai.utils.stream.ListStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class Attribute implements Parcelable {
    public abstract String getAttribute();

    public abstract String getValue();

    public static Attribute empty() {
        return Attribute.builder().build();
    }

    // Parses one "attribute&&value" chunk; missing parts become empty strings.
    public static Attribute parseAttribute(String serialized) {
        if (serialized != null) {
            serialized = serialized.trim();
            // The trim removes only the outer spaces, so "size && M" gives "size " and " M". Only
            // the first two chunks are used: "a&&b&&c" gives attribute "a" and value "b".
            String[] chunks = serialized.split("\\&\\&");
            return Attribute.builder()
                    .attribute((chunks.length > 0) ? chunks[0] : "")
                    .value((chunks.length > 1) ? chunks[1] : "")
                    .build();
        }
        return Attribute.empty();
    }

    public static Attribute create(String name, String value) {
        return Attribute.builder()
                .attribute(name)
                .value(value)
                .build();
    }

    public static List<Attribute> fromSerialized(String serialized) {
        if (serialized != null) {
            // For example, "color&&red||size&&M" yields two attributes. An empty string yields one
            // blank chunk, which parses to an empty attribute and is filtered out, leaving an
            // empty list.
            return ListStream.from(Arrays.asList(serialized.split("\\|\\|")))
                .map(Attribute::parseAttribute)
                .filter(Attribute::notEmpty)
                .collect();
        }
        return new ArrayList<>();
    }

    public static String serialize(List<Attribute> attributes) {
        // null entries are removed, but empty attributes are kept. An empty one is written as
        // "&&", which splits into zero chunks on reading, parses as empty and is dropped by
        // fromSerialized.
        return Joiner.on("||")
                .join(
                    ListStream.from(attributes)
                        .filter(Attribute::nonNull)
                        .map(Attribute::getSerialized)
                        .collect()
                );
    }

    /**
     * These two methods return a boxed Boolean and are passed as method references to
     * ListStream.filter.
     */
    public static Boolean nonNull(Attribute attribute) {
        return attribute != null;
    }

    public static Boolean notEmpty(Attribute attribute) {
        return !attribute.isEmpty();
    }

    public static Builder builder() {
        return new $$AutoValue_Attribute.Builder();
    }

    public static TypeAdapter<Attribute> typeAdapter(Gson gson) {
        return new $AutoValue_Attribute.GsonTypeAdapter(gson);
    }

    @Override
    public String toString() {
        // This "name: value" form is for display; parseAttribute expects the "&&" form from
        // getSerialized instead.
        return getAttribute() + ": " + getValue();
    }

    public String getSerialized() {
        return getAttribute() + "&&" + getValue();
    }

    /**
     * TextUtils.isEmpty treats null and "" the same, so both parts must be null or blank for the
     * attribute to count as empty; one non-empty part is enough to keep it.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(getAttribute()) && TextUtils.isEmpty(getValue());
    }

    public abstract static class Builder {
        public abstract Builder attribute(String attribute);

        public abstract Builder value(String value);

        public abstract Attribute build();
    }
}
