package com.google.firebase.database;

/**
 * Stand-in for Firebase Realtime Database's DatabaseReference: a path in the in-memory
 * FirebaseDatabase. push() makes a child with a new key that sorts after the keys made before it.
 */
public class DatabaseReference {
    private static final String KEY_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long lastKey = 0;

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    public DatabaseReference push() {
        long key;
        synchronized (DatabaseReference.class) {
            key = Math.max(System.currentTimeMillis() << 12, lastKey + 1);
            lastKey = key;
        }
        char[] chars = new char[10];
        for (int i = chars.length - 1; i >= 0; i--) {
            chars[i] = KEY_CHARS.charAt((int) (key & 63));
            key >>>= 6;
        }
        return child(new String(chars));
    }

    public void setValue(Object value) {
        if (value == null) {
            database.values.remove(path);
        } else {
            database.values.put(path, value);
        }
    }
}
