package com.urbanairship.push;

/**
 * Stand-in for Urban Airship's push manager (not served by the registry): keeps whether the user
 * enabled notifications; no channel is registered with any server.
 */
public class PushManager {
    private volatile boolean userNotificationsEnabled;

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }
}
