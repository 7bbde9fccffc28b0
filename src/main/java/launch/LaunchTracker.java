package launch;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the launches of each named part of the app (the Application counts as "application"),
 * with the time of the latest, in the app's own preference file.
 */
public final class LaunchTracker {
    private static final String PREFS = "launch.tracker";

    private LaunchTracker() {
    }

    public static void track(Context context, String name) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        preferences.edit()
                .putInt(name + ".count", preferences.getInt(name + ".count", 0) + 1)
                .putLong(name + ".last", System.currentTimeMillis())
                .apply();
    }
}
