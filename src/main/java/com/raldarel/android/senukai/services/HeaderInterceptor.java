package com.raldarel.android.senukai.services;

import com.raldarel.android.senukai.utils.Prefs;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import lf.a0_2;
import lf.d0_2;
import lf.e0_2;
import lf.t_2;
import lf.u_2;
import lf.v_2;

import ue.c0_2;

/**
 * Adds Accept-Language to every request, and Authorization only when an access token is stored.
 */
public class HeaderInterceptor implements v_2 {

  public final Prefs prefs;

  public HeaderInterceptor(Prefs prefs) {
    this.prefs = prefs;
  }

  /**
   * Null when no token is stored, which keeps the Authorization header off the request.
   */
  private String getAuthHeader() {
    return prefs.getAccessToken() == null
        ? null
        : "Bearer " + prefs.getAccessToken();
  }

  @Override public e0_2 intercept(v_2.a_2 chain) throws IOException {
    String localeCode = prefs.getSelectedLanguageCode();
    a0_2 request = chain.request();

    // copy the request parts so it can be rebuilt with the extra headers
    u_2 url = request.b;
    String method = request.c;
    d0_2 body = request.e;
    Map tags;
    // Tags are copied into a mutable map so the rebuilt request keeps them.
    if (request.f.isEmpty()) {
      tags = new LinkedHashMap<>();
    } else {
      tags = c0_2.i(request.f);
    }

    t_2.a_2 headerBuilder = request.d.h();
    headerBuilder.a("Accept-Language", localeCode);

    if (getAuthHeader() != null) {
      headerBuilder.a("Authorization", getAuthHeader());
    }

    if (url == null) {
      throw new IllegalStateException("url == null");
    }
    t_2 headers = headerBuilder.d();
    Map immutableTags;
    if (tags.isEmpty()) {
      immutableTags = c0_2.c();
    } else {
      immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
    }

    // Rebuilt from the copied URL, method, body and tags, so only the headers differ from the
    // incoming request.
    request = new a0_2(url, method, headers, body, immutableTags);

    return chain.a(request);
  }
}
