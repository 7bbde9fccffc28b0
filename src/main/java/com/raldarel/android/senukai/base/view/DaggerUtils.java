/*
 * Walks a Context's wrapper chain to find the enclosing BaseDaggerActivity, for views whose
 * context may be a theme wrapper instead of the activity. Each helper unwraps one level with
 * getBaseContext and recurses through getDaggerActivityFromContext. For an Application context,
 * the base context is not a wrapper, so the walk ends in the exception.
 */
package com.raldarel.android.senukai.base.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.ContextThemeWrapper;

public class DaggerUtils {

  private DaggerUtils() {

  }

  public static BaseDaggerActivity getDaggerActivityFromContext(Context context) {
    // The activity check must come first, because an activity is itself a ContextThemeWrapper and
    // would otherwise be unwrapped past. Both theme-wrapper checks precede the general
    // ContextWrapper check, although every wrapper branch unwraps the same way.
    if (context instanceof BaseDaggerActivity) {
      return (BaseDaggerActivity) context;
    } else if (context instanceof ContextThemeWrapper) {
      return getDaggerActivityFromThemeWrapper((ContextThemeWrapper) context);
    } else if (context instanceof androidx.appcompat.view.ContextThemeWrapper) {
      return getDaggerActivityFromSupportThemeWrapper(
          (androidx.appcompat.view.ContextThemeWrapper) context);
    } else if (context instanceof ContextWrapper) {
      return getDaggerActivityFromWrapper((ContextWrapper) context);
    } else {
      // Reached at a non-wrapper base context, and also for a null context.
      throw new IllegalStateException("Layout must be placed in DaggerActivity!");
    }
  }

  private static BaseDaggerActivity getDaggerActivityFromSupportThemeWrapper(
      androidx.appcompat.view.ContextThemeWrapper context) {
    Context newContext = context.getBaseContext();
    // This repeats the activity check at the top of getDaggerActivityFromContext before recursing.
    return newContext instanceof BaseDaggerActivity ? (BaseDaggerActivity) newContext :
        getDaggerActivityFromContext(newContext);
  }

  private static BaseDaggerActivity getDaggerActivityFromThemeWrapper(ContextThemeWrapper context) {
    Context newContext = context.getBaseContext();
    return newContext instanceof BaseDaggerActivity ? (BaseDaggerActivity) newContext
        : getDaggerActivityFromContext(newContext);
  }

  private static BaseDaggerActivity getDaggerActivityFromWrapper(ContextWrapper context) {
    Context newContext = context.getBaseContext();
    return newContext instanceof BaseDaggerActivity ? (BaseDaggerActivity) newContext
        : getDaggerActivityFromContext(newContext);
  }
}
