package com.raldarel.android.senukai;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopserver.ShopServer;
import com.raldarel.android.core.TestServerKt;
import com.raldarel.android.core.di.CoreComponent;
import com.raldarel.android.core.di.CoreInjector;
import com.raldarel.android.core.utils.BuildConfigUtils;
import com.raldarel.android.senukai.utils.Prefs;

/**
 * The start, not a test (Surefire leaves it out of `mvn test`; the README runs it by name):
 * starts the stand-in shop server on a free localhost port, points the app at it through the
 * app's own server-URL setting, launches the manifest's launcher activity under Robolectric (or
 * -Dstart.activity=class name, or -Dstart.uri=deep link), lets it settle, prints the texts that
 * the screen shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartScreen {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start(0);
        try {
            Context app = ApplicationProvider.getApplicationContext();
            // Both versions' server settings: the old version's Prefs server URL and the new
            // version's QA base URL (the mocks screen's setting).
            new Prefs(app).setServerUrl(server.url());
            new BuildConfigUtils((Application) app).setBaseUrl(server.url());
            System.out.println("start: shop server at " + server.url());
            // A returning user's launch, unless -Dstart.onboarding=true asks for the first one.
            if (!Boolean.getBoolean("start.onboarding")) {
                TestServerKt.returningUser((CoreComponent) CoreInjector.graph(app));
            }
            Intent intent = launchIntent(app);
            try (ActivityScenario<Activity> scenario = ActivityScenario.launch(intent)) {
                for (int i = 0; i < 20; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                    Thread.sleep(50);
                }
                scenario.onActivity(this::show);
            }
        } finally {
            server.stop();
        }
    }

    private static Intent launchIntent(Context app) {
        String activity = System.getProperty("start.activity", "");
        String uri = System.getProperty("start.uri", "");
        if (!uri.isEmpty()) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.getPackageName());
        }
        if (!activity.isEmpty()) {
            return new Intent().setClassName(app, activity);
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) {
            fail("start: the manifest names no launcher activity");
        }
        try {
            Class.forName(launcher.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            fail("start: the launcher activity " + launcher.getComponent().getClassName()
                    + " is not in the build yet (see build/excluded/)");
        }
        return launcher;
    }

    private void show(Activity activity) {
        View root = activity.getWindow().getDecorView();
        System.out.println("start: " + activity.getClass().getName() + " shows:");
        printTexts(root);
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("start: picture in " + png.getAbsolutePath());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
