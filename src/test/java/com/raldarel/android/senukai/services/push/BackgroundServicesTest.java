/*
 * Drives two Android services that Robolectric builds and creates directly: PushMessagingService
 * takes remote messages and LocationUpdateService takes location fixes. The push test sends one
 * message with an alert and a link, then one empty message. It expects exactly one notification on
 * the promo channel, with the alert as its text and a tap that views the link. The location test
 * registers a local receiver for the update action, feeds one fix and then a null, and idles the
 * main looper so the queued broadcast is delivered before the received fix is checked.
 */
package com.raldarel.android.senukai.services.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.raldarel.android.senukai.base.location.LocationUpdateService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push reaches the app's messaging service and is shown; a location fix is handed on. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {

  @Test
  public void anAirshipPushIsShownAsANotificationThatOpensItsLink() {
    // create() runs onCreate, so the service is set up as a started service would be.
    PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();
    Map<String, String> data = new HashMap<>();
    data.put("com.urbanairship.push.ALERT", "Savaitgalio akcija: -20 %");
    data.put("^d", "https://www.store.example/lt/content/delivery");
    service.onMessageReceived(new RemoteMessage("airship", data));
    // A message with no data follows; the count of one below requires that it posts nothing.
    service.onMessageReceived(new RemoteMessage("other", new HashMap<>()));

    NotificationManager notifications = (NotificationManager) ApplicationProvider
        .getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    // getNotificationChannel returns null for a channel that was never created, so this proves
    // that handling the message made it.
    assertNotNull(notifications.getNotificationChannel("promo_channel"));
    assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    Notification shown = shadowOf(notifications).getAllNotifications().get(0);
    assertEquals("Savaitgalio akcija: -20 %", shadowOf(shown).getContentText().toString());
    // The shadow gives back the Intent saved inside the content PendingIntent, which is what a tap
    // on the notification would start.
    Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
    assertEquals(Intent.ACTION_VIEW, opens.getAction());
    assertEquals("https://www.store.example/lt/content/delivery", opens.getDataString());
  }

  @Test
  public void theLocationServiceBroadcastsEachFix() {
    Context app = ApplicationProvider.getApplicationContext();
    AtomicReference<Location> received = new AtomicReference<>();
    LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // Keeps the latest location extra; a later broadcast would overwrite an earlier one.
        received.set(intent.getParcelableExtra("extra.location"));
      }
    }, new IntentFilter("com.raldarel.android.senukai.LOCATION_UPDATED"));
    LocationUpdateService service = Robolectric.buildService(LocationUpdateService.class).create().get();

    Location fix = new Location("fused");
    fix.setLatitude(54.6872);
    fix.setLongitude(25.2797);
    service.onLocationChanged(fix);
    // A null fix follows, and the checks below pass only if received still holds the first fix
    // afterwards.
    service.onLocationChanged(null);
    // LocalBroadcastManager delivers sendBroadcast through the main looper, so idling it runs the
    // receiver before the checks.
    shadowOf(Looper.getMainLooper()).idle();
    // 1e-9 is the tolerance used when comparing the doubles.
    assertEquals(54.6872, received.get().getLatitude(), 1e-9);
    assertTrue(received.get().getLongitude() > 25);
  }
}
