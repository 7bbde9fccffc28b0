/*
 * Merges two ImmutableLinkedHashMap values for map fields, returning the target with the source's
 * entries added.
 */
package auth.internal;

import java.util.LinkedHashMap;

public final class MapMerger {
    /**
     * An empty source returns the target untouched. A frozen target is replaced by a writable
     * copy; a writable target is changed in place. Source entries overwrite target entries that
     * have the same key.
     */
    public static final Object mergeMaps(Object object, Object object2) {
        ImmutableLinkedHashMap immutableLinkedHashMap2 = (ImmutableLinkedHashMap) object;
        ImmutableLinkedHashMap immutableLinkedHashMap3 = (ImmutableLinkedHashMap) object2;
        if (!immutableLinkedHashMap3.isEmpty()) {
            if (!immutableLinkedHashMap2.mutable) {
                immutableLinkedHashMap2 = immutableLinkedHashMap2.mutableCopy();
            }
            immutableLinkedHashMap2.checkMutable();
            if (!immutableLinkedHashMap3.isEmpty()) {
                immutableLinkedHashMap2.putAll(immutableLinkedHashMap3);
            }
        }
        return immutableLinkedHashMap2;
    }
}
