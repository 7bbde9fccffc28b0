package com.google.firebase.database;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Firebase Realtime Database (not served by the registry): the members the app calls,
 * keeping the written values in memory, one value per path.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    final Map<String, Object> values = new ConcurrentHashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /**
     * The value last written at the path; for a parent of written paths, their values by the rest
     * of their path, as Firebase reads a parent; else null.
     */
    public Object getValue(String path) {
        Object value = values.get(path);
        if (value != null) {
            return value;
        }
        Map<String, Object> children = new TreeMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (entry.getKey().startsWith(path + "/")) {
                children.put(entry.getKey().substring(path.length() + 1), entry.getValue());
            }
        }
        return children.isEmpty() ? null : children;
    }
}
