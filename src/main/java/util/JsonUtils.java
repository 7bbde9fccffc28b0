/*
 * Writes a HashMap<String,String> into a StringBuilder as a brace-delimited object of key-value
 * pairs, in the map's iteration order.
 */
package util;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class JsonUtils {
    public static void appendJsonMap(@NonNull StringBuilder sb, @NonNull HashMap<String, String> map) {
        // The first-entry flag stops a comma from being written before the first pair. An empty
        // map gives "{}".
        byte isFirst = 1;
        sb.append("{");

        for (String key : map.keySet()) {
            if (isFirst == 0) {
                sb.append(",");
            }

            String value = map.get(key);
            androidx.concurrent.futures.b_2.a(sb, "\"", key, "\":");
            if (value == null) {
                // Null values are written as a bare null, and non-null values go through the
                // quoted path.
                sb.append("null");
            } else {
                androidx.concurrent.futures.b_2.a(sb, "\"", value, "\"");
            }

            isFirst = 0;
        }

        sb.append("}");
    }
}
