package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase Analytics (not served by the registry): logged events and the user id are
 * kept in memory, one instance per process.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final List<String> eventNames = Collections.synchronizedList(new ArrayList<>());
    public final List<Bundle> eventParams = Collections.synchronizedList(new ArrayList<>());
    public String userId;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        eventNames.add(name);
        eventParams.add(params);
    }

    public void setUserId(String id) {
        userId = id;
    }
}
