package com.urbanairship;

import com.urbanairship.contacts.Contact;
import com.urbanairship.push.PushManager;

/**
 * Stand-in for Urban Airship's UAirship (the SDK is not served by the registry): one shared
 * instance holding the push manager.
 */
public class UAirship {
    private static final UAirship SHARED = new UAirship();

    private final PushManager pushManager = new PushManager();
    private final Contact contact = new Contact();

    public static UAirship shared() {
        return SHARED;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public Contact getContact() {
        return contact;
    }
}
