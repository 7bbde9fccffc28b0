/*
 * Receives Firebase Cloud Messaging callbacks and hands both incoming messages and new
 * registration tokens to Airship's Firebase integration. Before each message is handed over, it
 * makes sure the promotions notification channel is registered, so the channel exists by the time
 * Airship processes the message.
 */
package com.raldarel.android.senukai.services.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import com.urbanairship.push.fcm.AirshipFirebaseIntegration;

public class PushMessagingService extends FirebaseMessagingService {
    /**
     * Notification channels only exist from Android 8.0 (API 26), so older devices skip this.
     * Creating a channel with an ID that already exists does not add a second one, so calling this
     * on every message still leaves a single channel.
     */
    private void createPromotionsChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel =
                    new NotificationChannel("promo_channel", "Promotions",
                            NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Channel for app promotions");
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                    .createNotificationChannel(notificationChannel);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        createPromotionsChannel();
        AirshipFirebaseIntegration.processMessageSync(getApplicationContext(), remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        // Does not call super; the token is passed only to Airship.
        AirshipFirebaseIntegration.processNewToken(getApplicationContext(), token);
    }
}
