package crash;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Firebase Crashlytics crash reporter (not served by the registry): keeps the
 * custom keys, the timestamped log lines and the recorded exceptions in memory, in the order given.
 */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    /** Keys, log and start time of this process's report. */
    public final Core core = new Core();

    public final List<Throwable> recordedExceptions = Collections.synchronizedList(new ArrayList<>());

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    /** The user id set on the report, cut to 1024 characters like the reporter's own keys. */
    public volatile String userId;

    public void setUserId(String id) {
        userId = id == null ? null : id.trim().substring(0, Math.min(id.trim().length(), 1024));
    }

    /** Keeps the collection choice in the reporter's preferences; null drops it. */
    public void setCrashlyticsCollectionEnabled(Context context, Boolean enabled) {
        android.content.SharedPreferences.Editor editor = context
                .getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE).edit();
        if (enabled != null) {
            editor.putBoolean("firebase_crashlytics_collection_enabled", enabled);
        } else {
            editor.remove("firebase_crashlytics_collection_enabled");
        }
        editor.apply();
    }

    public void recordException(Throwable throwable) {
        recordedExceptions.add(throwable);
    }

    public static final class Core {
        /** When the reporter started, in epoch milliseconds; log lines are timed from here. */
        public final long startTime = System.currentTimeMillis();
        public final Map<String, String> customKeys = Collections.synchronizedMap(new LinkedHashMap<>());
        public final List<String> logLines = Collections.synchronizedList(new ArrayList<>());

        public void setCustomKey(String key, String value) {
            customKeys.put(key, value);
        }

        /** Adds a log line at the given time since start. */
        public void log(long timestampFromStart, String message) {
            logLines.add(timestampFromStart + " " + message);
        }
    }
}
