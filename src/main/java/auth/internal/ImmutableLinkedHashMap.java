/*
 * LinkedHashMap with a mutable switch: clear, put, putAll and remove throw
 * UnsupportedOperationException once mutable is false. Null keys and values are rejected on
 * insertion. equals and hashCode compare and hash byte[] values by content rather than by
 * identity. EMPTY is a shared frozen map, and mutableCopy is the way to get a writable map from a
 * frozen one.
 */
package auth.internal;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableLinkedHashMap<K, V> extends LinkedHashMap<K, V> {
  /**
   * Frozen in the static block, so writing to it throws; callers take a mutableCopy first.
   */
  public static final ImmutableLinkedHashMap EMPTY;

  static {
    ImmutableLinkedHashMap immutableLinkedHashMap = new ImmutableLinkedHashMap();
    EMPTY = immutableLinkedHashMap;
    immutableLinkedHashMap.mutable = false;
  }

  public boolean mutable = true;

  private ImmutableLinkedHashMap() {
  }

  public ImmutableLinkedHashMap(Map<K, V> map) {
    super(map);
  }

  /**
   * A byte[] is hashed by content, starting from its length: {1,2} gives 2, then 63, then 1955. A
   * result of 0 is turned into 1. Any other object uses its own hashCode, so obj must not be null.
   */
  public static int hashObject(Object obj) {
    if (obj instanceof byte[]) {
      byte[] bytes = (byte[]) obj;
      Charset charset = Internal.UTF_8;
      int length = bytes.length;
      int hash = length;
      for (int index = 0; index < length; index++) {
        hash = (hash * 31) + bytes[index];
      }
      return hash == 0 ? 1 : hash;
    }
    return obj.hashCode();
  }

  /**
   * Always returns a new, writable map; an empty source gives a fresh empty map rather than a
   * copy.
   */
  public final ImmutableLinkedHashMap<K, V> mutableCopy() {
    return isEmpty() ? new ImmutableLinkedHashMap<>() : new ImmutableLinkedHashMap<>(this);
  }

  public final void checkMutable() {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
  }

  @Override // java.util.AbstractMap, java.util.Map
  public final void clear() {
    checkMutable();
    super.clear();
  }

  @Override // java.util.AbstractMap, java.util.Map
  public final Set<Map.Entry<K, V>> entrySet() {
    // An empty map returns the shared immutable empty set.
    return isEmpty() ? Collections.emptySet() : super.entrySet();
  }

  @Override // java.util.AbstractMap, java.util.Map
  public final boolean equals(Object obj) {
    if (obj instanceof Map) {
      Map map = (Map) obj;
      if (this != map) {
        if (size() != map.size()) {
          return false;
        }
        Iterator it = entrySet().iterator();
        while (it.hasNext()) {
          Map.Entry entry = (Map.Entry) it.next();
          if (!map.containsKey(entry.getKey())) {
            return false;
          }
          Object value = entry.getValue();
          Object otherValue = map.get(entry.getKey());
          if (!(value instanceof byte[]) || !(otherValue instanceof byte[])) {
            if (!value.equals(otherValue)) {
              return false;
            }
          } else if (!Arrays.equals((byte[]) value, (byte[]) otherValue)) {
            return false;
          }
        }
        return true;
      }
      return true;
    }
    return false;
  }

  @Override // java.util.AbstractMap, java.util.Map
  public final int hashCode() {
    int i = 0;
    for (Map.Entry<K, V> entry : entrySet()) {
      int hashObject = hashObject(entry.getKey());
      i += hashObject(entry.getValue()) ^ hashObject;
    }
    return i;
  }

  @Override // java.util.HashMap, java.util.Map
  public final V put(K k, V v) {
    checkMutable();
    Charset charset = Internal.UTF_8;
    Objects.requireNonNull(k);
    Objects.requireNonNull(v);
    return (V) super.put(k, v);
  }

  @Override // java.util.HashMap, java.util.Map
  public final void putAll(Map<? extends K, ? extends V> map) {
    checkMutable();
    for (K k : map.keySet()) {
      Charset charset = Internal.UTF_8;
      Objects.requireNonNull(k);
      Objects.requireNonNull(map.get(k));
    }
    super.putAll(map);
  }

  @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
  public final V remove(Object obj) {
    checkMutable();
    return (V) super.remove(obj);
  }
}
