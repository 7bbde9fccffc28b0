package com.google.firebase.remoteconfig;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Stand-in for Firebase Remote Config (not served by the registry). As the real one fetches its
 * project's values from Firebase's server, this fetches them from the server that the app's
 * server URL setting names (the default preferences' "server.url", the old version's Prefs server
 * URL): GET {server}/v1/remote_config.json, an object of string values, which the stand-in shop
 * serves from settings.remote_config of its seed.json. fetchAndActivate fetches and activates
 * them at once; until then, or with no server set, every key reads as "", the real default for a
 * key without a value.
 */
public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private static final Executor FETCH = Executors.newSingleThreadExecutor();

    private final Map<String, String> values = new ConcurrentHashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Fetches the values on a background thread; its listeners run on the main thread. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(FETCH, () -> {
            String server = PreferenceManager.getDefaultSharedPreferences(application())
                    .getString("server.url", null);
            if (server == null) {
                return false;
            }
            URL url = new URL(server.replaceAll("/*$", "") + "/v1/remote_config.json");
            JSONObject fetched;
            try (InputStream in = url.openStream()) {
                fetched = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            }
            values.clear();
            for (Iterator<String> keys = fetched.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, fetched.getString(key));
            }
            return true;
        });
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    /** The running application, as the real SDK has it from its start-up provider. */
    private static Context application() throws ReflectiveOperationException {
        return (Context) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null);
    }
}
