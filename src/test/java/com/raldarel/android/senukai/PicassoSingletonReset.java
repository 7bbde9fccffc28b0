package com.raldarel.android.senukai;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Robolectric starts the manifest's Application afresh for every test in one process, and the
 * Application installs Picasso's process-wide singleton, which Picasso lets be set only once: this
 * clears it between tests, as a new process would. Shadows nothing.
 */
public class PicassoSingletonReset implements ShadowProvider {

    @Override public void reset(ClassTracker classTracker) {
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
