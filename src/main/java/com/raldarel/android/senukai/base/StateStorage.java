/*
 * Process-wide, in-memory hand-off of Parcelable objects and lists: a producer pushes a value
 * under a Class or String key and a consumer pops it. A pop removes the entry, so each stored
 * value is returned at most once. Four static maps keep single objects and lists, by class and by
 * string, apart, and each map is locked on itself while it is accessed.
 */
package com.raldarel.android.senukai.base;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps parcelables and lists of parcelables in memory, keyed by class or by string,
 * holding the references instead of serializing them.
 */
public class StateStorage {

  public static final ConcurrentHashMap<Class<?>, Parcelable> parcelableByClass = new ConcurrentHashMap<>();
  public static final ConcurrentHashMap<Class<?>, List<? extends Parcelable>> parcelableListByClass = new ConcurrentHashMap<>();
  public static final ConcurrentHashMap<String, Parcelable> parcelableByKey = new ConcurrentHashMap<>();
  public static final ConcurrentHashMap<String, List<? extends Parcelable>> parcelableListByKey = new ConcurrentHashMap<>();

  private StateStorage() {}

  /**
   * Empties the maps one after another, so clearing is not one atomic step: a push to a later map
   * can still land after the earlier maps are cleared.
   */
  public static void clear() {
    synchronized (parcelableByClass) {
      parcelableByClass.clear();
    }
    synchronized (parcelableListByClass) {
      parcelableListByClass.clear();
    }
    synchronized (parcelableByKey) {
      parcelableByKey.clear();
    }
    synchronized (parcelableListByKey) {
      parcelableListByKey.clear();
    }
  }

  /**
   * Removes and returns the value, or null if nothing was pushed. T is an unchecked cast, so
   * asking for the wrong type fails with a ClassCastException where the result is assigned.
   */
  @SuppressWarnings("unchecked") @Nullable public static <T> T pop(Class<?> clazz) {
    synchronized (parcelableByClass) {
      return (T) parcelableByClass.remove(clazz);
    }
  }

  @SuppressWarnings("unchecked") @Nullable public static <T> T popList(Class<?> clazz) {
    synchronized (parcelableListByClass) {
      return (T) parcelableListByClass.remove(clazz);
    }
  }

  public static void push(Class<?> clazz, Parcelable value) {
    synchronized (parcelableByClass) {
      // A null value is ignored rather than stored, which leaves any earlier entry for that class
      // in place.
      if (value != null) {
        parcelableByClass.put(clazz, value);
      }
    }
  }

  public static void pushList(Class<?> clazz, List<? extends Parcelable> value) {
    synchronized (parcelableListByClass) {
      if (value != null) {
        parcelableListByClass.put(clazz, value);
      }
    }
  }

  @SuppressWarnings("unchecked") @Nullable public static <T> T pop(String key) {
    synchronized (parcelableByKey) {
      return (T) parcelableByKey.remove(key);
    }
  }

  @SuppressWarnings("unchecked") @Nullable public static <T> T popList(String key) {
    synchronized (parcelableListByKey) {
      return (T) parcelableListByKey.remove(key);
    }
  }

  public static void push(String key, Parcelable value) {
    synchronized (parcelableByKey) {
      if (key != null && value != null) {
        parcelableByKey.put(key, value);
      }
    }
  }

  public static void pushList(String key, List<? extends Parcelable> value) {
    synchronized (parcelableListByKey) {
      if (key != null && value != null) {
        parcelableListByKey.put(key, value);
      }
    }
  }
}
