// Stand-in for Urban Airship's Firebase integration (not served): Airship pushes are the messages
// whose data names an Airship alert; while user notifications are enabled each is shown as a
// notification of its alert (title from its "com.urbanairship.title") on the app's "promo_channel",
// whose tap opens its deep link ("^d") or else the app's launcher. A new token is kept for the next
// registration.
package com.urbanairship.push.fcm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.UAirship;

import java.util.Map;

public class AirshipFirebaseIntegration {

    private static volatile String token;

    public static boolean isAirshipPush(RemoteMessage message) {
        return message.getData().containsKey("com.urbanairship.push.ALERT");
    }

    /** True when the message was Airship's to handle. */
    public static boolean processMessageSync(Context context, RemoteMessage message) {
        if (!isAirshipPush(message)) {
            return false;
        }
        if (UAirship.shared().getPushManager().getUserNotificationsEnabled()) {
            Map<String, String> data = message.getData();
            String link = data.get("^d");
            Intent open = link != null
                    ? new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.getPackageName())
                    : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "promo_channel")
                    .setSmallIcon(android.R.drawable.stat_notify_chat)
                    .setContentTitle(data.get("com.urbanairship.title"))
                    .setContentText(data.get("com.urbanairship.push.ALERT"))
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, 0,
                            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE));
            NotificationManagerCompat.from(context).notify(message.hashCode(), notification.build());
        }
        return true;
    }

    public static void processNewToken(Context context, String newToken) {
        token = newToken;
    }

    public static String getToken() {
        return token;
    }
}
