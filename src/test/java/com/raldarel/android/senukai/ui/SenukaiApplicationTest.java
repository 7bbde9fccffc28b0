/*
 * Checks that the application Robolectric creates from the manifest has set up Prefs, the
 * analytics logger, the core injector's graph and a planted ReleaseTree. It then checks that the
 * older component's categories repository, pointed at a ShopServer through Prefs, returns a root
 * category that has children.
 */
package com.raldarel.android.senukai.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.raldarel.android.core.di.CoreInjector;
import com.raldarel.android.senukai.ReleaseSenukaiApplication;
import com.raldarel.android.senukai.ReleaseTree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;
import timber.log.Timber;

/** The manifest's Application starts, and its graph reaches the shop at Prefs' server URL. */
@RunWith(RobolectricTestRunner.class)
public class SenukaiApplicationTest {

    @Test
    public void startBuildsBothGraphsAndTheOldOneReadsTheShopAtPrefsServerUrl() throws Exception {
        ReleaseSenukaiApplication app = ApplicationProvider.getApplicationContext();
        assertNotNull(app.prefs);
        assertNotNull(app.analyticsLogger);
        assertNotNull(CoreInjector.INSTANCE.getGraph());
        assertTrue(Timber.forest().stream().anyMatch(tree -> tree instanceof ReleaseTree));

        ShopServer server = ShopServer.start(0);
        try {
            app.prefs.setServerUrl(server.url());
            // getCategory(0, 0) must complete with exactly one item, since single() throws when it
            // emits none or more than one.
            assertFalse(app.component().categoriesRepository().getCategory(0, 0)
                    .toBlocking().single().getChildren().isEmpty());
        } finally {
            server.stop();
        }
    }
}
