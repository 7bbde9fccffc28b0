package com.urbanairship.contacts;

/**
 * Stand-in for Urban Airship's contact (the SDK is not served by the registry): keeps the named
 * user id that the app identifies the device with; nothing is sent to any server.
 */
public class Contact {
    private volatile String namedUserId;

    public void identify(String namedUserId) {
        this.namedUserId = namedUserId;
    }

    public void reset() {
        namedUserId = null;
    }
}
