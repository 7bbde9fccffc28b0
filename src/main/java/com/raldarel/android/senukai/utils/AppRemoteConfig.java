/*
 * Wraps Firebase Remote Config for the app. It fetches and activates values when constructed and
 * on refresh, and passes itself to every subscribed listener after each successful fetch. The
 * getters read whatever values are active at the moment they are called, and decode the JSON keys
 * with the shared Gson instance.
 */
package com.raldarel.android.senukai.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.raldarel.android.senukai.data.models.other.InfoPanelMessage;
import com.raldarel.android.senukai.ui.SenukaiApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppRemoteConfig {

    public final FirebaseRemoteConfig remoteConfig;
    /**
     * Listeners are only ever added, so a listener subscribed twice is notified twice.
     */
    public final List<AppRemoteConfigUpdateListener> listeners = new ArrayList<>();

    public final Gson gson;

    public AppRemoteConfig(FirebaseRemoteConfig remoteConfig, Gson gson) {
        this.remoteConfig = remoteConfig;
        this.gson = gson;
        // Starts a refresh at construction. Listeners are notified only when the fetch succeeds.
        refresh();
    }

    /**
     * Requires the application context to be a SenukaiApplication; any other context makes the
     * cast throw.
     */
    public static AppRemoteConfig get(Context context) {
        return ((SenukaiApplication) context.getApplicationContext()).getAppRemoteConfig();
    }

    private void notifyUpdate() {
        for (AppRemoteConfigUpdateListener listener : listeners) {
            if (listener != null) {
                listener.onConfigUpdate(this);
            }
        }
    }

    public List<String> getActiveFeatures() {
        try {
            // Decodes into a raw ArrayList, so the elements are whatever Gson builds from the
            // JSON. Malformed JSON, or a value that is not an array, gives an empty list instead
            // of an exception.
            return gson.fromJson(remoteConfig.getString("features"), ArrayList.class);
        } catch (JsonSyntaxException exception) {
            return Collections.emptyList();
        }
    }

    @Nullable
    public InfoPanelMessage getInfoPanelMessage() {
        // Unlike getActiveFeatures, this method does not catch a JsonSyntaxException from bad
        // JSON, so it reaches the caller.
        return gson.fromJson(remoteConfig.getString("home_info_panel"), InfoPanelMessage.class);
    }

    public String getPromotionCellType() {
        return remoteConfig.getString("promo_banner_cell_type");
    }

    public void refresh() {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    notifyUpdate();
                }
            });
    }

    public void subscribe(AppRemoteConfigUpdateListener listener) {
        if (listener != null) {
            listeners.add(listener);
            // Calls the listener at once with the current values, so the subscriber does not wait
            // for the next successful fetch.
            listener.onConfigUpdate(this);
        }
    }

    public interface AppRemoteConfigUpdateListener {
        void onConfigUpdate(AppRemoteConfig appRemoteConfig);
    }
}
