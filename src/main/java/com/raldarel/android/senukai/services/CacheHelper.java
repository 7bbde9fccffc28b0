package com.raldarel.android.senukai.services;

import java.util.Arrays;
import java.util.List;

import okhttp3.Request;

/** Helper utility to check if a request should be cached and/or has a cached version. */
public class CacheHelper {
  /**
   * Both lists are matched by exact string equality, so a path must be listed exactly as
   * requested; a path in only one list gets only that behaviour.
   */
  public static final List<String> cachedPaths = Arrays.asList("/v1/scanner.json");
  public static final List<String> stalePaths = Arrays.asList("/v1/scanner.json");

  /**
   * Checks if a get request can be made available offline.
   *
   * @param request the request getting made
   * @return true if it may have a cached version
   */
  public static boolean mayHaveCache(Request request) {
    // Only GET requests qualify, and a null request yields false instead of throwing.
    return request != null
        && "GET".equals(request.method())
        && cachedPaths.contains(request.url().encodedPath());
  }

  /**
   * Checks if a get request may return a stale version.
   *
   * @param request the request getting made
   * @return true if it may return a stale version
   */
  public static boolean mayBeStale(Request request) {
    // Same rule as mayHaveCache but checked against stalePaths.
    return request != null
        && "GET".equals(request.method())
        && stalePaths.contains(request.url().encodedPath());
  }
}
