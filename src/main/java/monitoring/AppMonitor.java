package monitoring;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches whether the app is in the foreground: counts started activities and tells the listener,
 * when one is given, each time the app comes to or leaves the foreground.
 */
public final class AppMonitor {
    public static final AppMonitor instance = new AppMonitor();

    public interface Listener {
        void onForegroundChanged(boolean foreground);
    }

    private Listener listener;
    private int startedActivities;
    private boolean started;

    private AppMonitor() {
    }

    public boolean isForeground() {
        return startedActivities > 0;
    }

    /** Starts watching once per process; a later call only replaces the listener. */
    public synchronized void start(Application application, Listener listener) {
        this.listener = listener;
        if (started) {
            return;
        }
        started = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityStarted(Activity activity) {
                if (startedActivities++ == 0) {
                    notifyListener(true);
                }
            }

            @Override public void onActivityStopped(Activity activity) {
                if (--startedActivities == 0) {
                    notifyListener(false);
                }
            }

            @Override public void onActivityCreated(Activity activity, Bundle bundle) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    private void notifyListener(boolean foreground) {
        Listener current = listener;
        if (current != null) {
            current.onForegroundChanged(foreground);
        }
    }
}
