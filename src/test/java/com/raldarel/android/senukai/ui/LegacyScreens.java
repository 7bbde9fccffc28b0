package com.raldarel.android.senukai.ui;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.raldarel.android.core.TestServerKt;
import com.raldarel.android.senukai.ReleaseSenukaiApplication;
import com.raldarel.android.senukai.data.repository.BaseRepository;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import shopserver.ShopServer;

/**
 * Opens the old version's screens as their callers do, under the running Application, against the
 * stand-in shop at Prefs' server URL; the screens' Rx work runs on real threads, so tests wait.
 */
public final class LegacyScreens {

  private LegacyScreens() {
  }

  public static ReleaseSenukaiApplication app() {
    return ApplicationProvider.getApplicationContext();
  }

  /** Starts the shop (on port, 0 for a free one) and points the old version at it. */
  public static ShopServer startShop(int port) {
    ShopServer server = ShopServer.start(port);
    BaseRepository.database = null;
    app().prefs.setServerUrl(server.url());
    app().prefs.setOnboardingRequired(false);
    return server;
  }

  /** Points the old version at a free port where no shop listens, and gives that port. */
  public static int pointAtClosedPort() throws IOException {
    int port;
    try (ServerSocket free = new ServerSocket(0)) {
      port = free.getLocalPort();
    }
    app().prefs.setServerUrl("http://127.0.0.1:" + port + "/");
    return port;
  }

  /** The rows that the adapter's notices tell a list view it holds, counted from now on. */
  public static IntSupplier announcedRows(RecyclerView.Adapter<?> adapter) {
    int[] announced = {adapter.getItemCount()};
    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override public void onItemRangeInserted(int start, int count) { announced[0] += count; }
      @Override public void onItemRangeRemoved(int start, int count) { announced[0] -= count; }
      @Override public void onChanged() { announced[0] = adapter.getItemCount(); }
    });
    return () -> announced[0];
  }

  /** Waits as every test does (core.settle) until done holds; fails naming what it waited for. */
  public static void await(String what, BooleanSupplier done) {
    if (!TestServerKt.settle(done::getAsBoolean)) {
      fail("timed out waiting for " + what);
    }
  }

  /** The texts that the screen shows, one a line. */
  public static String texts(Activity activity) {
    return texts(activity.getWindow().getDecorView());
  }

  /** The texts that root (a tab's own view) shows, one a line. */
  public static String texts(View root) {
    StringBuilder out = new StringBuilder();
    collect(root, out);
    return out.toString();
  }

  private static void collect(View view, StringBuilder out) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      out.append(((TextView) view).getText()).append('\n');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }

  /** Taps the row that shows text, as a finger on the text would. */
  public static void tap(Activity activity, String text) {
    tap(activity, activity.getWindow().getDecorView(), text);
  }

  /** Taps the row under root (a tab's own view) that shows text. */
  public static void tap(Activity activity, View root, String text) {
    View view = find(root, text);
    if (view == null) {
      fail("no \"" + text + "\" on screen:\n" + texts(activity));
    }
    while (!view.isClickable()) {
      view = (View) view.getParent();
    }
    view.performClick();
  }

  private static View find(View view, String text) {
    if (!view.isShown()) {
      return null;
    }
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The class name of the activity that activity started last, or null. */
  public static String started(Activity activity) {
    Intent next = shadowOf(activity).getNextStartedActivity();
    return next == null ? null : next.getComponent().getClassName();
  }
}
