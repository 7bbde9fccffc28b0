/*
 * Default delegate behind BaseActivity. onCreate must run first: it creates the Prefs that
 * refreshLocale, checkConsent and setLogIdentifiers read, applies the stored locale, records an
 * optional parent class from the launch intent and sets crash-report identifiers. Each resume
 * reapplies the locale. For a logged-in user outside the consent screen, it then opens that screen
 * for a result, and a successful result is broadcast through the Dispatcher. navigateUp chooses
 * between the recorded parent, the manifest parent and a back press.
 */
package com.raldarel.android.senukai.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;

import com.raldarel.android.senukai.base.view.lce.BaseLceViewStateActivity;
import com.raldarel.android.senukai.ui.consent.ConsentActivity;
import com.raldarel.android.senukai.utils.PermissionHelper;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import crash.CrashReporter;

import java.util.Locale;

import timber.log.Timber;

public class BaseActivityDelegateImpl implements BaseActivityDelegate {

  public AppCompatActivity activity;
  public Prefs prefs;
  public PermissionHelper permissionHelper;
  public Class parentClass;

  public BaseActivityDelegateImpl(AppCompatActivity activity) {
    this.activity = activity;
  }

  private void checkConsent() {
    // Skipped on the consent screen itself so it never reopens over itself.
    if (!(activity instanceof ConsentActivity) && prefs.isLoggedIn()) {
      if (prefs.isConsentRequired() || prefs.isConsentDesirable()) {
        openConsentActivity();
      }
    }
  }

  public PermissionHelper createPermissionHelper() {
    return new PermissionHelper(activity);
  }

  @Override public Context getContext() {
    return activity;
  }

  @Override public PermissionHelper getPermissionHelper() {
    if (permissionHelper == null) {
      permissionHelper = createPermissionHelper();
    }
    return permissionHelper;
  }

  /**
   * Without the "extra.parent" class read in onCreate, up is a back press. Otherwise the up
   * target is that class, else the manifest parent. Any exception is reported and falls back to
   * a back press.
   */
  @Override public void navigateUp() {
    if (parentClass == null) {
      activity.onBackPressed();
      return;
    }
    try {
      // A parent that is an LCE view-state activity is reached directly with an explicit intent;
      // any other recorded class is not used, and the manifest-declared parent is taken instead.
      if (parentClass != null && BaseLceViewStateActivity.class.isAssignableFrom(parentClass)) {
        Intent upIntent = new Intent(activity, parentClass);
        NavUtils.navigateUpTo(activity, upIntent);
      } else {
        Intent upIntent = NavUtils.getParentActivityIntent(activity);
        if (upIntent == null) {
          activity.onBackPressed();
        } else if (NavUtils.shouldUpRecreateTask(activity, upIntent) ||
            activity.isTaskRoot()) {
          // When the task must be recreated, or this activity is the task root, the parent's back
          // stack is rebuilt and started rather than just finishing this activity.
          TaskStackBuilder.create(activity).addNextIntentWithParentStack(upIntent).startActivities();
        } else if (activity.isTaskRoot()) {
          NavUtils.navigateUpTo(activity, upIntent);
        } else {
          activity.onBackPressed();
        }
      }
    } catch (Exception exception) {
      Timber.e(exception);
      activity.onBackPressed();
    }
  }

  private void openConsentActivity() {
    activity.startActivityForResult(ConsentActivity.createIntent(getContext()), 6001);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // 6001 ties this check to the launch in openConsentActivity; only RESULT_OK sends the update
    // action, so leaving the consent screen any other way notifies nobody.
    if (requestCode == 6001 && resultCode == Activity.RESULT_OK) {
      Dispatcher.get().send(Action.create("action.notify.consent.update"));
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    prefs = new Prefs(activity);

    refreshLocale();

    Bundle extras = activity.getIntent().getExtras();
    if (extras != null && extras.containsKey("extra.parent")) {
      parentClass = (Class) extras.getSerializable("extra.parent");
    }
    // Enables Crashlytics data collection and stores the choice in its preferences.
    CrashReporter.getInstance().setCrashlyticsCollectionEnabled(activity, true);
    setLogIdentifiers();
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    if (permissionHelper != null) {
      permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override public void onResume() {
    refreshLocale();
    checkConsent();
  }

  /**
   * Sets both the JVM default locale and the base context's resource configuration, then
   * invalidates the content view to force a redraw. Both onCreate and onResume call it, so a
   * locale saved in Prefs is applied whenever an activity resumes.
   */
  public void refreshLocale() {
    Locale locale = prefs.getLocale();
    Locale.setDefault(locale);
    Configuration configuration = new Configuration();
    configuration.locale = locale;
    activity.getBaseContext().getResources().updateConfiguration(configuration,
        activity.getBaseContext().getResources().getDisplayMetrics());
    activity.getWindow().getDecorView().findViewById(android.R.id.content).invalidate();
  }

  @Override public void setLogIdentifiers() {
    // Sets the Crashlytics user id.
    CrashReporter.getInstance().setUserId(prefs.getUserIdString());
    // The same id string is recorded a second time under the custom key "user.id".
    CrashReporter.getInstance().core.setCustomKey("user.id", prefs.getUserIdString());
  }
}
