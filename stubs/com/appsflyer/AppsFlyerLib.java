package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for AppsFlyer's SDK entry point (not served by the registry): keeps the dev key, the
 * conversion listener, whether tracking started, the customer user id, the last deep link and the
 * tracked in-app events in memory; nothing is sent anywhere.
 */
public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public String devKey;
    public AppsFlyerConversionListener conversionListener;
    public boolean tracking;
    public String customerUserId;
    public android.net.Uri deepLink;
    public final List<Map<String, Object>> events = Collections.synchronizedList(new ArrayList<>());

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.conversionListener = listener;
        return this;
    }

    public void startTracking(Application application) {
        tracking = true;
    }

    /** Keeps the deep link the activity was opened with. */
    public void sendDeepLinkData(Activity activity) {
        deepLink = activity.getIntent() != null ? activity.getIntent().getData() : null;
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Map<String, Object> event = new HashMap<>();
        if (eventValues != null) {
            event.putAll(eventValues);
        }
        event.put("event_name", eventName);
        events.add(event);
    }
}
