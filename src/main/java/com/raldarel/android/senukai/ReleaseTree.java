/*
 * Forwards Timber calls that pass isLoggable() to CrashReporter: each call sets priority, tag and
 * message as custom keys, and for an AbstractException also stores its request log after passing
 * it through Utils.maskUrlParams with "username" and "password". It then records the throwable, or
 * a new Exception built from the message when none is given.
 */
package com.raldarel.android.senukai;

import android.util.Log;

import timber.log.Timber;

import com.raldarel.android.senukai.services.error.exceptions.AbstractException;
import com.raldarel.android.senukai.utils.Utils;

import crash.CrashReporter;

public class ReleaseTree extends Timber.Tree {

  /**
   * Drops VERBOSE, DEBUG and INFO, so only WARN, ERROR and ASSERT reach log().
   */
  @Override public boolean isLoggable(final String tag, final int level) {
    return level != Log.VERBOSE && level != Log.DEBUG && level != Log.INFO;
  }

  @Override public void log(final int priority, final String tag, final String message,
      final Throwable throwable) {
    CrashReporter.getInstance().core.setCustomKey("priority", Integer.toString(priority));
    CrashReporter.getInstance().core.setCustomKey("tag", tag);
    CrashReporter.getInstance().core.setCustomKey("message", message);
    if (throwable instanceof AbstractException) {
      final String log = Utils.maskUrlParams(((AbstractException) throwable).getLog(), "username",
          "password");
      CrashReporter.getInstance().core.setCustomKey("request.log", log);
    }

    if (throwable == null) {
      CrashReporter.getInstance().recordException(new Exception(message));
    } else {
      CrashReporter.getInstance().recordException(throwable);
    }
  }

}
