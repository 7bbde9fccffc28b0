/*
 * Declares an empty marker annotation kept at runtime, so reflection can see it.
 */
package com.raldarel.android.senukai.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PerService {
}
