/*
 * Provides one shared registry through getInstance, which creates it lazily and falls back to an
 * empty, unmodifiable instance. A registry either owns a modifiable HashMap of extensions or, in
 * the empty case, the read-only Collections.emptyMap.
 */
package auth.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistry {
  public static final ExtensionRegistry EMPTY_INSTANCE = new ExtensionRegistry(true);
  public static volatile ExtensionRegistry instance;
  public Map extensionsByKey;

  /**
   * Reads the volatile field once without a lock and, if it is unset, locks the class and checks
   * again, so concurrent first calls agree on one instance.
   */
  public static ExtensionRegistry getInstance() {
    ExtensionRegistry extensionRegistry;
    ExtensionRegistry current = instance;
    if (current != null) {
      return current;
    }
    synchronized (ExtensionRegistry.class) {
      extensionRegistry = instance;
      if (extensionRegistry == null) {
        extensionRegistry = EMPTY_INSTANCE;
        instance = extensionRegistry;
      }
    }
    return extensionRegistry;
  }

  public ExtensionRegistry() {
    this.extensionsByKey = new HashMap();
  }

  public ExtensionRegistry(boolean empty) {
    this.extensionsByKey = Collections.emptyMap();
  }
}
