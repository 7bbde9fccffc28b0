// Stand-in for Urban Airship's Firebase integration (not served): Airship pushes are the messages
// whose data names an Airship alert; with no Airship server here they are recognised and dropped,
// and a new token is kept for the next registration.
package com.urbanairship.push.fcm;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class AirshipFirebaseIntegration {

    private static volatile String token;

    public static boolean isAirshipPush(RemoteMessage message) {
        return message.getData().containsKey("com.urbanairship.push.ALERT");
    }

    /** True when the message was Airship's to handle. */
    public static boolean processMessageSync(Context context, RemoteMessage message) {
        return isAirshipPush(message);
    }

    public static void processNewToken(Context context, String newToken) {
        token = newToken;
    }

    public static String getToken() {
        return token;
    }
}
