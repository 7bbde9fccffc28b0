/*
 * Decides whether an InfoPanel shows the info panel message from remote config and wires its
 * clicks. Each config callback shows the message only if it exists, is valid and its hash differs
 * from the last dismissed hash in Prefs; otherwise it hides the panel. Closing or opening stores
 * the message hash, so the same message stays hidden on later updates. Opening also sends a
 * web-open action through the Dispatcher and hides the panel, and both clicks log analytics.
 */
package com.raldarel.android.senukai.utils.infopanel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.other.InfoPanelMessage;
import com.raldarel.android.senukai.data.models.response.settings.Text;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class InfoPanelDisplayManager {

    public final AppRemoteConfig remoteConfig;

    public final Prefs prefs;

    public final Dispatcher dispatcher;

    public final AnalyticsLogger analyticsLogger;

    public InfoPanelDisplayManager(Dispatcher dispatcher, Prefs prefs, AppRemoteConfig remoteConfig,
                                   AnalyticsLogger analyticsLogger) {
        this.dispatcher = dispatcher;
        this.prefs = prefs;
        this.remoteConfig = remoteConfig;
        this.analyticsLogger = analyticsLogger;
    }

    private boolean shouldShowMessage(@Nullable InfoPanelMessage infoPanelMessage) {
        return infoPanelMessage != null
                && infoPanelMessage.isValid()
                && infoPanelMessage.hashCode() != prefs.getLastClosedInfoPanelMessageHash();
    }

    private void updateMessage(InfoPanel panel, @Nullable InfoPanelMessage message) {
        if (shouldShowMessage(message)) {
            // Each shown message gets a fresh listener bound to it, so a click records the hash of
            // the message that was displayed.
            panel.setOnClickListener(new InfoPanelClickListener(prefs, dispatcher, message));
            panel.setText(message.getText());
            panel.toggle(true);
        } else {
            panel.toggle(false);
        }
    }

    public void update(InfoPanel panel) {
        // Visibility changes only inside the config callback; until it fires, the panel keeps its
        // current state, which is hidden after initialize.
        remoteConfig.subscribe(config -> updateMessage(panel, config.getInfoPanelMessage()));
    }

    /**
     * Non-static so it can reach the outer analyticsLogger, while Prefs and Dispatcher are passed
     * in.
     */
    public class InfoPanelClickListener implements InfoPanel.OnClickListener {

        @NonNull
        public final InfoPanelMessage message;

        public final Prefs prefs;

        public final Dispatcher dispatcher;

        public InfoPanelClickListener(Prefs prefs, Dispatcher dispatcher, @NonNull InfoPanelMessage message) {
            this.dispatcher = dispatcher;
            this.prefs = prefs;
            this.message = message;
        }

        @Override
        public void onCloseClick(InfoPanel panel) {
            // Storing the hash keeps this message hidden on later updates; InfoPanel hides the
            // panel after this returns.
            prefs.setLastClosedInfoPanelMessageHash(message.hashCode());
            analyticsLogger.logInfoPanelClose();
        }

        @Override
        public void onOpenClick(InfoPanel panel) {
            prefs.setLastClosedInfoPanelMessageHash(message.hashCode());
            // Opens the message URL as a web action, with the message text and URL wrapped in a
            // Text.
            dispatcher.send(Action.create("action.web.open", Text.create(
                    message.getText(), message.getUrl())));
            analyticsLogger.logInfoPanelClick();
            panel.toggle(false);
        }
    }
}
